/*
 * A two-choice question tagged with one of four group codes, able to pass through a Parcel.
 */
package ice.tea.mbtipersonalitytest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class MbtiQuestion extends Question implements Parcelable {
    public static final Parcelable.Creator<MbtiQuestion> CREATOR = new Parcelable.Creator<MbtiQuestion>() {
        @Override
        public MbtiQuestion createFromParcel(Parcel in) {
            return new MbtiQuestion(in);
        }

        @Override
        public MbtiQuestion[] newArray(int size) {
            return new MbtiQuestion[size];
        }
    };
    /**
     * Four group codes, 0 to 3, stored in group and sent through the parcel as an int.
     */
    public static final int GROUP_EI = 0;
    public static final int GROUP_SN = 1;
    public static final int GROUP_TF = 2;
    public static final int GROUP_JP = 3;
    public int group;

    /**
     * Puts the two choices under the keys "a" and "b". group stays 0, which equals GROUP_EI, until
     * it is assigned.
     */
    public MbtiQuestion(String question, String choiceA, String choiceB) {
        this.question = question;
        choices = new HashMap<>();
        choices.put("a", choiceA);
        choices.put("b", choiceB);
    }

    /**
     * Reads question, then group, then choices, matching the write order in writeToParcel below.
     */
    protected MbtiQuestion(Parcel in) {
        this.question = in.readString();
        this.group = in.readInt();
        this.choices = (HashMap<String, String>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeInt(group);
        dest.writeSerializable(choices);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

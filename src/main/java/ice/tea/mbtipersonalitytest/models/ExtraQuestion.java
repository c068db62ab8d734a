/*
 * A Question that also carries a scores map and can pass through a Parcel, with both maps sent as
 * Serializable HashMaps.
 */
package ice.tea.mbtipersonalitytest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ExtraQuestion extends Question implements Parcelable {
    public static final Parcelable.Creator<ExtraQuestion> CREATOR = new Parcelable.Creator<ExtraQuestion>() {
        @Override
        public ExtraQuestion createFromParcel(Parcel in) {
            return new ExtraQuestion(in);
        }

        @Override
        public ExtraQuestion[] newArray(int size) {
            return new ExtraQuestion[size];
        }
    };
    public HashMap<String, String> scores;

    public ExtraQuestion() {
    }

    /**
     * Reads question, choices and scores in the same order writeToParcel writes them. Reading in
     * any other order would put the wrong map into choices or scores, or fail the cast.
     */
    protected ExtraQuestion(Parcel in) {
        this.question = in.readString();
        this.choices = (HashMap<String, String>) in.readSerializable();
        this.scores = (HashMap<String, String>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeSerializable(choices);
        dest.writeSerializable(scores);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

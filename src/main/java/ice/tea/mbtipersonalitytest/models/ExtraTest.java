/*
 * A TestMode that adds a creation date and a take count, can pass through a Parcel, and compares
 * equal by id alone.
 */
package ice.tea.mbtipersonalitytest.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.PropertyName;

public class ExtraTest extends TestMode implements Parcelable {
    public static final Parcelable.Creator<ExtraTest> CREATOR = new Parcelable.Creator<ExtraTest>() {
        @Override
        public ExtraTest createFromParcel(Parcel in) {
            return new ExtraTest(in);
        }

        @Override
        public ExtraTest[] newArray(int size) {
            return new ExtraTest[size];
        }
    };
    @PropertyName("created_date")
    public long createdDate;
    @PropertyName("take_count")
    public int takeCount;

    public ExtraTest() {
    }

    /**
     * The parcel carries id, name, description, featureImage and takeCount in that order.
     * createdDate is not written, so it stays 0 in an object rebuilt here.
     */
    protected ExtraTest(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.featureImage = in.readString();
        this.takeCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(featureImage);
        dest.writeInt(takeCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Any object that is not an ExtraTest, null included, gives false. Otherwise only the ids
        // are compared, so two tests with id "x" and different names are equal.
        return obj instanceof ExtraTest && ((ExtraTest) obj).id.equals(id);
    }
}

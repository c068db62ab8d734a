/*
 * Holds the name, description and feature image of a result, with feature_image as its database
 * key, and can pass through a Parcel.
 */
package ice.tea.mbtipersonalitytest.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.PropertyName;

public class ExtraResult implements Parcelable {
    public static final Parcelable.Creator<ExtraResult> CREATOR = new Parcelable.Creator<ExtraResult>() {
        @Override
        public ExtraResult createFromParcel(Parcel in) {
            return new ExtraResult(in);
        }

        @Override
        public ExtraResult[] newArray(int size) {
            return new ExtraResult[size];
        }
    };
    public String name;
    public String description;
    @PropertyName("feature_image")
    public String featureImage;

    public ExtraResult() {
    }

    /**
     * Reads three strings in the order writeToParcel writes them: name, description, featureImage.
     * A null written by writeString reads back as null.
     */
    protected ExtraResult(Parcel in) {
        this.name = in.readString();
        this.description = in.readString();
        this.featureImage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(featureImage);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * A TestMode describing one test offering, adding an image URL, free and default flags, sku, index
 * and color. Its fields map to snake_case keys for both Gson and Firebase. Three public fixed id
 * strings and three package-visible numeric ids identify specific tests. The object can pass
 * through a Parcel, where each boolean goes as a single byte.
 */
package ice.tea.mbtipersonalitytest.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.PropertyName;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MbtiTest extends TestMode implements Parcelable {
    /**
     * Id = 0
     */
    static final String OLD_MBTI_MINI = "0";
    /**
     * Id = 1
     */
    static final String OLD_MBTI_MEDIUM = "1";
    /**
     * Id = 2
     */
    static final String OLD_MBTI_FULL = "2";
    /**
     * Fixed public id strings, unlike the three package-visible numeric ids above.
     */
    public static final String MBTI_MINI = "bbd12636-baf0-11e6-a4a6-cec0c932ce01";
    public static final String MBTI_MEDIUM = "bbd1287a-baf0-11e6-a4a6-cec0c932ce01";
    public static final String MBTI_FULL = "bbd1296a-baf0-11e6-a4a6-cec0c932ce01";
    public static final Parcelable.Creator<MbtiTest> CREATOR = new Parcelable.Creator<MbtiTest>() {
        @Override
        public MbtiTest createFromParcel(Parcel in) {
            return new MbtiTest(in);
        }

        @Override
        public MbtiTest[] newArray(int size) {
            return new MbtiTest[size];
        }
    };

    @SerializedName("feature_image_url")
    @PropertyName("feature_image_url")
    public String featureImageUrl;

    @SerializedName("is_free")
    @PropertyName("is_free")
    public boolean isFree;

    @PropertyName("is_default")
    @SerializedName("is_default")
    public boolean isDefault;

    public String sku;
    public int index;
    public String color;

    public MbtiTest() {

    }

    /**
     * The read order must match writeToParcel field for field. color is not in the parcel, so it
     * reads back as null.
     */
    protected MbtiTest(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.featureImage = in.readString();
        this.featureImageUrl = in.readString();
        // Any byte other than 1 reads as false, and writeToParcel only writes 0 or 1.
        this.isFree = in.readByte() == 0x01;
        this.isDefault = in.readByte() == 0x01;
        this.sku = in.readString();
        this.index = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeString(featureImage);
        parcel.writeString(featureImageUrl);
        parcel.writeByte((byte) (isFree ? 0x01 : 0x00));
        parcel.writeByte((byte) (isDefault ? 0x01 : 0x00));
        parcel.writeString(sku);
        parcel.writeInt(index);
    }

    /**
     * A marker annotation with no members and SOURCE retention, so it leaves nothing in the
     * compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MbtiTestMode {
    }
}

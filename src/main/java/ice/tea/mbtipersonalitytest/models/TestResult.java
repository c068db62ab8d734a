/*
 * Stores one test outcome as a Realm record: a random UUID key, a date string, a test type, eight
 * int counters, a result code and a deleted flag. Display helpers are derived from those fields.
 * The alias and its description are looked up among the app's string resources by a name built
 * from the result. The title combines the result and its alias, and the icon is picked by test
 * type. The fields move in one fixed order through toMap, the Parcel constructor and
 * writeToParcel, and every method reaches them only through the realmGet$/realmSet$ accessors.
 */
package ice.tea.mbtipersonalitytest.models;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.PropertyName;

import ice.tea.mbtipersonalitytest.MbtiApp;
import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.utils.BitmapUtils;
import ice.tea.mbtipersonalitytest.utils.DateUtils;

import io.realm.RealmObject;
import io.realm.TestResultRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Realm persists it, Parcelable lets it travel in an Intent or Bundle, and the proxy interface
 * supplies the accessors the rest of the class calls.
 */
@SuppressWarnings("unused")
public class TestResult extends RealmObject implements Parcelable, TestResultRealmProxyInterface {

    /**
     * Pattern getDate parses the date field with, so dates must be written in this form to be read
     * back.
     */
    public static final String DATE_FORMAT = "MMM dd, yyyy";
    /**
     * Resource-name template: the result is lower-cased first, so a result of "ABCD" looks up the
     * string resource result_alias_abcd.
     */
    public static final String ALIAS_FORMAT = "result_alias_%s";
    /**
     * Same scheme with a _desc suffix, so "ABCD" maps to result_alias_abcd_desc.
     */
    public static final String ALIAS_DESC_FORMAT = "result_alias_%s_desc";

    /**
     * The no-arg constructor fills this with a random UUID, while the Parcel constructor
     * overwrites it with the sent value, so a parceled copy keeps the same key.
     */
    @PrimaryKey
    public String  uuid;

    public String  date;

    /**
     * getIcon switches on this String, and a switch on a null String throws NullPointerException,
     * so it must be set before getIcon runs.
     */
    @PropertyName("test_type")
    public String  testType;

    /**
     * The Parcel constructor and writeToParcel must handle e through j in this same order, each as
     * one int.
     */
    public int     e;

    public int     i;

    public int     s;

    public int     n;

    public int     t;

    public int     p;

    public int     f;

    public int     j;

    /**
     * getAlias, getAliasDescription and getTitle all call toLowerCase on this value, so it must be
     * non-null before they run.
     */
    public String  result;

    /**
     * Parcels carry this as one byte: 1 for true, 0 for false.
     */
    @PropertyName("is_deleted")
    public boolean isDeleted;


    /**
     * The proxy context is injected before the setter runs, then the key gets a fresh random UUID.
     */
    @SuppressWarnings("unused")
    public TestResult() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$uuid(UUID.randomUUID().toString());
    }


    /**
     * getIdentifier yields 0 when no resource has the built name, getString(0) then throws
     * Resources.NotFoundException, and the catch turns that into an empty string.
     */
    public String getAlias() {
        Context context = MbtiApp.app.getApplicationContext();
        String type = String.format(ALIAS_FORMAT, realmGet$result().toLowerCase());
        int id = context.getResources().getIdentifier(type, "string", context.getPackageName());

        String value = "";

        try {
            value = context.getString(id);

        } catch (Resources.NotFoundException e) {
            // No alias string for this result; fall back to empty
        }

        return value;
    }


    /**
     * Same lookup as getAlias but with ALIAS_DESC_FORMAT; a result with no description resource
     * gives an empty string.
     */
    public String getAliasDescription() {
        Context context = MbtiApp.app.getApplicationContext();
        String type = String.format(ALIAS_DESC_FORMAT, realmGet$result().toLowerCase());
        int id = context.getResources().getIdentifier(type, "string", context.getPackageName());

        String value = "";

        try {
            value = context.getString(id);

        } catch (Resources.NotFoundException e) {
            // No alias description for this result; fall back to empty
        }

        return value;
    }


    /**
     * Returns epoch milliseconds of the parsed date; when parsing yields null, a fixed constant is
     * returned instead, so callers always get a number.
     */
    public long getDate() {
        Date date = DateUtils.stringToDate(realmGet$date(), DATE_FORMAT);
        return (date != null) ? date.getTime() : 1455987600000L;
    }


    /**
     * Fills the title_take_test_history format with the result and its alias; with no alias
     * resource, the second argument is an empty string.
     */
    public String getTitle() {
        return MbtiApp.app.getString(R.string.title_take_test_history,
                realmGet$result(),
                getAlias());
    }


    public String getDescription() {
        return getAliasDescription();
    }


    /**
     * Decodes a square bitmap of timeline_marker_size pixels. Each current test-type constant and
     * its OLD_ counterpart share an icon, and any other type falls back to the mini icon.
     */
    public Bitmap getIcon() {
        Bitmap bitmap;
        int dimension = MbtiApp.app.getResources().getDimensionPixelSize(R.dimen.timeline_marker_size);

        switch (realmGet$testType()) {
            case MbtiTest.MBTI_MINI:
            case MbtiTest.OLD_MBTI_MINI:
                bitmap = BitmapUtils.decodeSampledBitmapFromResource(MbtiApp.app.getResources(),
                        R.drawable.mini_icon, dimension, dimension);
                break;

            case MbtiTest.MBTI_MEDIUM:
            case MbtiTest.OLD_MBTI_MEDIUM:
                bitmap = BitmapUtils.decodeSampledBitmapFromResource(MbtiApp.app.getResources(),
                        R.drawable.medium_icon, dimension, dimension);
                break;

            case MbtiTest.MBTI_FULL:
            case MbtiTest.OLD_MBTI_FULL:
                bitmap = BitmapUtils.decodeSampledBitmapFromResource(MbtiApp.app.getResources(),
                        R.drawable.full_icon, dimension, dimension);
                break;

            default:
                bitmap = BitmapUtils.decodeSampledBitmapFromResource(MbtiApp.app.getResources(),
                        R.drawable.mini_icon, dimension, dimension);
                break;
        }

        return bitmap;
    }


    @Override
    public String toString() {
        return String.format("%s - %s - %s", realmGet$testType(), realmGet$result(), realmGet$date());
    }


    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();

        result.put("uuid", realmGet$uuid());
        result.put("date", realmGet$date());
        result.put("test_type", realmGet$testType());
        result.put("e", realmGet$e());
        result.put("i", realmGet$i());
        result.put("s", realmGet$s());
        result.put("n", realmGet$n());
        result.put("t", realmGet$t());
        result.put("p", realmGet$p());
        result.put("f", realmGet$f());
        result.put("j", realmGet$j());
        result.put("result", realmGet$result());
        result.put("is_deleted", realmGet$isDeleted());

        return result;
    }


    /* ---------- [ Parcelable ] ---------- */

    protected TestResult(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Reads must follow writeToParcel exactly: three strings, eight ints, a string, then one
        // byte. Reordering either side shifts every later value.
        realmSet$uuid(in.readString());
        realmSet$date(in.readString());
        realmSet$testType(in.readString());
        realmSet$e(in.readInt());
        realmSet$i(in.readInt());
        realmSet$s(in.readInt());
        realmSet$n(in.readInt());
        realmSet$t(in.readInt());
        realmSet$p(in.readInt());
        realmSet$f(in.readInt());
        realmSet$j(in.readInt());
        realmSet$result(in.readString());
        realmSet$isDeleted(in.readByte() == 1);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(realmGet$uuid());
        parcel.writeString(realmGet$date());
        parcel.writeString(realmGet$testType());
        parcel.writeInt(realmGet$e());
        parcel.writeInt(realmGet$i());
        parcel.writeInt(realmGet$s());
        parcel.writeInt(realmGet$n());
        parcel.writeInt(realmGet$t());
        parcel.writeInt(realmGet$p());
        parcel.writeInt(realmGet$f());
        parcel.writeInt(realmGet$j());
        parcel.writeString(realmGet$result());
        parcel.writeByte((byte) (realmGet$isDeleted() ? 1 : 0));
    }


    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<TestResult> CREATOR = new Creator<TestResult>() {
        @Override
        public TestResult createFromParcel(Parcel in) {
            return new TestResult(in);
        }


        @Override
        public TestResult[] newArray(int size) {
            return new TestResult[size];
        }
    };


    /* ---------- [ Getters ] ---------- */

    @Override
    public String realmGet$date() {
        return date;
    }


    @Override
    public int realmGet$e() {
        return e;
    }


    @Override
    public int realmGet$f() {
        return f;
    }


    @Override
    public int realmGet$i() {
        return i;
    }


    @Override
    public boolean realmGet$isDeleted() {
        return isDeleted;
    }


    @Override
    public int realmGet$j() {
        return j;
    }


    @Override
    public int realmGet$n() {
        return n;
    }


    @Override
    public int realmGet$p() {
        return p;
    }


    @Override
    public String realmGet$result() {
        return result;
    }


    @Override
    public int realmGet$s() {
        return s;
    }


    @Override
    public int realmGet$t() {
        return t;
    }


    @Override
    public String realmGet$testType() {
        return testType;
    }


    @Override
    public String realmGet$uuid() {
        return uuid;
    }


    /* ---------- [ Setters ] ---------- */

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }


    @Override
    public void realmSet$e(int e) {
        this.e = e;
    }


    @Override
    public void realmSet$f(int f) {
        this.f = f;
    }


    @Override
    public void realmSet$i(int i) {
        this.i = i;
    }


    @Override
    public void realmSet$isDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }


    @Override
    public void realmSet$j(int j) {
        this.j = j;
    }


    @Override
    public void realmSet$n(int n) {
        this.n = n;
    }


    @Override
    public void realmSet$p(int p) {
        this.p = p;
    }


    @Override
    public void realmSet$result(String result) {
        this.result = result;
    }


    @Override
    public void realmSet$s(int s) {
        this.s = s;
    }


    @Override
    public void realmSet$t(int t) {
        this.t = t;
    }


    @Override
    public void realmSet$testType(String testType) {
        this.testType = testType;
    }


    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

}

/*
 * Mirrors a signed-in Firebase user as a Realm record keyed by the user's UID. The FirebaseUser
 * constructor copies id, display name, email, photo URL and provider id, and starts the cover
 * image empty. toMap emits the same six fields under the snake_case keys named by the
 * @PropertyName annotations. Fields are reached only through the realmGet$/realmSet$ accessors.
 */
package ice.tea.mbtipersonalitytest.models;

import android.net.Uri;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.PropertyName;

import io.realm.RealmObject;
import io.realm.UserProfileRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class UserProfile extends RealmObject implements UserProfileRealmProxyInterface {

    @PrimaryKey
    public String  uuid;

    public String  name;

    public String  email;

    @PropertyName("profile_image")
    public String  profileImage;

    @PropertyName("provider_id")
    public String  providerId;

    @PropertyName("cover_image")
    public String  coverImage;


    /**
     * Leaves every field null, the key included.
     */
    public UserProfile() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * user must be non-null. Its UID becomes the primary key, so profiles built from the same
     * account share one key.
     */
    public UserProfile(FirebaseUser user) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$uuid(user.getUid());
        realmSet$name(user.getDisplayName());
        realmSet$email(user.getEmail());

        // A missing photo URL is stored as null rather than as a string.
        Uri uri = user.getPhotoUrl();
        realmSet$profileImage(uri != null ? uri.toString() : null);

        realmSet$providerId(user.getProviderId());
        // Starts as an empty string, unlike profileImage, which may be null.
        realmSet$coverImage("");
    }


    /**
     * Keys use the annotated names, for example profile_image rather than profileImage.
     */
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();

        result.put("uuid", realmGet$uuid());
        result.put("name", realmGet$name());
        result.put("email", realmGet$email());
        result.put("profile_image", realmGet$profileImage());
        result.put("provider_id", realmGet$providerId());
        result.put("cover_image", realmGet$coverImage());

        return result;
    }


    /* ---------- [ Getters ] ---------- */

    public String getUuid() {
        return realmGet$uuid();
    }


    public String getEmail() {
        return realmGet$email();
    }


    @Override
    public String realmGet$coverImage() {
        return coverImage;
    }


    @Override
    public String realmGet$email() {
        return email;
    }


    @Override
    public String realmGet$name() {
        return name;
    }


    @Override
    public String realmGet$profileImage() {
        return profileImage;
    }


    @Override
    public String realmGet$providerId() {
        return providerId;
    }


    @Override
    public String realmGet$uuid() {
        return uuid;
    }


    /* ---------- [ Setters ] ---------- */

    @Override
    public void realmSet$coverImage(String coverImage) {
        this.coverImage = coverImage;
    }


    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }


    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }


    @Override
    public void realmSet$profileImage(String profileImage) {
        this.profileImage = profileImage;
    }


    @Override
    public void realmSet$providerId(String providerId) {
        this.providerId = providerId;
    }


    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

}

/*
 * Realm-stored usage counters for one user, keyed by user id. toMap copies the counters into
 * snake_case keys for upload, and all access in the constructors and toMap goes through the
 * realmGet$/realmSet$ methods of the proxy interface.
 */
package ice.tea.mbtipersonalitytest.models;

import com.google.firebase.database.PropertyName;

import io.realm.RealmObject;
import io.realm.StatisticsRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.HashMap;
import java.util.Map;

public class Statistics extends RealmObject implements StatisticsRealmProxyInterface {
    public static final String GUEST_ID = "guest";

    /**
     * The primary key. The no-argument constructor leaves it null, and the String constructor sets
     * it.
     */
    @PropertyName("user_id")
    @PrimaryKey
    public String userId;

    @PropertyName("number_of_launching_app")
    public int numberOfLaunchingApp;

    @PropertyName("number_of_taken_mbti_test")
    public int numberOfTakenMbtiTest;

    @PropertyName("number_of_taken_extra_quizzes")
    public int numberOfTakenExtraQuizzes;

    @PropertyName("average_time_using_app")
    public int averageTimeUsingApp;

    /**
     * Sets nothing after the proxy context step, so userId is null and every counter starts at 0.
     */
    public Statistics() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Injects the proxy context first, as the no-argument constructor does, then sets the key
     * through the setter rather than the field.
     */
    public Statistics(String userId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$userId(userId);
    }

    /**
     * Each counter is boxed as an Integer. The keys are the same strings as the PropertyName
     * annotations, so changing an annotation means changing the matching key here.
     */
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("user_id", realmGet$userId());
        result.put("number_of_launching_app", realmGet$numberOfLaunchingApp());
        result.put("number_of_taken_mbti_test", realmGet$numberOfTakenMbtiTest());
        result.put("number_of_taken_extra_quizzes", realmGet$numberOfTakenExtraQuizzes());
        result.put("average_time_using_app", realmGet$averageTimeUsingApp());
        return result;
    }

    @Override
    public int realmGet$averageTimeUsingApp() {
        return averageTimeUsingApp;
    }

    @Override
    public int realmGet$numberOfLaunchingApp() {
        return numberOfLaunchingApp;
    }

    @Override
    public int realmGet$numberOfTakenExtraQuizzes() {
        return numberOfTakenExtraQuizzes;
    }

    @Override
    public int realmGet$numberOfTakenMbtiTest() {
        return numberOfTakenMbtiTest;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$averageTimeUsingApp(int averageTimeUsingApp) {
        this.averageTimeUsingApp = averageTimeUsingApp;
    }

    @Override
    public void realmSet$numberOfLaunchingApp(int numberOfLaunchingApp) {
        this.numberOfLaunchingApp = numberOfLaunchingApp;
    }

    @Override
    public void realmSet$numberOfTakenExtraQuizzes(int numberOfTakenExtraQuizzes) {
        this.numberOfTakenExtraQuizzes = numberOfTakenExtraQuizzes;
    }

    @Override
    public void realmSet$numberOfTakenMbtiTest(int numberOfTakenMbtiTest) {
        this.numberOfTakenMbtiTest = numberOfTakenMbtiTest;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}

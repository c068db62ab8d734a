package ice.tea.mbtipersonalitytest;

import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import io.realm.Realm;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as the tests start it (robolectric.properties): MbtiApp on fresh stand-ins. Robolectric
 * keeps one sandbox, and with it the stand-ins' process-wide state, for all tests, so this clears
 * that state before each test's app starts.
 */
public class TestApp extends MbtiApp {
    @Override
    public void onCreate() {
        try {
            for (Class<?> singleton : new Class<?>[]{FirebaseDatabase.class, FirebaseAuth.class, FirebaseAnalytics.class}) {
                staticField(singleton, "instance").set(null, null);
            }
            ((Map<?, ?>) staticField(Realm.class, "STORES").get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }

    /**
     * Replaces the database replacement's tree with a JSON file from the test resources.
     */
    public static void loadDatabase(String resource) {
        Object tree = new Gson().fromJson(new InputStreamReader(
                TestApp.class.getResourceAsStream("/" + resource), StandardCharsets.UTF_8), Map.class);
        FirebaseDatabase.getInstance().getReference().updateChildren(Collections.singletonMap("/", tree));
        idle();
    }

    /**
     * Runs what is posted on the main looper, as the stand-ins deliver their callbacks there.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Field staticField(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}

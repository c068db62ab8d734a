package ice.tea.mbtipersonalitytest;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.icedtealabs.notifierce.Notifierce;

import io.realm.Realm;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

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

    /**
     * Runs the main looper until the condition holds, for work that Rx does on its io threads, or
     * until about four seconds have passed; returns whether it holds.
     */
    public static boolean await(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            LockSupport.parkNanos(20_000_000);
            idle();
        }
        return condition.getAsBoolean();
    }

    /**
     * The text of the notice shown over the activity's content, once one shows, or null.
     */
    public static String notice(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        await(() -> content.findViewWithTag(Notifierce.class) != null);
        ViewGroup bar = content.findViewWithTag(Notifierce.class);
        return bar == null ? null : ((TextView) bar.getChildAt(bar.getChildCount() - 1)).getText().toString();
    }

    private static Field staticField(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}

/*
 * Walks the app from its launcher activity through up to four started activities, recording each
 * screen on the way. start() alternates settle(), which drains the main looper over about a
 * second, with show(). show() prints the visible texts gathered by collectTexts() and writes a
 * PNG. The screens counter numbers the outputs across all calls.
 */
package ice.tea.mbtipersonalitytest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import ice.tea.mbtipersonalitytest.modules.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): Robolectric hosts MbtiApp and the launcher activity, the main looper
 * runs, and each screen reached is printed (its visible texts) and drawn to target/screens/. The
 * database replacement starts from the example file. A first launch stops on the sign-in page;
 * there the start taps "skip", as a user does, to reach Home. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MbtiApp.class, qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private int screens;

    @BeforeClass
    public static void database() {
        // This is a system property, so it has to be set before start() builds the first activity.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, "src/test/resources/start-database.json");
    }

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The step cap ends the walk after four activities even if screens keep launching each
        // other. A null activity ends it earlier.
        for (int step = 0; activity != null && step < 4; step++) {
            settle();
            show(activity);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // No launch while still on the splash means the sign-in page is waiting. The walk
            // jumps to the last pager page without animation and clicks that page's skip view.
            if (next == null && activity instanceof SplashActivity) {
                ViewPager pager = activity.findViewById(R.id.viewpager_splash);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                settle();
                show(activity);
                View skip = activity.findViewById(R.id.layout_skip);
                // A missing skip view stops the walk instead of failing the test.
                if (skip == null) break;
                skip.performClick();
                settle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            // The next activity is built from the intent's class name together with that intent,
            // so its extras arrive, and setup() drives it to resumed.
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void settle() throws InterruptedException {
        // Twenty rounds of idling plus a 50 ms sleep give background threads about one second to
        // post results back to the main looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private void show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The pre-increment numbers the files from 1, e.g. 1-SplashActivity.
        String name = ++screens + "-" + activity.getClass().getSimpleName();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== Screen " + name + ":" + texts);

        // A decor view that has not been laid out has a width or height of 0, and createBitmap
        // then throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   drawn to " + file);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown() is false when the view or any ancestor is not visible, so hidden subtrees and
        // their texts are skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

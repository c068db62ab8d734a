/*
 * Robolectric tests of the push-message service. Data messages are passed straight to
 * onMessageReceived, and the notifications it posts are read from the shadow notification manager.
 * Quiz promotions post under id 0, where a newer one replaces the older; app promotions post under
 * id 1. A tap fires the notification's content intent and reads the activity that starts. Every
 * image field points to a small local PNG, so loading the images needs no network.
 */
package ice.tea.mbtipersonalitytest.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.models.ExtraTest;
import ice.tea.mbtipersonalitytest.modules.home.HomeActivity;
import ice.tea.mbtipersonalitytest.modules.testdetails.TestDetailsActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MbtiMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    private MbtiMessagingService service;
    /**
     * File URI of an 8 by 8 PNG written in setUp; used wherever a message needs an image address.
     */
    private String image;

    @Before
    public void setUp() throws Exception {
        service = Robolectric.buildService(MbtiMessagingService.class).create().get();
        File file = File.createTempFile("push", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        image = file.toURI().toString();
    }

    private void deliver(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        data.put("random_seed", "0");
        // Arguments are taken as key/value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException. random_seed "0" is added to every message before the
        // caller's pairs, so a caller can override it.
        for (int i = 0; i < keysAndValues.length; i += 2) data.put(keysAndValues[i], keysAndValues[i + 1]);
        service.onMessageReceived(new RemoteMessage(data));
    }

    private Notification await(int id) throws InterruptedException {
        // Polls up to 250 times at 20 ms, about five seconds, and returns null if the notification
        // never appears.
        for (int i = 0; i < 250 && notifications.getNotification(id) == null; i++) Thread.sleep(20);
        return notifications.getNotification(id);
    }

    /** The notification as the system shows it: channel, title, text, and its big view's title and image. */
    private static void assertShows(Notification notification, String channel, String title, String body) {
        Application app = RuntimeEnvironment.getApplication();
        // Inflates the notification's expanded custom layout so its title and image views can be
        // read like ordinary views.
        View view = notification.bigContentView.apply(app, new FrameLayout(app));
        assertEquals(channel, notification.getChannelId());
        assertEquals(title, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(body, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(title, ((TextView) view.findViewById(R.id.tv_notification_title)).getText().toString());
        ImageView image = view.findViewById(R.id.img_notification_feature_image);
        // Expects the feature image to be a BitmapDrawable with a bitmap; any other drawable fails
        // the cast.
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    private Intent tap(Notification notification) throws Exception {
        // Sending the content intent starts its activity, which Robolectric records on the
        // application's shadow.
        notification.contentIntent.send();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void promoteQuizMessagePostsTheQuizNotificationThatOpensTheQuiz() throws Exception {
        deliver("type", "promote_extra_test", "test_id", "season-quiz", "test_name", "Which season suits you?",
                "test_image", image, "notification_title", "New quiz", "notification_body", "Which season suits you?");

        // The quiz notification uses id 0 and the promote_extra_quiz channel.
        Notification notification = await(0);
        assertShows(notification, "promote_extra_quiz", "New quiz", "Which season suits you?");
        // A newer quiz promotion replaces it, and its tap opens the newer quiz.
        deliver("type", "promote_extra_test", "test_id", "colour-quiz", "test_name", "Which colour are you?",
                "test_image", image, "notification_title", "Another quiz", "notification_body", "Which colour are you?");
        // The replacement arrives asynchronously, so this polls until the title at id 0 is no
        // longer "New quiz", up to 250 times.
        for (int i = 0; i < 250 && await(0).extras.getCharSequence(Notification.EXTRA_TITLE).equals("New quiz"); i++) Thread.sleep(20);
        Intent opened = tap(await(0));
        assertEquals(TestDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The tap carries the newer quiz's id and name as an ExtraTest.
        ExtraTest quiz = opened.getParcelableExtra("test");
        assertEquals("colour-quiz", quiz.id);
        assertEquals("Which colour are you?", quiz.name);
    }

    @Test
    public void promoteAppMessagePostsTheStoreNotificationUnlessInstalledIncompleteOrOfAnotherType() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        shadowOf(app.getPackageManager()).installPackage(installed);
        // An app promotion is not posted when its package is already installed, when it has
        // neither banner nor icon, or when its type is not promote_app.
        deliver("type", "promote_app", "app_package", "com.example.installed", "app_banner", image,
                "notification_title", "Try it", "notification_body", "Installed already");
        deliver("type", "promote_app", "app_package", "com.example.other", "notification_title", "Try it",
                "notification_body", "No banner");
        deliver("type", "other", "app_package", "com.example.other", "app_banner", image,
                "notification_title", "Try it", "notification_body", "Other type");
        // Messages are handled one at a time in order, so once this one shows the others are done.
        deliver("type", "promote_extra_test", "test_id", "q", "test_name", "Q", "test_image", image);
        assertNotNull(await(0));
        // None of the three skipped messages left anything at id 1.
        assertNull(notifications.getNotification(1));

        // With an icon and a banner for a package that is not installed, the notification posts at
        // id 1 on the promote_app channel, and the icon becomes its large icon.
        deliver("type", "promote_app", "app_package", "com.example.other", "app_icon", image, "app_banner", image,
                "notification_title", "Try it", "notification_body", "Another app by us");
        Notification notification = await(1);
        assertShows(notification, "promote_app", "Try it", "Another app by us");
        assertNotNull(notification.getLargeIcon());
        Intent opened = tap(notification);
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, opened).setup().get();
        assertEquals("market://details?id=com.example.other", shadowOf(home).getNextStartedActivity().getDataString());
        assertTrue(home.isFinishing());
    }
}

/*
 * Builds the two promotional notifications and, on Android O and later, registers the channels
 * they post to. Construction sets up notificationManager first, then creates the channels. Each
 * create method wires a one-shot PendingIntent to its target screen and downloads its images on
 * the calling thread. It then fills the shared custom expanded layout and returns the built
 * Notification for the caller to post. A failed download only leaves an image out; the
 * notification is still built.
 */
package ice.tea.mbtipersonalitytest.notifications

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.widget.RemoteViews
import ice.tea.mbtipersonalitytest.R
import ice.tea.mbtipersonalitytest.models.ExtraTest
import ice.tea.mbtipersonalitytest.modules.home.HomeActivity
import ice.tea.mbtipersonalitytest.modules.testdetails.TestDetailsActivity
import java.io.IOException
import java.net.URL

/**
 * Wrapping a Context lets it call getSystemService, getString and packageName directly.
 */
class NotificationHelper(context: Context) : ContextWrapper(context) {
  /**
   * Initialised before the init block runs, which needs it to register the channels.
   */
  val notificationManager: NotificationManager =
    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

  init {
    // NotificationChannel exists only from API 26; on older versions NotificationCompat ignores
    // the channel id.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      createChannels()
    }
  }

  fun createPromoteQuizNotification(
    title: String?,
    body: String?,
    quizId: String,
    quizName: String,
    quizImage: String
  ): Notification {
    val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    // Only id and name are filled in; this is all the details screen receives from the
    // notification.
    val test = ExtraTest().apply {
      id = quizId
      name = quizName
    }

    val intent = TestDetailsActivity.newIntent(this, test)
    // FLAG_ONE_SHOT means the intent can be sent only once. Both notification types use request
    // code 0, so FLAG_UPDATE_CURRENT gives a newer promotion's intent its own quiz or app.
    val pendingIntent = PendingIntent.getActivity(
      this,
      0,
      intent,
      PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
    )

    // Get bitmap of image URL
    var quizBitmap: Bitmap? = null
    try {
      val quizImageUrl = URL(quizImage)
      // Blocks until the download finishes, so this must not run on the main thread.
      val inStream = quizImageUrl.openConnection().getInputStream()
      quizBitmap = inStream.use { BitmapFactory.decodeStream(it) }
    } catch (e: IOException) {
      println(e)
    }

    // Both notification types share this layout and its view ids.
    val contentView = RemoteViews(packageName, R.layout.notification_promote_app)
    contentView.setImageViewBitmap(R.id.img_notification_feature_image, quizBitmap)
    contentView.setTextViewText(R.id.tv_notification_title, title)
    contentView.setTextViewText(R.id.tv_notification_description, body)

    // The channel id must match one registered in createChannels, or the notification is not shown
    // on Android O and later.
    val notificationBuilder = NotificationCompat.Builder(baseContext, PROMOTE_EXTRA_QUIZ_ID)
      .setContentTitle(title)
      .setContentText(body)
      .setSmallIcon(R.drawable.ic_mbti_test)
      .setAutoCancel(true)
      .setSound(defaultSoundUri)
      .setCustomBigContentView(contentView)
      .setContentIntent(pendingIntent)

    return notificationBuilder.build()
  }

  fun createPromoteAppNotification(
    title: String,
    body: String,
    appPackage: String,
    appIcon: String?,
    appBanner: String?
  ): Notification {
    val intent = HomeActivity.newIntent(this, appPackage)
    val pendingIntent = PendingIntent.getActivity(
      this,
      0,
      intent,
      PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
    )

    // Get bitmap of image URLs
    var iconBitmap: Bitmap? = null
    var bannerBitmap: Bitmap? = null
    // Both downloads share one try. The banner comes first, so a missing or failed icon leaves it
    // loaded; if the banner fails, the icon is not fetched and both stay null.
    try {
      // A null banner makes URL throw MalformedURLException, which is caught below like a failed
      // download.
      val bannerUrl = URL(appBanner)
      bannerBitmap = bannerUrl.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
      val iconUrl = URL(appIcon)
      iconBitmap = iconUrl.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
    } catch (e: IOException) {
      println(e)
    }

    val contentView = RemoteViews(packageName, R.layout.notification_promote_app)
    contentView.setImageViewBitmap(R.id.img_notification_feature_image, bannerBitmap)
    contentView.setTextViewText(R.id.tv_notification_title, title)
    contentView.setTextViewText(R.id.tv_notification_description, body)

    val notificationBuilder = NotificationCompat.Builder(baseContext, PROMOTE_APP_ID)
      .setContentTitle(title)
      .setContentText(body)
      .setSmallIcon(R.drawable.ic_icedtealabs_notification)
      .setCustomBigContentView(contentView)
      .setAutoCancel(true)
      .setContentIntent(pendingIntent)

    // Update Large Icon if bitmap exists
    iconBitmap?.run {
      notificationBuilder.setLargeIcon(this)
    }

    return notificationBuilder.build()
  }

  @TargetApi(Build.VERSION_CODES.O)
  private fun createChannels() {
    // Create Promote Another Quiz channel
    val promoteExtraTests = NotificationChannel(
      PROMOTE_EXTRA_QUIZ_ID, getString(R.string.channel_promote_extra_tests),
      NotificationManager.IMPORTANCE_DEFAULT
    )
    promoteExtraTests.enableLights(true)
    promoteExtraTests.enableVibration(true)
    promoteExtraTests.lightColor = Color.GREEN
    // Private visibility hides the notification's content on a secure lock screen.
    promoteExtraTests.lockscreenVisibility =
      Notification.VISIBILITY_PRIVATE
    notificationManager.createNotificationChannel(promoteExtraTests)

    // Create Promote Another App channel
    val promoteApps = NotificationChannel(
      PROMOTE_APP_ID, getString(R.string.channel_promote_app),
      NotificationManager.IMPORTANCE_DEFAULT
    )
    promoteApps.enableLights(true)
    promoteApps.enableVibration(true)
    promoteApps.lightColor = Color.YELLOW
    promoteApps.lockscreenVisibility =
      Notification.VISIBILITY_PRIVATE
    notificationManager.createNotificationChannel(promoteApps)
  }

  companion object {
    private const val PROMOTE_APP_ID = "promote_app"
    /**
     * Changing an id registers a new channel; the old one stays on the device with the user's
     * settings.
     */
    private const val PROMOTE_EXTRA_QUIZ_ID = "promote_extra_quiz"
  }
}

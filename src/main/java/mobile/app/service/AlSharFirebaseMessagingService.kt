/*
 * Receives push messages and shows them as notifications that open the main activity with the
 * message's deep link. handleIntent copies that link into the key the messaging SDK reads, before
 * the SDK handles the intent. onMessageReceived builds a high-importance channel, a big-text or
 * image notification and a content intent, and posts the notification only with notification
 * permission. New tokens are only logged.
 */
package mobile.app.service

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.URL
import java.net.URLConnection
import java.util.Calendar
import mobile.app.Mobile1001Activity
import timber.log.Timber
import tv.app1001.android.R

class AlSharFirebaseMessagingService : FirebaseMessagingService() {

    override fun handleIntent(intent: Intent?) {
        if (intent != null) {
            // Copying the link before super.handleIntent lets the SDK's own handling find it under
            // gcm.n.link_android; an intent without the extra passes through unchanged.
            intent.getStringExtra("tv_1001_deep_link")?.let {
                intent.putExtra("gcm.n.link_android", it)
            }
        }
        super.handleIntent(intent)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val notificationHelper = NotificationManagerCompat.from(applicationContext)

        val deeplink = remoteMessage.data["tv_1001_deep_link"]
        val notificationBody = remoteMessage.notification

        // Data-only messages, which have no notification part, post nothing.
        if (notificationBody != null) {
            val channelId =
                notificationBody.channelId ?: getString(R.string.alshar_notification_channel_id)

            // The old channel is deleted on every message; a failure there is swallowed so that
            // the notification still goes out.
            runCatching {
                notificationHelper.deleteNotificationChannel(
                    getString(R.string.alshar_notification_channel_id_old)
                )
            }

            val channel = NotificationChannel(
                channelId,
                getString(R.string.alshar_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )

            channel.vibrationPattern = longArrayOf(
                100, 600, 100, 200, 100
            )

            notificationHelper.createNotificationChannel(
                channel
            )

            val notificationBuilder = NotificationCompat.Builder(
                this,
                channelId
            )

            val bigTextStyle = NotificationCompat.BigTextStyle()

            bigTextStyle.bigText(notificationBody.body)
            bigTextStyle.setBigContentTitle(notificationBody.title)
            notificationBuilder.setStyle(bigTextStyle)
            notificationBuilder.setContentTitle(notificationBody.title)
            notificationBuilder.setContentText(notificationBody.body)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setSmallIcon(R.drawable.logo_1001)

            // Attach the notification image, if one is given, as large icon and big picture
            runCatching {
                val imageUrl = notificationBody.imageUrl

                if (imageUrl != null) {
                    val url = URL(notificationBody.imageUrl.toString())
                    // The image is downloaded on the calling thread. Any failure in the URL, the
                    // download or the decoding is swallowed, and the big-text style set above
                    // stays; on success, BigPictureStyle replaces that style.
                    val bitmap: Bitmap? = (FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection).inputStream.use {
                        BitmapFactory.decodeStream(it)
                    }
                    notificationBuilder.setLargeIcon(bitmap)

                    val style = NotificationCompat.BigPictureStyle()

                    style.bigPicture(bitmap)
                    // A null big large icon hides the large icon in the expanded view, so the
                    // picture is not shown beside a copy of itself.
                    style.bigLargeIcon(null as Bitmap?)

                    notificationBuilder.setStyle(style)
                }
            }

            val intent = Intent(applicationContext, Mobile1001Activity::class.java)

            intent.action = Intent.ACTION_VIEW
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            try {
                // A null deeplink leaves the intent without data; a failed conversion is logged
                // and the activity opens without data.
                intent.data = deeplink?.let { it.toUri() }
            } catch (e: Exception) {
                Timber.e(e, "No or invalid deeplink: $deeplink")
            }

            // Request code 0 is shared, but the intent's data takes part in intent matching, so
            // each distinct deep link gets its own PendingIntent.
            notificationBuilder.setContentIntent(
                PendingIntent.getActivity(
                    applicationContext,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            )

            val notification = notificationBuilder.build()

            if (notification != null &&
                ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The id is the time in milliseconds cut to an Int, so later messages normally
                // don't replace earlier ones; two messages in the same millisecond would share an
                // id.
                notificationHelper.notify(
                    Calendar.getInstance().timeInMillis.toInt(),
                    notification
                )
            }
        }
    }

    override fun onNewToken(token: String) {
        Timber.d("FCMService Refreshed token: $token")
    }
}

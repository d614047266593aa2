package host

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.google.firebase.messaging.FirebaseMessagingService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The deep link [link] as `am start -d` hands it: a view intent on its URI. */
fun viewIntent(link: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)

/** The app's activity that takes [link], by the manifest's intent filters (as the device resolves it). */
@Suppress("UNCHECKED_CAST")
fun viewActivity(link: String): Class<out Activity> {
    val app = RuntimeEnvironment.getApplication()
    val found = app.packageManager.resolveActivity(viewIntent(link).setPackage(app.packageName), PackageManager.MATCH_DEFAULT_ONLY)
        ?: error("no activity of the app takes $link")
    return Class.forName(found.activityInfo.name) as Class<out Activity>
}

/**
 * A push message handed to the app's messaging service as Google Play services hands it: the
 * service named by the manifest for MESSAGING_EVENT receives the message's intent (a notification
 * payload with [title] and [body], and the app's deep link key [link]). The device allows the app's
 * notifications.
 */
fun push(app: Application, title: String, body: String, link: String) {
    shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    val found = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        .single().serviceInfo
    @Suppress("UNCHECKED_CAST")
    val service = Robolectric.setupService(Class.forName(found.name) as Class<out FirebaseMessagingService>)
    service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
        .putExtra("google.message_id", "standin-${System.nanoTime()}")
        .putExtra("gcm.n.e", "1")
        .putExtra("gcm.n.title", title)
        .putExtra("gcm.n.body", body)
        .putExtra("tv_1001_deep_link", link))
}

/** The notifications the device shows, oldest first. */
fun notifications(app: Application): List<Notification> =
    app.getSystemService(NotificationManager::class.java)!!.activeNotifications.map { it.notification }

/** Taps the newest notification: its content intent is sent, and an auto-cancel one goes away. */
fun tapNotification(app: Application) {
    val manager = app.getSystemService(NotificationManager::class.java)!!
    val shown = manager.activeNotifications.last()
    shown.notification.contentIntent.send()
    if (shown.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(shown.tag, shown.id)
}

/*
 * Drives AlSharFirebaseMessagingService under Robolectric by calling onMessageReceived directly
 * with a built RemoteMessage. It then reads the posted notification back through the
 * NotificationManager shadow, and the tap target through the PendingIntent's saved intent.
 */
package mobile.app.service

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import mobile.app.Mobile1001Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// A push message with a notification payload and a deep link is shown as a notification on the
// app's channel whose tap opens Mobile1001Activity on that deep link.
@RunWith(RobolectricTestRunner::class)
class AlSharFirebaseMessagingServiceTest {

    @Test
    fun messageShowsNotificationThatOpensTheAppOnItsDeepLink() {
        val app = RuntimeEnvironment.getApplication()
        // Granted before the service runs, so the check does not depend on the runtime
        // notification permission state.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.setupService(AlSharFirebaseMessagingService::class.java)

        service.onMessageReceived(
            RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("gcm.n.e", "1") // marks the message as carrying a notification payload
                .addData("gcm.n.title", "New episode")
                .addData("gcm.n.body", "Episode 2 is out")
                .addData("tv_1001_deep_link", "app1001://show/42")
                .build()
        )

        val manager = app.getSystemService(NotificationManager::class.java)!!
        // single() fails if the message posted no notification or more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("alshar_notification_channel", notification.channelId)
        assertEquals("New episode", shadowOf(notification).contentTitle)
        // savedIntent is the Intent the PendingIntent was built from, so the tap target is checked
        // without firing it.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Mobile1001Activity::class.java.name, intent.component?.className)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("app1001://show/42"), intent.data)
    }
}

package support

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Opens links outside the app: a partner's page or app, an ISP's sign-up page. */
object AppSupport {
    /** Opens [url] in the app that the device picks for it (a browser or the partner's app). */
    @JvmStatic
    fun openExternalUrl(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens [url] as [openExternalUrl] does; [onNoApp] runs when no app on the device opens it. */
    @JvmStatic
    fun openUrl(activity: Activity, url: String, onNoApp: () -> Unit) {
        try {
            openExternalUrl(activity, url)
        } catch (e: ActivityNotFoundException) {
            onNoApp()
        }
    }
}

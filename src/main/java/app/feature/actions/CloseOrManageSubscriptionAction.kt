/*
 * Handles one chosen dialog action through the context it captured. The closing actions finish
 * that context only when it is an Activity. The other path records a tracking event, then launches
 * a VIEW intent.
 */
package app.feature.actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.analytics2.Analytics
import app.analytics2.AnalyticsHub
import app.tracking.PlayStoreTag
import kotlin.jvm.internal.Lambda

/**
 * Actions 0 and 1 close the hosting activity, any other value opens the Play Store
 * subscription page. Every action dismisses the dialog.
 */
class CloseOrManageSubscriptionAction(
    val context: Context,
    val dismissState: MutableState<Boolean>,
    val actionIndex: Int
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Stays null when the context is not an Activity, so finish is skipped but the dialog is
        // still dismissed.
        var activity: Activity? = null
        when (actionIndex) {
            0 -> {
                if (context is Activity) {
                    activity = context
                }
                activity?.finish()
                dismissState.value = false
            }
            1 -> {
                if (context is Activity) {
                    activity = context
                }
                activity?.finish()
                dismissState.value = false
            }
            else -> {
                // The returned object is cast to AnalyticsHub, so it must be that type; otherwise
                // the action throws before dismissState is changed or the intent is started.
                val analytics: Analytics = jm.b_2.j()
                (analytics as AnalyticsHub).track(PlayStoreTag)
                dismissState.value = false
                context.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/account/subscriptions")
                    )
                )
            }
        }
    }
}

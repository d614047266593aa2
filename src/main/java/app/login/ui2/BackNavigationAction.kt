/*
 * Picks one of the login flow's back-press reactions by id, and invoke runs it and returns Unit.
 * Id 0 calls onBack only when svodFlow is set. Id 1 and every other id first log an analytics
 * event whose name depends on svodFlow, then always call onBack.
 */
package app.login.ui2

import app.analytics2.AnalyticsHub
import di.AppContainer

/**
 * Back handlers of the login flow; [id] selects which one runs.
 */
class BackNavigationAction(
    val svodFlow: Boolean,
    val onBack: Function0<*>,
    val id: Int,
) : kotlin.jvm.internal.Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        handleBack()
        return Unit
    }

    fun handleBack() {
        // Ids above 1, and negative ids, fall into the else branch.
        when (id) {
            0 -> {
                if (svodFlow) {
                    onBack()
                }
            }
            1 -> {
                if (svodFlow) {
                    AppContainer.analyticsHub().logEvent("svod_registration_back_clicked")
                } else {
                    AppContainer.analyticsHub().logEvent("back_login_screen")
                }
                onBack()
            }
            else -> {
                if (svodFlow) {
                    AppContainer.analyticsHub().logEvent("svod_back_to_phone_number")
                } else {
                    AppContainer.analyticsHub().logEvent("back_enter_otp_screen")
                }
                onBack()
            }
        }
    }
}

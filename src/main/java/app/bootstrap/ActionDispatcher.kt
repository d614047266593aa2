/*
 * Turns a fixed integer kind into a parameterless action, so that when invoked it sends one
 * predetermined event object to the callback. Most kinds send a singleton INSTANCE. A few build a
 * new object on each call, and PageAction and DownloadAction are sent as referenced objects with
 * no INSTANCE field. Several kinds share one event, for example 1, 2, 9 and 10 all send
 * DismissISPDialog. Kind 12 also records a tracking event before dismissing. Any kind not listed,
 * including 29 and above, sends LoginClick.
 */
package app.bootstrap

import app.account.StartTimer
import app.content.details.FetchOrRefreshShowDetailsPage
import app.content.details.UpdateDownloadOnMobileData as ShowUpdateDownloadOnMobileData
import app.download.viewmodel.DownloadAction
import app.home.viewmodel.ActivateOsnClicked
import app.home.viewmodel.ActivateTodClicked
import app.home.viewmodel.ActivateViaIspClicked
import app.home.viewmodel.DismissISPDialog
import app.home.viewmodel.DismissRatingDialog
import app.home.viewmodel.OnCloseGracePeriodBottomSheet
import app.home.viewmodel.OnCloseTodPopup
import app.home.viewmodel.OnConfirmProceedToLoginDialog
import app.home.viewmodel.StartSubscriptionFlow
import app.home.viewmodel.ToggleLoginDialog
import app.home.viewmodel.ToggleSafeModeWarningDialog
import app.login2.LoginClick
import app.movie.CloseDownloadOverMobileDataDialog
import app.movie.RefreshMovieDetails
import app.movie.UpdateDownloadOnMobileData
import app.password.OnSubmitPassword
import app.page.viewmodel.PageAction
import app.ui.player.NullInstanceHolder
import app.navigation.NavArgs
import di.AppContainer

internal class ActionDispatcher(
    private val callback: (Any) -> Unit,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> callback(OnConfirmProceedToLoginDialog.INSTANCE)
            1, 2, 9, 10 -> callback(DismissISPDialog.INSTANCE)
            3 -> callback(DismissRatingDialog.INSTANCE)
            // Each invoke builds a fresh ToggleSafeModeWarningDialog, unlike the singleton events
            // around it.
            4, 5 -> callback(ToggleSafeModeWarningDialog())
            6 -> callback(ActivateViaIspClicked.INSTANCE)
            7 -> callback(StartSubscriptionFlow.INSTANCE)
            8 -> callback(OnCloseGracePeriodBottomSheet.INSTANCE)
            11 -> callback(ActivateOsnClicked.INSTANCE)
            12 -> {
                // Tracking runs first, so the event is recorded before the callback receives the
                // dismissal.
                AppContainer.eventTracker().track(NavArgs.DIALOG_DISMISSED)
                callback(DismissISPDialog.INSTANCE)
            }
            13 -> callback(OnCloseTodPopup.INSTANCE)
            14 -> callback(ActivateTodClicked.INSTANCE)
            // The argument is always false for this kind.
            15 -> callback(ToggleLoginDialog(false))
            16 -> callback(StartTimer.INSTANCE)
            17, 18 -> callback(NullInstanceHolder.INSTANCE)
            19 -> callback(UpdateDownloadOnMobileData.INSTANCE)
            20 -> callback(CloseDownloadOverMobileDataDialog.INSTANCE)
            21 -> callback(RefreshMovieDetails.INSTANCE)
            // PageAction is passed as the object reference itself rather than through an INSTANCE
            // field.
            22 -> callback(PageAction)
            23 -> callback(ShowUpdateDownloadOnMobileData.INSTANCE)
            24 -> callback(FetchOrRefreshShowDetailsPage.INSTANCE)
            25, 26, 27 -> callback(DownloadAction)
            28 -> callback(OnSubmitPassword.INSTANCE)
            else -> callback(LoginClick.INSTANCE)
        }
    }
}

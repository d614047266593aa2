/*
 * Defines the closed set of messages the main screen can send. Events with no data are data
 * objects, so each exists once and is compared by identity, while events that carry values are
 * data classes, so two with equal fields are equal. PlayMediaEvent sits outside the braces but
 * still implements the sealed interface, so an exhaustive `when` over MainEvent must handle it
 * too.
 */
package main

import app1001.common.domain.model.Media
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.isp.ContentProviderMetadata
import destination.NavigationTarget

/**
 * What the main screen asks of its view model (MainViewModel.onEvent).
 */
sealed interface MainEvent {
    /**
     * Both values are plain Longs with no range check here, so a zero or negative duration reaches
     * the handler unchanged.
     */
    data class UpdateWatchProgress(val position: Long, val duration: Long) : MainEvent
    data class MediaSelected(val media: Media) : MainEvent
    data class Navigate(val target: NavigationTarget) : MainEvent
    data object RetryLoading : MainEvent
    /**
     * The flag lets this one event both open the prompt (true) and close it (false).
     */
    data class ShowLoginPrompt(val show: Boolean) : MainEvent
    data object IspActivationDismissed : MainEvent
    data object EnableSafeMode : MainEvent
    data object DisableSafeMode : MainEvent
    data object OsnActivationClosed : MainEvent
    data object TodAccessCancelled : MainEvent
    data object ActivateIspPremium : MainEvent
    data class CheckForUpdate(val appInfo: AppInfo) : MainEvent
    data class ActivateContentProvider(val metadata: ContentProviderMetadata) : MainEvent
    data object LoginPromptConfirmed : MainEvent
    data object IspActivationFailed : MainEvent
    data object ReloadAccount : MainEvent
    data object RestorePurchases : MainEvent
    data object SyncProfile : MainEvent
    data object FamilyModeTurnedOn : MainEvent
    data object IspPremiumDialogExited : MainEvent
    data object OpenPartnerApp : MainEvent
    data object ClaimIspPremium : MainEvent
    data object IspPremiumDialogDismissed : MainEvent
    data object ExitFamilyMode : MainEvent
    data object RefreshGracePeriod : MainEvent
    data object DialogConfirmed : MainEvent
    /**
     * Unlike DialogConfirmed, this carries the NavigationTarget that the chosen action leads to.
     */
    data class DialogActionSelected(val target: NavigationTarget) : MainEvent
    data object DialogDismissed : MainEvent
    data object TodActivationClosed : MainEvent
    data object RefreshContent : MainEvent
    data object RestrictedContentDialogDismissed : MainEvent
    data object ScreenResumed : MainEvent
    data class TrackScreen(val screenName: String) : MainEvent
    /**
     * The flag covers both directions, so leaving fullscreen is SetFullscreen(false) rather than a
     * separate event.
     */
    data class SetFullscreen(val fullscreen: Boolean) : MainEvent
    data object RefreshSession : MainEvent
    data object RegisterDevice : MainEvent
    data object GracePeriodDialogShown : MainEvent
    data object SearchStarted : MainEvent
}

/** Media the play gating lets through (PlayMediaLambda, PlayMediaCoroutine): the activity plays it. */
data class PlayMediaEvent(val media: Media) : MainEvent

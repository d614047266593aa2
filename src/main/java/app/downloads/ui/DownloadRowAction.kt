/*
 * Runs one of fifteen numbered click behaviours, chosen by type, on a callback and a payload whose
 * concrete types depend on that type; every other type value falls to an ActionState handler. Most
 * branches cast the callback to a one-argument function and pass it something taken from the
 * payload. Several instead use the callback slot as data: a NavController, a view state, a
 * coroutine scope, a view model or a Rating. Nothing is cast until invoke runs, so a mismatched
 * pairing surfaces only on click.
 */
package app.downloads.ui

import actions.ActionState
import kotlinx.coroutines.CoroutineScope
import app.analytics2.AnalyticsHub
import app1001.common.domain.model.Program
import app1001.common.domain.model.cms.LocaleData
import app1001.common.domain.model.cms.Option
import app1001.common.domain.model.createDownloadMedia
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadItemShow
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.rating.Rating
import app.subscription.manage.SubscriptionItem
import app.cast2.CastPlaybackToggle
import di.AppContainer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.player.ui.ContentLambdas
import app.otp.OtpViewModel
import app.grace.HideGracePeriodAlertBanner
import app.grace.SubscriptionPlanViewModel
import app.grace.SubscriptionPlanViewState
import app.cast.CastDelegate
import app.subscription.ui.SubscriptionViewState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Click handler shared by several screens; [type] selects what is done with [callback] and [payload].
 */
class DownloadRowAction(
    val type: Int,
    val callback: Any?,
    val payload: Any?,
) : () -> Unit {

    /**
     * Fixes type 6 and keeps the state as payload for the airing-program lookup.
     */
    constructor(state: State<*>, callback: (Any?) -> Unit) : this(6, callback, state)

    override fun invoke() {
        when (type) {
            // Passes only the show's id, not the show.
            0 -> {
                val cb = callback as (Any?) -> Unit
                val item = payload as DownloadItemShow
                cb.invoke(item.id)
            }
            1 -> {
                val cb = callback as (Any?) -> Unit
                val item = payload as DownloadItemEpisode
                // Each click builds a new download media from the episode.
                cb.invoke(item.createDownloadMedia())
            }
            2 -> {
                val cb = callback as (Any?) -> Unit
                val vm = payload as OtpViewModel
                // The code here and the state value in type 4 are read at click time, not when the
                // action was built.
                cb.invoke(vm.code)
            }
            3 -> {
                val cb = callback as (Any?) -> Unit
                cb.invoke(payload as LocaleData)
            }
            4 -> {
                val cb = callback as (Any?) -> Unit
                val state = payload as MutableState<String>
                cb.invoke(state.value)
            }
            5 -> {
                val cb = callback as (Any?) -> Unit
                cb.invoke(payload as Program)
            }
            6 -> {
                // Plays the program that is airing right now, if any.
                val holder = payload as State<*>
                val programs = m5.i_2.r0(holder).programs
                val now = kotlin.jvm.internal.k_2.P0()
                val match = programs.firstOrNull { program ->
                    val start = program.startTime
                    val end = program.endTime
                    // The interval is half-open. With start 100 and end 200, now 100 matches and
                    // now 200 does not, so back-to-back programs never both match; the first match
                    // in list order wins.
                    now < end && start <= now
                }
                // Without a current program the callback is not called.
                if (match != null) {
                    val cb = callback as (Any?) -> Unit
                    cb.invoke(match.createMedia())
                }
            }
            7 -> {
                val navController = callback as NavController
                // The back queue is read before exitAction runs, so the check sees the stack as it
                // was at the click.
                val hasSeriesDetail = navController.backQueue.any { entry ->
                    val nav = entry as NavBackStackEntry
                    ContentLambdas.isSeriesEntry.invoke(nav) as Boolean
                }
                // The series event is extra; the two events below are tracked on every click,
                // before the exit action.
                if (hasSeriesDetail) {
                    (AppContainer.analytics() as AnalyticsHub).track("svod_back_to_series")
                }
                (AppContainer.analytics() as AnalyticsHub).track("plans_screen_left")
                (AppContainer.analytics() as AnalyticsHub).track("svod_exit_payment-landing_page")
                val exitAction = payload as () -> Unit
                exitAction.invoke()
            }
            8 -> {
                val cb = callback as (Any?) -> Unit
                cb.invoke(payload as SubscriptionItem)
            }
            9 -> {
                val cb = callback as (Any?) -> Unit
                cb.invoke(payload as Option)
            }
            10 -> {
                val state = callback as SubscriptionViewState
                // Clicks made while loading are dropped without running the action.
                if (state.isLoading) return
                val action = payload as () -> Unit
                action.invoke()
            }
            11 -> {
                val event = callback as m1.g_2
                // m1.g_2.a runs before the flag is cleared.
                m1.g_2.a(event)
                val state = payload as MutableState<Boolean>
                state.value = false
            }
            12 -> {
                val holder = payload as State<*>
                val state = holder.value as SubscriptionPlanViewState
                // Any status other than ExpiredGracePeriod leaves the banner event unsent.
                val shouldHide = state.gracePeriodStatus is GracePeriodStatus.ExpiredGracePeriod
                if (shouldHide) {
                    val viewModel = callback as SubscriptionPlanViewModel
                    viewModel.onEvent(HideGracePeriodAlertBanner)
                }
            }
            13 -> {
                val scope = callback as CoroutineScope
                val toggle = payload as CastDelegate
                // A new CastPlaybackToggle wrapping the delegate is built on every click and
                // passed with the scope to ag.e_2.v3.
                ag.e_2.v3(scope, null, 0, CastPlaybackToggle(toggle, null), 3)
            }
            14 -> {
                val state = payload as MutableState<Rating>
                // The roles are swapped here: the callback slot carries the Rating, and the
                // payload is the state that receives it.
                state.value = callback as Rating
            }
            else -> {
                // Every type outside 0 to 14, including negatives, lands here. The callback gets
                // key and value only when the action is enabled and not loading, and its result is
                // dropped.
                val holder = payload as State<*>
                val item = holder.value as ActionState
                if (item.isEnabled && !item.isLoading) {
                    val cb = callback as (Any?, Any?) -> Any?
                    cb.invoke(item.key, item.value)
                }
            }
        }
    }
}

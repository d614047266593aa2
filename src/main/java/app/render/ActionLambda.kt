/*
 * Runs one of several UI actions as a zero-argument function chosen by kind. Five untyped slots
 * change meaning per kind and are cast on use, so a slot of the wrong type throws
 * ClassCastException only when the action runs. invoke handles kind 1 itself: it starts a content
 * load and returns the load's result. Every other kind goes to perform, and invoke then returns
 * Unit.
 */
package app.render

import android.content.Context
import android.content.Intent
import android.net.Uri

import app1001.common.domain.model.subscription.IspSubscriptionState

import content.ContentItem

import events.ExternalRedirect
import events.Finished

import focus.FocusController

import holders.ComponentHolder

import host.KeyboardController
import host.KeyboardControllerImpl

import navigation.Navigator

import options.LoadOptions

import playback.ContentLoader
import playback.SessionSource

import search.SearchState

import settings.SettingsSource

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import storage.SettingsStore

import subscriptions.IspStateReaders

import textutil.TextFunctions

import androidx.compose.ui.unit.LayoutDirection

class ActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : Function0<Any?> {
    /**
     * Kind 0 passes the callback, popup properties, string and layout direction from the slots
     * into the PopupLayout held in first.
     */
    fun perform() {
        when (kind) {
            0 -> (first as PopupLayout).updateParameters(
                second as Function0<Unit>,
                third as PopupProperties,
                fourth as String,
                fifth as LayoutDirection
            )

            2 -> {
                val ispState = fourth as State<*>
                // Users eligible for ISP premium are sent to an in-app target. Everyone else gets
                // ExternalRedirect on the second callback, and then the redirector URL opens in a
                // VIEW intent. Both paths then send Finished, so on the external path the callback
                // sees ExternalRedirect before Finished.
                if (IspStateReaders.ispState(ispState).isEligibleIspPremium) {
                    Navigator.navigate(first as Navigator, IspStateReaders.redirectTarget(fifth as State<*>), null, 6)
                } else {
                    (second as Function1<Any?, Any?>).invoke(ExternalRedirect)
                    val uri = Uri.parse((ispState.value as IspSubscriptionState).ispRedirectorUrl)
                    val intent = Intent("android.intent.action.VIEW", uri)
                    (third as Context).startActivity(intent)
                }
                (second as Function1<Any?, Any?>).invoke(Finished)
            }

            else -> if (!(first as SearchState).isSearching) (fifth as MutableState<*>).let {
                // This runs only when no search is in progress and the text in fifth is non-empty.
                // It clears focus, hides the keyboard if one was given, and hands the normalized
                // text to the callback in fourth. Empty text does nothing.
                if ((it.value as String).length > 0) {
                    FocusController.clearFocus(second as FocusController)
                    val keyboard = third as KeyboardController?
                    if (keyboard != null) {
                        (keyboard as KeyboardControllerImpl).hide()
                    }
                    (fourth as Function1<Any?, Any?>).invoke(TextFunctions.normalize(it.value as String))
                }
            }
        }
    }

    override fun invoke(): Any? = when (kind) {
        0 -> {
            perform(); Unit
        }

        1 -> {
            // The options are copied twice. The first copy adds the current session's details,
            // which stay null when there is no session. The second adds a settings snapshot, and
            // the item loads with that result.
            val loader = (first as ComponentHolder).component as ContentLoader
            val item = second as ContentItem
            val options = third as LoadOptions
            val session = (fourth as SessionSource).currentSession()
            val details = session?.details()
            loader.load(
                item,
                LoadOptions.copyWith(
                    LoadOptions.copyWith(options, null, false, null, details, 31),
                    null,
                    (fifth as SettingsSource).let { (it as SettingsStore).snapshot() },
                    null,
                    null,
                    59
                )
            )
        }

        2 -> {
            perform(); Unit
        }

        else -> {
            perform(); Unit
        }
    }
}

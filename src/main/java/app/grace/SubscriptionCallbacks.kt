/*
 * Collects ready-made lambdas that screens pass to analytics, image loading, effects, lazy grids
 * and text mapping, so one instance is reused instead of building a new lambda at each call site.
 * The tracking lambdas only overwrite the event's name with a fixed string. The others either wrap
 * a single call or convert a model into a key, span or string.
 */
package app.grace

import app.analytics2.TrackingEvent
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app1001.common.domain.model.Genre
import coil.request.ImageRequest
import entries.Entry
import formatting.EntryFormatter
import mobile.ui.modular.base.PagingPlaceholderKey

object SubscriptionCallbacks {
    val trackChangeReceipt: (TrackingEvent) -> Unit = { it.name = "manage_sub_change_get_receipt" }
    val trackCancelSubscription: (TrackingEvent) -> Unit =
        { it.name = "manage_sub_cancel_subscription" }
    val trackCancelPopupConfirm: (TrackingEvent) -> Unit =
        { it.name = "manage_sub_cancel_popup_cancel_sub" }
    val trackCancelPopupKeep: (TrackingEvent) -> Unit =
        { it.name = "manage_sub_cancel_popup_keep_sub" }
    val trackViewAll: (TrackingEvent) -> Unit = { it.name = "carousel.view-all" }
    val asyncImageConfig: (ImageRequest.Builder) -> ImageRequest.Builder = {
        it.crossfade(100)
    }

    /**
     * Registers nothing, so the returned result's dispose has nothing to undo when the effect
     * leaves composition.
     */
    val disposableEffectSetup: (DisposableEffectScope) -> DisposableEffectResult = {
        object : DisposableEffectResult {
            override fun dispose() {}
        }
    }

    val pagingPlaceholder: (index: Int) -> PagingPlaceholderKey = { PagingPlaceholderKey(it) }

    /**
     * maxLineSpan makes each item fill a whole grid row, whatever the column count.
     */
    val itemSpan: LazyGridItemSpanScope.() -> GridItemSpan = {
        GridItemSpan(maxLineSpan)
    }

    val genreName: (Genre) -> String = { it.name }

    val entryLabel: (Entry) -> String = { EntryFormatter.displayName(it.name) }
}

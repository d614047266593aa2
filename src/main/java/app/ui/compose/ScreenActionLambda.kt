/*
 * Implements five unrelated one-argument callbacks in one class, picked by kind. These are:
 * placing box children for BoxMeasurePolicy, setting accessibility actions on a bottom sheet,
 * handling an episode click against the user's package, registering the subscription navigation
 * destination, and adding one lazy list item per module. The seven constructor slots are untyped
 * and their names fit only some kinds, so each branch casts both the slots and the invoke argument
 * to what it needs.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.analytics2.AnalyticsHub
import di.AppContainer
import app.content.details.ShowDetailViewState
import app.details.EpisodeTrackingLambda
import app.details.ShowPageScreens
import app.home.cms.ContainerListViewModel
import app.home.cms.ModuleItemContent
import app.modules.ModuleViewState
import app.navigation.actions.LoginFlowContent
import app1001.common.domain.model.Episode
import app1001.common.domain.model.isp.ContentProviderMetadata
import app1001.common.domain.model.isp.ContentProviderType
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.canPlay
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * In kind 0, for example, state is the placeable array, callback the measurables, onPlay the
 * measure scope, onSubscribe and onAction the width and height refs, and viewModel the
 * BoxMeasurePolicy.
 */
class ScreenActionLambda(val state: Any?, val callback: Any?, val onPlay: Any?, val onSubscribe: Any?, val onAction: Any?, val viewModel: Any?, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(any: Any?) {
        when (kind) {
            0 -> {
                val placementScope = any as Placeable.PlacementScope
                val array = state as Array<Placeable?>
                val list = callback as List<Measurable>
                val measureScope = onPlay as MeasureScope
                val boxWidth = onSubscribe as Ref.IntRef
                val boxHeight = onAction as Ref.IntRef
                val boxMeasurePolicy = viewModel as BoxMeasurePolicy

                var i: Int = 0

                val length = array.size
                var index: Int = 0

                // i and index advance together, so placeable i is placed with measurable i. Every
                // slot must be non-null by now, or the cast to Placeable fails.
                while (i < length) {
                    val placeable = array[i]

                    placementScope.placeInBox(placeable as Placeable, list[index], measureScope.layoutDirection, boxWidth.element, boxHeight.element, boxMeasurePolicy.alignment)
                    i++
                    index++
                }
            }

            1 -> {
                val sheetScope = any as SemanticsPropertyReceiver
                val sheetState = state as SheetState
                val str = callback as String
                val str2 = onPlay as String
                val str3 = onSubscribe as String
                val function0 = onAction as Function0<*>
                val coroutineScope = viewModel as CoroutineScope
                // The first action, labelled str, is always set and wraps function0 through
                // s0.x0_2.
                val actionCallback = s0.x0_2(function0, 0)

                val scope = sheetScope as SemanticsConfiguration
                scope.set(SemanticsActions.t, AccessibilityAction(str, actionCallback))

                // At most one more action is added. While the sheet is partially expanded, it is
                // key r labelled str2; otherwise it is key s labelled str3 when PartiallyExpanded
                // is among the sheet's anchors. With neither, only the first action exists.
                if (sheetState.c.e() == SheetValue.PartiallyExpanded) {
                    val partiallyExpandedCallback = v.r_2(sheetState, 5, coroutineScope, sheetState)
                    scope.set(SemanticsActions.r, AccessibilityAction(str2, partiallyExpandedCallback))
                } else if (sheetState.c.d().a_2.containsKey(SheetValue.PartiallyExpanded)) {
                    val otherStateCallback = v.w0_2(9, sheetState, coroutineScope)
                    scope.set(SemanticsActions.s, AccessibilityAction(str3, otherStateCallback))
                }
            }

            2 -> {
                val episode = any as Episode
                (AppContainer.analytics() as AnalyticsHub).track(EpisodeTrackingLambda(episode, 0))

                val stateHolder = viewModel as State<*>
                // r is built up front but runs only on the two playable paths.
                val r = v.r_2(onAction as Function1<*, *>, 14, episode, stateHolder)

                val c = ShowPageScreens.currentViewState(stateHolder)

                // Order of checks: free content plays via r; a free package calls callback; OSN or
                // TOD content goes to onPlay with provider metadata; otherwise canPlay chooses
                // between onSubscribe and r. For example, non-free content, a paid package,
                // neither provider and canPlay false calls onSubscribe.
                if (c.content.premiumContentType.isFree()) {
                    r.invoke()
                } else {
                    val type = state as PackageType
                    if (type.isFree()) {
                        (callback as Function0<*>).invoke()
                    } else {
                        val value = stateHolder.value
                        if ((value as ShowDetailViewState).content.premiumContentType.isOsn()) {
                            (onPlay as Function1<Any?, *>).invoke(ContentProviderMetadata(ContentProviderType.OSN, (stateHolder.value as ShowDetailViewState).contentProviderInfo))
                        } else if ((stateHolder.value as ShowDetailViewState).content.premiumContentType.isTod()) {
                            (onPlay as Function1<Any?, *>).invoke(ContentProviderMetadata(ContentProviderType.TOD, (stateHolder.value as ShowDetailViewState).contentProviderInfo))
                        } else if (!canPlay(type, (stateHolder.value as ShowDetailViewState).content.premiumContentType)) {
                            (onSubscribe as Function0<*>).invoke()
                        } else {
                            r.invoke()
                        }
                    }
                }
            }

            3 -> {
                val navGraphBuilder = any as NavGraphBuilder

                val loginFlowContent = LoginFlowContent(
                    state as ModuleViewState,
                    callback as Function0<*>,
                    onPlay as Function0<*>,
                    onSubscribe as Function0<*>,
                    onAction as Function0<*>,
                    viewModel as k5.i0_2,
                    2
                )

                // The destination is registered under route subscription_destination and renders
                // loginFlowContent through a composable lambda with a fixed key.
                navGraphBuilder.composable(
                    "subscription_destination",
                    content = composableLambdaInstance(1993164474, true, loginFlowContent)
                )
            }

            else -> {
                val lazyListScope = any as LazyListScope
                val moduleViewStateMap = (state as ContainerListViewModel).moduleViewStateMap
                val onItemClick = callback as Function1<*, *>
                val onItemPlay = onPlay as Function1<*, *>
                val onSeeAll = onSubscribe as Function1<*, *>
                val onSubscribeClick = onAction as Function0<*>
                // The subscription type is read once, when the list content runs, and shared by
                // every item built in this pass.
                val userSubscriptionType = (viewModel as State<*>).value as PackageType

                // One list item per module, in map order.
                moduleViewStateMap.entries.forEachIndexed { index, entry ->
                    val moduleItem = ModuleItemContent(entry.value as ModuleViewState, index, onItemClick, onItemPlay, onSeeAll, onSubscribeClick, userSubscriptionType)
                    // Each item gets its module's index in map order; no item key is passed.
                    lazyListScope.item(content = composableLambdaInstance(-1252879123, true, moduleItem))
                }
            }
        }
    }
}

/*
 * Packs many small Compose and networking bodies behind one two-argument function object, each
 * chosen by switchId and fed by the two captured values. The generic invoke routes its arguments
 * by switchId: ids 1 and 3 go to the measuring overload, 14 and 15 to buildUrl, a few ids handle
 * scrolling, equality, selection and paging directly, and every other id is treated as a
 * composable call with a Composer and changed flags. The composable overload emits UI nodes by
 * hand through the Composer, and ids it has no case for fall through to railHeader. The measuring
 * overload for id 1 builds a new instance with id 0, so the two ids work as a pair: one
 * subcomposes and the other runs the captured content inside the box scope.
 */
package app.ui.compose

import actions.ActionLambda
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupLayout
import app1001.common.domain.model.subscription.ActivateSubscriptionRequest
import app1001.common.domain.model.subscription.PremiumContentType
import com.brightcove.player.event.EventListener
import com.brightcove.player.view.BaseVideoView
import com.google.accompanist.pager.PagerState
import app.api.endpoints.FavoritesApi
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.URLBuilder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import menu.DrawableIcon
import overlay.CloseButton
import pager.ScrollToPageLambda
import player.CountdownEffect
import player.PlayIconLambda
import player.PlayerOverlayContent
import player.PlayerUiModel
import rail.LiveIndicator
import rail.SeeAllClickLambda
import rail.railUiState
import railstate.RailUiState
import subscription.ButtonContents
import tabs.TabItem
import theme.AppSurface
import app.systemui.Dimens
import tv.app1001.android.R

/**
 * Lambdas of arity two merged into one class; [switchId] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class ContentLambda(
    val switchId: Int,
    val capture1: Any?,
    val capture2: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Reorders the arguments so the function lands in capture1 and the content value in capture2,
     * the layout that bodies such as switch 0 read (a Function3 from capture1, its argument from
     * capture2).
     */
    constructor(content: Any?, function: Function3<*, *, *, *>, switchId: Int) : this(switchId, function, content)

    /**
     * Builds a rail header row: a title area and, when the state asks for it, a styled see-all
     * link wired to capture2. capture1 must be a State<RailUiState> and capture2 a one-argument
     * function; any other type fails with ClassCastException at the casts below.
     */
    private fun railHeader(composer: Composer, changed: Int) {
        // Compose's usual skip check: when the changed flags report no parameter change and the
        // composer can skip, the group is left as last composed and nothing below runs.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = androidx.compose.foundation.layout.d_2.f(Modifier)
        val horizontal = Dimens.spacingHorizontal
        val vertical = Dimens.spacingVertical
        // PaddingValues takes start, top, end and bottom in that order, so the horizontal value
        // goes on both sides and the vertical value on top and bottom.
        val paddedModifier = modifier.padding(PaddingValues(horizontal, vertical, horizontal, vertical))
        val state = capture1 as State<RailUiState>
        // The row's arrangement depends on whether see-all is shown, read through railUiState
        // rather than straight from state.value.
        val arrangement = if (railUiState(state).showSeeAll) a0.o_2.g else a0.o_2.a
        val alignment = eh.i_2.R
        val onSeeAll = capture2 as Function1<Any?, Any?>
        val rowPolicy = a0.c1_2.a(arrangement, alignment, composer, 48)
        // Key hash, local map and materialized modifier are read before the node starts, so they
        // describe the position where the row node is inserted.
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(paddedModifier)
        val factory = ComposeUiNode.Constructor
        // The applier check is done once and its result reused for the nested node in the live
        // branch.
        val hasValidApplier = composer.applier is Applier<*>
        if (!hasValidApplier) invalidApplier()
        // Node emission: a reusable node is created while the composer is inserting and reused
        // otherwise; the Updater.set calls that follow write into the node on insert or when a
        // value differs from the last one, and each start here needs one matching endNode.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        val rowScope = RowScopeInstance
        // Three mutually exclusive title branches, each in its own replace group with a distinct
        // key so switching branches replaces the old content instead of reconciling it. Example: a
        // live rail with two items takes the first branch even with an empty title; a non-live
        // rail titled News with items takes the second; any rail with no items takes the empty
        // third.
        if (railUiState(state).rail.isLiveContent && !state.value.items.isEmpty()) {
            composer.startReplaceGroup(1565640196)
            // A nested row node, so the live indicator and the title form one child of the header
            // row.
            val innerPolicy = a0.c1_2.a(a0.o_2.g(10f), eh.i_2.Q, composer, 6)
            val innerKeyHash = composer.compoundKeyHash
            val innerLocalMap = composer.currentCompositionLocalMap
            val innerModifier = composer.materialize(Modifier)
            if (!hasValidApplier) invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(innerPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(innerLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(innerKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).set(innerModifier, ComposeUiNode.SetModifier)
            LiveIndicator(composer, 0)
            kotlin.jvm.internal.k_2.O(
                state.value.rail.title, 0L, null, null,
                rowScope.weight(androidx.compose.foundation.layout.d_2.v(Modifier, null, 3), 0.8f, false),
                2, 1, composer, 1769472, 14,
            )
            composer.endNode()
            composer.endReplaceGroup()
        } else if (state.value.rail.title.length > 0 && !state.value.items.isEmpty()) {
            composer.startReplaceGroup(1566292281)
            // The title gets weight 0.8 with fill false, taking a share of the row's width without
            // being stretched to fill it.
            kotlin.jvm.internal.k_2.O(
                state.value.rail.title, 0L, null, null,
                rowScope.weight(androidx.compose.foundation.layout.d_2.v(Modifier, null, 3), 0.8f, false),
                2, 1, composer, 1769472, 14,
            )
            composer.endReplaceGroup()
        } else {
            // An empty group is still started and ended, so this position in the slot table holds
            // a group whichever branch ran.
            composer.startReplaceGroup(1566676681)
            composer.endReplaceGroup()
        }
        // This outer group is emitted even when see-all is hidden, so the group structure after
        // the title keeps the same shape.
        composer.startReplaceGroup(-365102374)
        if (state.value.showSeeAll) {
            composer.startReplaceGroup(-365099519)
            val builder = AnnotatedString.Builder()
            composer.startReplaceGroup(-365097844)
            // pushStyle returns an index, and popping it in finally keeps the builder's style
            // stack balanced even if the string lookup throws.
            val styleIndex = builder.pushStyle(
                SpanStyle(
                    color = g2.z0_2.s(composer).c(),
                    fontSize = 18.sp,
                    fontWeight = s2.d0_2.p,
                ),
            )
            try {
                builder.append(y6.c_2.b(R.string.seeAll, composer, 0))
            } finally {
                builder.pop(styleIndex)
            }
            composer.endReplaceGroup()
            val seeAllText = builder.toAnnotatedString()
            composer.endReplaceGroup()
            composer.startReplaceGroup(-365080877)
            // The click lambda is rebuilt only when onSeeAll or the state object changes;
            // otherwise the remembered instance is reused, so the link does not get a new lambda
            // on each recomposition.
            val invalid = composer.changed(onSeeAll) or composer.changed(state)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = SeeAllClickLambda(onSeeAll, state, 0)
                composer.updateRememberedValue(onClick)
            }
            val onClickAction = onClick as Function1<Any?, Any?>
            composer.endReplaceGroup()
            ag.e_2.r(seeAllText, null, null, false, 0, 0, null, onClickAction, composer, 0, 126)
        }
        composer.endReplaceGroup()
        // Closes the header row node; the nested live node was closed inside its own branch, so
        // each startReusableNode here has exactly one endNode.
        composer.endNode()
    }

    /**
     * Fills in a request for switch 14 or for the favorites branch, changing urlBuilder. Both
     * branches end by passing the HttpRequestBuilder from capture1 to qh.i0_2.q, after the path
     * and any body are in place.
     */
    fun buildUrl(urlBuilder: URLBuilder, it: URLBuilder) {
        when (this.switchId) {
            14 -> {
                // Adds the subscription path through sb.a.b0 before the body is built; capture2
                // must be an ActivateSubscriptionRequest.
                sb.a.b0(urlBuilder, arrayOf("svod/subscription"))
                val request = capture2 as ActivateSubscriptionRequest
                // The JSON body copies six request fields, and each key string becomes a field
                // name on the wire, so renaming one here changes what is sent.
                val body = buildJsonObject {
                    put("productId", request.productId)
                    put("purchaseTime", request.purchaseTime)
                    put("purchaseToken", request.purchaseToken)
                    put("sourceId", request.sourceId)
                    put("signature", request.signature)
                    put("source", request.source)
                }
                val requestBuilder = capture1 as HttpRequestBuilder
                requestBuilder.setBody(body)
                qh.i0_2.q(requestBuilder)
            }
            else -> {
                // The favorites branch sets no body: it takes locale from the FavoritesApi in
                // capture2, passes it under the name locale to urlBuilder.j.d, then adds the
                // favorites path.
                urlBuilder.j.d("locale", (capture2 as FavoritesApi).locale)
                sb.a.b0(urlBuilder, arrayOf("svod/accounts/favorites"))
                qh.i0_2.q(capture1 as HttpRequestBuilder)
            }
        }
    }

    /**
     * Routes the two arguments by switchId and casts them to what each body expects; an argument
     * of the wrong type throws ClassCastException. Ids 1, 3 and 16 return a value, and every other
     * branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.switchId) {
            1, 3 -> return invoke(p1 as SubcomposeMeasureScope, p2 as Constraints)
            // Scrolls by a running total: p1 is the new absolute value and capture1 holds how much
            // has been applied so far. Only the part scrollBy actually consumed is added, so an
            // unconsumed remainder is asked for again on the next call. Example: previous 10 and
            // p1 25 give a delta of 15; if scrollBy consumes 12, previous becomes 22, and a later
            // p1 of 30 asks for 8.
            5 -> {
                val value = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val previous = capture1 as Ref.FloatRef
                val delta = value - previous.element
                val consumed = (capture2 as ScrollScope).scrollBy(delta)
                previous.element += consumed
                return Unit
            }
            14, 15 -> {
                buildUrl(p1 as URLBuilder, p2 as URLBuilder)
                return Unit
            }
            // True only when both arguments equal the captured values pairwise, the first with
            // capture1 and the second with capture2, using the equals of their runtime types.
            16 -> {
                val first = p1 as zg.m_2
                val second = p2 as zg.m_2
                return first == (capture1 as zg.b_2) && second == (capture2 as zg.b_2)
            }
            // The code goes to the capture1 callback first and the index is stored in the capture2
            // state after, so the callback runs while the state still holds the previous index.
            20 -> {
                val code = p1 as String
                val index = (p2 as Number).toInt()
                (capture1 as Function1<String, Any?>).invoke(code)
                (capture2 as MutableState<Int>).value = index
                return Unit
            }
            // Starts a coroutine in capture1 that runs ScrollToPageLambda for the page on the
            // capture2 pager state; launch returns at once, so the scroll completes after this
            // call has returned.
            21 -> {
                val page = (p1 as Number).toInt()
                p2 as TabItem
                (capture1 as CoroutineScope).launch(block = ScrollToPageLambda(capture2 as PagerState, page, null))
                return Unit
            }
            else -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * Composable bodies: each case starts with the skip check and then reads its captures; ids
     * with no case here run railHeader.
     */
    fun invoke(composer: Composer, changed: Int) {
        when (this.switchId) {
            // Paired with measure case 1: capture1 is the content that takes the box scope, and
            // capture2 is the BoxWithConstraintsScopeImpl built there for this pass.
            0 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (capture1 as Function3<Any?, Any?, Any?, Any?>).invoke(capture2 as BoxWithConstraintsScopeImpl, composer, 0)
            }
            // Composes one lazy-layout item, found again by its key so an item keeps its content
            // when others are inserted or removed before it.
            2 -> {
                var available = true
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val contentFactory = capture1 as LazyLayoutItemContentFactory
                val itemProvider = contentFactory.itemProvider.invoke() as LazyLayoutItemProvider
                val itemContent = capture2 as LazyLayoutItemContentFactory.CachedItemContent
                // The cached index is trusted only while it is in range and still maps to the same
                // key; otherwise the key is searched for. Example: cached 5 with 4 items forces a
                // search; if the key is now at 2, 2 is cached; if it is gone, getIndex gives -1
                // and lastKnownIndex stays 5.
                var index = itemContent.lastKnownIndex
                val itemCount = itemProvider.itemCount
                val key = itemContent.key
                if (index >= itemCount || itemProvider.getKey(index) != key) {
                    index = itemProvider.getIndex(key)
                    if (index != -1) {
                        itemContent.lastKnownIndex = index
                    }
                }
                if (index == -1) {
                    available = false
                }
                // Reusable group keyed 207 with available as its data: when the item is gone, the
                // group is deactivated instead of removed, so its slots can be reused if the item
                // comes back.
                composer.startReusableGroup(207, available)
                val activeChanged = composer.changed(available)
                composer.startReplaceGroup(-869707859)
                if (available) {
                    composer.startReplaceGroup(-2120139493)
                    androidx.compose.foundation.lazy.layout.a.g(
                        itemProvider, contentFactory.saveableStateHolder, index, itemContent.key, composer, 0,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.deactivateToEndGroup(activeChanged)
                }
                composer.endReplaceGroup()
                composer.endReusableGroup()
                // The remembered callback is rebuilt only for a new itemContent instance and is
                // passed, with the item key, to ag.e_2.x.
                val invalid = composer.changedInstance(itemContent)
                var effect = composer.rememberedValue()
                if (invalid || effect === Composer.Empty) {
                    effect = r.h0_2(itemContent, 16)
                    composer.updateRememberedValue(effect)
                }
                ag.e_2.x(key, effect as Function1<Any?, Any?>, composer)
            }
            // Stores what aj.g0_2.L1 returns into holder.b before capture1 runs with the holder,
            // so that call already sees the new value.
            4 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val holder = capture2 as d0.g1_2
                val stateHolder = aj.g0_2.L1(composer)
                holder.b.value = stateHolder
                (capture1 as Function3<Any?, Any?, Any?, Any?>).invoke(holder, composer, 0)
            }
            // Popup content node: given a remembered callback tied to popupState and drawn at
            // alpha 0 while popupState.M holds false, which keeps the node measured and placed but
            // invisible.
            6 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val semanticsModifier = Modifier.semantics(false, n0.q3_2.o)
                val popupState = capture1 as q0.g_2
                // Remembered per popupState instance, so a new state object yields a new callback.
                val invalid = composer.changedInstance(popupState)
                var onSize = composer.rememberedValue()
                if (invalid || onSize === Composer.Empty) {
                    onSize = q0.c_2(popupState, 1)
                    composer.updateRememberedValue(onSize)
                }
                val popupModifier = androidx.compose.ui.layout.a.l(semanticsModifier, onSize as Function1<Any?, Any?>)
                    .alpha(if (popupState.M.value as Boolean) 1.0f else 0.0f)
                // The content comes from d1.c_2.c with a fixed key and a lambda over the capture2
                // state, and it runs inside the node emitted below.
                val content = d1.c_2.c(1347607057, q0.d_2(capture2 as State<*>, 0), composer)
                val stackPolicy = v.g1_2.g
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(popupModifier)
                val factory = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) invalidApplier()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(stackPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                content.invoke(composer, 6)
                composer.endNode()
            }
            // Dialog box node: capture1 is the caller's modifier, passed through d_2.q and then
            // given semantics built from the localized pane title; capture2 is the content
            // composed inside.
            7 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val paneTitle = androidx.compose.material3.internal.a.e(R.string.m3c_dialog, composer)
                val sizeModifier = androidx.compose.foundation.layout.d_2.q(
                    capture1 as Modifier, s0.b_2.a_2, 0.0f, s0.b_2.b, 10,
                )
                // The semantics block depends only on the title string, so it is rebuilt only when
                // that string changes.
                val invalid = composer.changed(paneTitle)
                var semanticsBlock = composer.rememberedValue()
                if (invalid || semanticsBlock === Composer.Empty) {
                    semanticsBlock = v.i1_2(paneTitle, 1)
                    composer.updateRememberedValue(semanticsBlock)
                }
                val dialogModifier = sizeModifier.then(Modifier.semantics(false, semanticsBlock as Function1<Any?, Any?>))
                val content = capture2 as Function2<Composer, Int, Any?>
                // The true argument asks the box policy to pass minimum constraints on to its
                // content, unlike the false used by the other boxes here.
                val boxPolicy = maybeCachedBoxMeasurePolicy(eh.i_2.x, true)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(dialogModifier)
                val factory = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) invalidApplier()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                content.invoke(composer, 0)
                composer.endNode()
            }
            // Row node padded by the capture2 PaddingValues; the capture1 content runs with
            // RowScopeInstance, so it can use row-only modifiers such as weight.
            8 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val rowModifier = androidx.compose.foundation.layout.d_2.a(Modifier, s0.g_2.b, s0.g_2.c)
                    .padding(capture2 as PaddingValues)
                val arrangement = a0.o_2.e
                val alignment = eh.i_2.R
                val content = capture1 as Function3<Any?, Any?, Any?, Any?>
                val rowPolicy = a0.c1_2.a(arrangement, alignment, composer, 54)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(rowModifier)
                val factory = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) invalidApplier()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                content.invoke(RowScopeInstance, composer, 6)
                composer.endNode()
            }
            9 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                a0.a.x(capture1)
                throw NullPointerException()
            }
            // The capture2 content is shown only while the flag in capture1 is true; when it turns
            // false the group is deactivated, not dropped, so the content's slots stay available
            // for when it turns true again, following the same reusable-group pattern as the lazy
            // item case.
            10 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val visible = (capture1 as d2.y_2).f.value as Boolean
                val content = capture2 as Function2<Composer, Int, Any?>
                composer.startReusableGroup(207, visible)
                val activeChanged = composer.changed(visible)
                composer.startReplaceGroup(-869707859)
                if (visible) {
                    content.invoke(composer, 0)
                } else {
                    composer.deactivateToEndGroup(activeChanged)
                }
                composer.endReplaceGroup()
                composer.endReusableGroup()
            }
            // The remembered action v.w0_2 is built from the selection state and the items array,
            // and it is rebuilt only when the array instance changes, not when its contents do.
            11 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val label = z2.a.a
                val items = capture1 as Array<Any?>
                val invalid = composer.changedInstance(items)
                val selection = capture2 as MutableIntState
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = v.w0_2(21, selection, items)
                    composer.updateRememberedValue(onClick)
                }
                n0.t3_2.a(label, onClick as Function0<Any?>, null, null, null, null, 0L, 0L, null, composer, 6, 508)
            }
            // Same shape as case 6 but driven by the PopupLayout: alpha stays 0 until
            // canCalculatePosition is true, so the popup is measured and placed before it can be
            // seen.
            12 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val semanticsModifier = Modifier.semantics(false, n2.y_2.P)
                val popupLayout = capture1 as PopupLayout
                val invalid = composer.changedInstance(popupLayout)
                var onSize = composer.rememberedValue()
                if (invalid || onSize === Composer.Empty) {
                    onSize = d3.e_2(popupLayout, 1)
                    composer.updateRememberedValue(onSize)
                }
                val popupModifier = androidx.compose.ui.layout.a.l(semanticsModifier, onSize as Function1<Any?, Any?>)
                    .alpha(if (popupLayout.canCalculatePosition) 1.0f else 0.0f)
                val content = d1.c_2.c(606497925, q0.d_2(capture2 as State<*>, 4), composer)
                val stackPolicy = v.g1_2.i
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(popupModifier)
                val factory = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) invalidApplier()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(stackPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                content.invoke(composer, 6)
                composer.endNode()
            }
            // Calls capture1.b with capture2; the 8 passed as changed flags is fixed and does not
            // forward this call's changed value.
            13 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (capture1 as m5.f_2).b.invoke(capture2 as k5.l_2, composer, 8)
            }
            // The icon is looked up by name at runtime: getIdentifier returns 0 when no drawable
            // has that name, and any exception also leaves the placeholder. Example: a
            // drawableName that names no drawable gives 0, so icon_placeholder is drawn.
            17 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val iconModifier = androidx.compose.foundation.layout.d_2.n(Modifier, 24f)
                val context = capture1 as Context
                val icon = capture2 as DrawableIcon
                val drawableName = icon.drawableName
                var drawableId = R.drawable.icon_placeholder
                try {
                    val foundId = context.resources.getIdentifier(drawableName, "drawable", context.packageName)
                    if (foundId != 0) {
                        drawableId = foundId
                    }
                } catch (e: Exception) {
                    // keeps the placeholder drawable
                }
                n0.z3_2.a(ym.f_2.X1(drawableId, composer, 0), icon.contentDescription, iconModifier, 0L, composer, 392, 8)
            }
            // The capture2 content is composed only when capture1 is not isOsn; otherwise nothing
            // is emitted.
            18 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                if (!(capture1 as PremiumContentType).isOsn) {
                    (capture2 as Function2<Composer, Int, Any?>).invoke(composer, 0)
                }
            }
            // The clear button exists only while the text field holds text; with empty text
            // nothing is emitted, not even the surrounding box.
            19 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                if ((capture1 as TextFieldValue).text.length > 0) {
                    val boxModifier = Modifier.background(g2.z0_2.s(composer).j(), h0.g_2.a)
                    val onClear = capture2 as Function1<Any?, Any?>
                    val boxPolicy = maybeCachedBoxMeasurePolicy(eh.i_2.x, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val clearIcon = ag.e_2.f2()
                    val tint = g2.z0_2.s(composer).e()
                    val iconModifier = androidx.compose.foundation.layout.d_2.n(Modifier.padding(2.dp), 16f)
                    composer.startReplaceGroup(-17619773)
                    // The click action is remembered per onClear instance, so a new callback from
                    // the caller rebuilds it.
                    val invalid = composer.changed(onClear)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = f2.d1_2(21, onClear)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as Function0<Any?>
                    composer.endReplaceGroup()
                    n0.z3_2.b(
                        clearIcon, "clear text",
                        androidx.compose.foundation.a.m(iconModifier, false, null, onClickAction, 7),
                        tint, composer, 48, 0,
                    )
                    composer.endNode()
                }
            }
            // Player overlay: keeps the play icon and the countdown in remembered int states,
            // registers play and pause listeners on the video view's event emitter, hands the
            // countdown to an effect and draws PlayerOverlayContent inside an AppSurface.
            22 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val player = capture1 as PlayerUiModel
                val playbackState = m5.i_2.W0(player.playbackState, composer)
                val progress = m5.i_2.W0(player.progress, composer)
                composer.startReplaceGroup(-1220247187)
                // Remembered without keys, so the icon state starts at ic_play once and keeps its
                // value across recompositions of this slot.
                var iconState = composer.rememberedValue()
                if (iconState === Composer.Empty) {
                    iconState = mutableIntStateOf(R.drawable.ic_play)
                    composer.updateRememberedValue(iconState)
                }
                val playIcon = iconState as MutableIntState
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1220244229)
                var countdownState = composer.rememberedValue()
                if (countdownState === Composer.Empty) {
                    // The countdown starts at 330 once per slot; CountdownEffect below is given
                    // this state object.
                    countdownState = mutableIntStateOf(330)
                    composer.updateRememberedValue(countdownState)
                }
                val countdown = countdownState as MutableIntState
                composer.endReplaceGroup()
                val view = capture2 as BaseVideoView
                val eventEmitter = view.eventEmitter
                composer.startReplaceGroup(-1220241474)
                var onPlay = composer.rememberedValue()
                // The listener is registered only in the branch that first creates the handler, so
                // a recomposition does not add another didPlay listener; the handler is a
                // PlayIconLambda built around playIcon.
                if (onPlay === Composer.Empty) {
                    onPlay = PlayIconLambda(playIcon, 0)
                    composer.updateRememberedValue(onPlay)
                    val playHandler = onPlay as Function1<Any?, Any?>
                    eventEmitter.on("didPlay", EventListener { playHandler.invoke(it) })
                }
                composer.endReplaceGroup()
                val pauseEmitter = view.eventEmitter
                composer.startReplaceGroup(-1220237603)
                var onPause = composer.rememberedValue()
                // The same once-only registration for didPause, with a second PlayIconLambda
                // variant over the same icon state.
                if (onPause === Composer.Empty) {
                    onPause = PlayIconLambda(playIcon, 1)
                    composer.updateRememberedValue(onPause)
                    val pauseHandler = onPause as Function1<Any?, Any?>
                    pauseEmitter.on("didPause", EventListener { pauseHandler.invoke(it) })
                }
                composer.endReplaceGroup()
                // The current countdown value is the first argument of ag.e_2.H, alongside a
                // CountdownEffect over the player and the countdown state, so each new value is
                // passed in on recomposition.
                ag.e_2.H(countdown.intValue, CountdownEffect(player, countdown, null), composer)
                // PlayerOverlayContent receives everything built above: the two W0 results, the
                // player, the icon state, the view and the countdown.
                AppSurface(
                    null, null,
                    d1.c_2.c(
                        1992156811,
                        PlayerOverlayContent(playbackState, player, progress, playIcon, view, countdown),
                        composer,
                    ),
                    composer, 384, 3,
                )
            }
            // Row padded by 16 dp holding one control; its ActionLambda over the action and the
            // selection is rebuilt only when the action changes, not when the selection state
            // object does.
            23 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val rowModifier = androidx.compose.foundation.layout.d_2.f(Modifier).padding(16.dp)
                val arrangement = a0.o_2.e
                val action = capture1 as qg.g_2
                val selection = capture2 as MutableState<*>
                val rowPolicy = a0.c1_2.a(arrangement, eh.i_2.Q, composer, 6)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(rowModifier)
                val factory = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) invalidApplier()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                composer.startReplaceGroup(1723592288)
                val invalid = composer.changed(action)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = ActionLambda(action, selection, 3)
                    composer.updateRememberedValue(onClick)
                }
                val onClickAction = onClick as Function0<Any?>
                composer.endReplaceGroup()
                ym.f_2.d(
                    onClickAction, null, false, null, null, null, null, null, null,
                    ButtonContents.label, composer, 805306368, 510,
                )
                composer.endNode()
            }
            // Box aligned by eh.i_2.K around a CloseButton; capture1 is the box modifier and
            // capture2 the callback handed to the button.
            24 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val boxModifier = capture1 as Modifier
                val alignment = eh.i_2.K
                val onClick = capture2 as Function0<Any?>
                val boxPolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(boxModifier)
                val factory = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) invalidApplier()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                CloseButton(onClick, composer, 0)
                composer.endNode()
            }
            // Same clear control as case 19, but the text arrives as a plain String and f2.d1_2
            // gets 22 instead of 21.
            25 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                if ((capture1 as String).length > 0) {
                    val boxModifier = Modifier.background(g2.z0_2.s(composer).j(), h0.g_2.a)
                    val onClear = capture2 as Function1<Any?, Any?>
                    val boxPolicy = maybeCachedBoxMeasurePolicy(eh.i_2.x, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val clearIcon = ag.e_2.f2()
                    val tint = g2.z0_2.s(composer).e()
                    val iconModifier = androidx.compose.foundation.layout.d_2.n(Modifier.padding(2.dp), 16f)
                    composer.startReplaceGroup(-979414437)
                    val invalid = composer.changed(onClear)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = f2.d1_2(22, onClear)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as Function0<Any?>
                    composer.endReplaceGroup()
                    n0.z3_2.b(
                        clearIcon, "clear text",
                        androidx.compose.foundation.a.m(iconModifier, false, null, onClickAction, 7),
                        tint, composer, 48, 0,
                    )
                    composer.endNode()
                }
            }
            // Runs capture1 with capture2 as its first argument and changed flags of 0.
            26 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (capture1 as Function3<Any?, Any?, Any?, Any?>).invoke(capture2 as a0.f1_2, composer, 0)
            }
            // Nothing is emitted when the label id is null; otherwise ym.f_2.y gets capture2 and
            // label content built from the resource id.
            27 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val labelId = capture1 as Int?
                if (labelId != null) {
                    val onClick = capture2 as Function0<Any?>
                    val resId = labelId.toInt()
                    ym.f_2.y(
                        onClick, null, null,
                        d1.c_2.c(902285855, n0.h8_2(resId, 4), composer),
                        composer, 805306368, 510,
                    )
                }
            }
            else -> railHeader(composer, changed)
        }
    }

    /**
     * Measuring bodies reached from invoke for ids 1 and 3; id 3, and any id other than 1, takes
     * the lazy-layout path.
     */
    fun invoke(measureScope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        when (this.switchId) {
            1 -> {
                // The scope exposes this pass's constraints to the content. The content runs in a
                // new instance with id 0 and is subcomposed under the fixed slot Unit, so each
                // pass recomposes the same slot with the new scope, and the capture2 policy then
                // measures the children this produces.
                val scope = BoxWithConstraintsScopeImpl(measureScope, constraints)
                val content = ContentLambda(0, capture1 as Function3<*, *, *, *>, scope)
                val measurables = measureScope.subcompose(Unit, composableLambdaInstance(-1945019079, true, content))
                return (capture2 as MeasurePolicy).measure(measureScope, measurables, constraints)
            }
            else -> {
                // Lazy path: wraps the measure scope with the item factory from capture1 and hands
                // it, with the constraints, to the capture2 function, whose result must be a
                // MeasureResult or the cast throws.
                val scope = LazyLayoutMeasureScopeImpl(capture1 as LazyLayoutItemContentFactory, measureScope)
                return (capture2 as Function2<Any?, Any?, Any?>).invoke(scope, constraints) as MeasureResult
            }
        }
    }
}

/*
 * Stores the arguments of one of two call sites and runs the matching one when invoked. With kind
 * 0, built from screen slots, it works as a subcompose measure policy. It subcomposes and measures
 * the top bar, snackbar, floating button, bottom bar and main content in that order, derives their
 * heights and the button position, and returns a layout whose placement is left to
 * ScaffoldPlaceLambda. With kind 1, built from subscription data, it replays
 * SubscriptionViews.subscriptionDetails with a composer. The fields are shared by both kinds, so
 * each field's meaning depends on which constructor filled it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.screens

import app.animation.ComposeHelpersKt
import androidx.compose.runtime.updateChangedFlags
import app.subscription.SubscriptionViews
import androidx.compose.runtime.Composer
import app.ui.insets.ContentInsets
import app.ui.lambda.ComposableLambdaHolder
import app.ui.layout.MeasurableItem
import app.ui.layout.MeasuredItem
import app.ui.layout.SubcomposeScope
import app.ui.unit.Direction
import app.ui.unit.LayoutConstraints
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.subscription.Subscription

@Suppress("UNCHECKED_CAST")
class ScaffoldLambda : Function2<Any?, Any?, Any> {
    /**
     * Chooses the branch in invoke; the layout constructor sets 0 and the subscription constructor
     * sets 1.
     */
    val kind: Int
    /**
     * Top bar slot for kind 0; the subscription for kind 1.
     */
    val primarySlot: Any?
    val secondarySlot: Any?
    val showBanner: Boolean
    /**
     * Floating button slot for kind 0; the grace period status for kind 1.
     */
    val tertiarySlot: Any?
    val fabSlot: Function<*>
    /**
     * Holds the content insets for kind 0 and the second callback for kind 1.
     */
    val snackbarState: Any?
    val contentSlot: Function<*>
    /**
     * Button position code for kind 0, read by the positioning branch; the changed mask for kind
     * 1.
     */
    val variant: Int

    /**
     * Captures subscription data and three callbacks for a later call to subscriptionDetails;
     * changed is stored in variant.
     */
    constructor(
        subscription: Subscription,
        text: String,
        enabled: Boolean,
        status: GracePeriodStatus,
        onFirst: () -> Unit,
        onSecond: () -> Unit,
        onThird: () -> Unit,
        changed: Int
    ) {
        kind = 1
        primarySlot = subscription
        secondarySlot = text
        showBanner = enabled
        tertiarySlot = status
        fabSlot = onFirst
        snackbarState = onSecond
        contentSlot = onThird
        variant = changed
    }

    /**
     * The bottom bar is stored in fabSlot, the insets in snackbarState and the docked flag in
     * showBanner; invoke reads them back from those same fields.
     */
    constructor(
        topBar: Function2<Composer, Int, Unit>,
        snackbar: Function2<Composer, Int, Unit>,
        fab: Function2<Composer, Int, Unit>,
        fabPosition: Int,
        fabDocked: Boolean,
        insets: ContentInsets,
        bottomBar: Function2<Composer, Int, Unit>,
        content: Function3<Any?, Composer, Int, Unit>
    ) {
        kind = 0
        primarySlot = topBar
        secondarySlot = snackbar
        tertiarySlot = fab
        variant = fabPosition
        showBanner = fabDocked
        snackbarState = insets
        fabSlot = bottomBar
        contentSlot = content
    }

    /**
     * For kind 0, a and b are a subcompose scope and constraints; for kind 1, a is a composer and
     * b is unused. The return value is the layout result or Unit.
     */
    override fun invoke(a: Any?, b: Any?): Any {
        return when (kind) {
            0 -> {
                // Measures every slot of the screen layout and returns the placement result.
                val scope = a as SubcomposeScope
                val constraints = (b as LayoutConstraints).value
                // The layout always reports the incoming maximum width and height as its own size.
                val layoutWidth = LayoutConstraints.maxWidth(constraints)
                val layoutHeight = LayoutConstraints.maxHeight(constraints)
                // looseConstraints measure the top and bottom bars directly and serve as the base
                // for the snackbar, button and body constraints.
                val looseConstraints = LayoutConstraints.copy(constraints, 0, 0, 0, 0, 10)

                // The order of subcomposition matters: fabInfo feeds the bottom bar content, and
                // the measured bars and bottom bar height feed the body content.
                val topBarMeasurables: List<*> =
                    scope.subcompose(ScaffoldSlot.TopBar, primarySlot as Function2<Composer, Int, Unit>)
                val topBarPlaceables = ArrayList<Any?>(topBarMeasurables.size)
                val topBarCount = topBarMeasurables.size
                for (index in 0 until topBarCount) {
                    topBarPlaceables.add((topBarMeasurables[index] as MeasurableItem).measure(looseConstraints))
                }
                // The tallest top bar child sets topBarHeight; an empty slot gives 0.
                val topBarHeight = largestBy(topBarPlaceables) { it.height }?.height ?: 0

                val snackbarMeasurables: List<*> =
                    scope.subcompose(ScaffoldSlot.Snackbar, secondarySlot as Function2<Composer, Int, Unit>)
                val insets = snackbarState as ContentInsets
                val snackbarPlaceables = ArrayList<Any?>(snackbarMeasurables.size)
                val snackbarCount = snackbarMeasurables.size
                for (index in 0 until snackbarCount) {
                    // Each snackbar child is measured with offsetConstraints given the negated sum
                    // of the left and right insets and the negated bottom inset, e.g. 16 + 16 and
                    // 24 give -32 and -24.
                    snackbarPlaceables.add(
                        (snackbarMeasurables[index] as MeasurableItem).measure(
                            ComposeHelpersKt.offsetConstraints(
                                -insets.left(scope, scope.layoutDirection) - insets.right(scope, scope.layoutDirection),
                                -insets.bottom(scope),
                                looseConstraints
                            )
                        )
                    )
                }
                // A height of 0 here later turns off the snackbar offset entirely.
                val snackbarHeight = largestBy(snackbarPlaceables) { it.height }?.height ?: 0

                val fabMeasurables: List<*> =
                    scope.subcompose(ScaffoldSlot.Fab, tertiarySlot as Function2<Composer, Int, Unit>)
                val fabPlaceables = ArrayList<Any?>(fabMeasurables.size)
                val fabCount = fabMeasurables.size
                for (index in 0 until fabCount) {
                    // Button children are measured with the same inset-adjusted constraints as the
                    // snackbar.
                    fabPlaceables.add(
                        (fabMeasurables[index] as MeasurableItem).measure(
                            ComposeHelpersKt.offsetConstraints(
                                -insets.left(scope, scope.layoutDirection) - insets.right(scope, scope.layoutDirection),
                                -insets.bottom(scope),
                                looseConstraints
                            )
                        )
                    )
                }
                // fabInfo stays null when the slot is empty or its largest width or height is 0; a
                // null value later removes the button offset.
                val fabInfo: FabLayoutInfo?
                if (!fabPlaceables.isEmpty()) {
                    // Width and height are maxima taken separately, so they may come from
                    // different children.
                    val fabWidth = largestBy(fabPlaceables) { it.width }?.width ?: 0
                    val fabHeight = largestBy(fabPlaceables) { it.height }?.height ?: 0
                    if (fabWidth != 0 && fabHeight != 0) {
                        // 0 puts the button at the start, 2 at the end, anything else centers it.
                        val fabLeft: Int
                        // Example with a width of 400, spacing of 16 px and a button width of 56:
                        // variant 0 gives 16 in left-to-right and 328 in right-to-left; variant 2
                        // mirrors this; any other variant centers the button at (400 - 56) / 2 =
                        // 172.
                        if (variant == 0) {
                            fabLeft = if (scope.layoutDirection == Direction.Ltr) {
                                scope.roundToPx(ScaffoldSpacing.fabSpacing)
                            } else {
                                layoutWidth - scope.roundToPx(ScaffoldSpacing.fabSpacing) - fabWidth
                            }
                        } else if (variant != 2) {
                            fabLeft = (layoutWidth - fabWidth) / 2
                        } else if (scope.layoutDirection != Direction.Ltr) {
                            fabLeft = scope.roundToPx(ScaffoldSpacing.fabSpacing)
                        } else {
                            fabLeft = layoutWidth - scope.roundToPx(ScaffoldSpacing.fabSpacing) - fabWidth
                        }
                        // Only the left edge and height are kept; the left edge is measured from
                        // the full layout width, not the inset area.
                        fabInfo = FabLayoutInfo(fabLeft, fabHeight)
                    } else {
                        fabInfo = null
                    }
                } else {
                    fabInfo = null
                }

                // The bottom bar content is built with fabInfo and the bottom bar slot, then
                // wrapped in a keyed ComposableLambdaHolder for subcomposition.
                val bottomBarContent = SlotContentLambda(5, fabInfo, fabSlot as Function2<Composer, Int, Unit>)
                val bottomBarMeasurables: List<*> = scope.subcompose(
                    ScaffoldSlot.BottomBar,
                    ComposableLambdaHolder(424088350, bottomBarContent, true)
                )
                val bottomBarPlaceables = ArrayList<Any?>(bottomBarMeasurables.size)
                val bottomBarCount = bottomBarMeasurables.size
                for (index in 0 until bottomBarCount) {
                    bottomBarPlaceables.add((bottomBarMeasurables[index] as MeasurableItem).measure(looseConstraints))
                }
                // Unlike the other heights, this one stays null when the bottom bar has no
                // children, and the offsets below treat null differently from 0.
                val bottomBarHeight: Int? = largestBy(bottomBarPlaceables) { it.height }?.height

                // Example with a button height of 56, spacing of 16 and a bottom inset of 24: with
                // no bottom bar the offset is 16 + 56 + 24 = 96; with an 80-high bar and
                // showBanner it is 80 + 28 = 108; with the same bar and no showBanner it is 56 +
                // 80 + 16 = 152.
                val fabOffsetFromBottom: Int? = if (fabInfo != null) {
                    val fabHeight = fabInfo.height
                    val base: Int
                    val extra: Int
                    if (bottomBarHeight == null) {
                        base = scope.roundToPx(ScaffoldSpacing.fabSpacing) + fabHeight
                        extra = insets.bottom(scope)
                    } else if (showBanner) {
                        base = bottomBarHeight
                        extra = fabHeight / 2
                    } else {
                        base = fabHeight + bottomBarHeight
                        extra = scope.roundToPx(ScaffoldSpacing.fabSpacing)
                    }
                    extra + base
                } else {
                    null
                }

                // The snackbar sits above the first non-null of the button offset, the bottom bar
                // height or the bottom inset; e.g. a 48-high snackbar over an 80-high bar with no
                // button gives 128.
                val snackbarOffsetFromBottom = if (snackbarHeight != 0) {
                    snackbarHeight + (fabOffsetFromBottom ?: bottomBarHeight ?: insets.bottom(scope))
                } else {
                    0
                }

                // The space left below the top bar, e.g. 800 - 64 = 736, goes into the body's
                // constraints.
                val bodyHeight = layoutHeight - topBarHeight
                // The body lambda captures the already measured bar placeables and the bottom bar
                // height, so those must exist before the body is subcomposed.
                val mainContent = LayoutContentLambda(
                    insets,
                    scope,
                    topBarPlaceables,
                    bottomBarPlaceables,
                    bottomBarHeight,
                    contentSlot as Function3<Any?, Composer, Int, Unit>,
                    1
                )
                val bodyMeasurables: List<*> = scope.subcompose(
                    ScaffoldSlot.MainContent,
                    ComposableLambdaHolder(-570781649, mainContent, true)
                )
                val bodyPlaceables = ArrayList<Any?>(bodyMeasurables.size)
                val bodyCount = bodyMeasurables.size
                for (index in 0 until bodyCount) {
                    bodyPlaceables.add(
                        (bodyMeasurables[index] as MeasurableItem).measure(
                            LayoutConstraints.copy(looseConstraints, 0, 0, 0, bodyHeight, 7)
                        )
                    )
                }
                // Measurement ends here; ScaffoldPlaceLambda positions every placeable list from
                // these precomputed heights and offsets.
                val placement = ScaffoldPlaceLambda(
                    bodyPlaceables,
                    topBarPlaceables,
                    snackbarPlaceables,
                    bottomBarPlaceables,
                    fabPlaceables,
                    topBarHeight,
                    layoutHeight,
                    snackbarOffsetFromBottom,
                    bottomBarHeight,
                    fabInfo,
                    fabOffsetFromBottom
                )
                scope.layout(layoutWidth, layoutHeight, emptyMap(), placement)
            }

            else -> {
                // The changed mask in variant gets its lowest bit set before updateChangedFlags,
                // and the int argument b goes unused.
                val composer = a as Composer
                SubscriptionViews.subscriptionDetails(
                    primarySlot as Subscription,
                    secondarySlot as String,
                    showBanner,
                    tertiarySlot as GracePeriodStatus,
                    fabSlot as () -> Unit,
                    snackbarState as () -> Unit,
                    contentSlot as () -> Unit,
                    composer,
                    updateChangedFlags(1 or variant)
                )
                // Unit is returned explicitly so this branch matches the Any return type.
                Unit
            }
        }
    }

    // Returns the first item with the greatest selected size, or null for an empty list.
    private inline fun largestBy(items: List<Any?>, selector: (MeasuredItem) -> Int): MeasuredItem? {
        // Ties keep the earlier item because the comparison is strict; heights [40, 56, 56] return
        // the second item.
        if (items.isEmpty()) {
            return null
        }
        var largest = items[0]
        var largestValue = selector(largest as MeasuredItem)
        val last = items.lastIndex
        // Without this guard, a single-item list would enter the loop at index 1 and read past its
        // end.
        if (1 <= last) {
            var index = 1
            while (true) {
                val candidate = items[index]
                val value = selector(candidate as MeasuredItem)
                if (largestValue < value) {
                    largestValue = value
                    largest = candidate
                }
                if (index == last) {
                    break
                }
                index++
            }
        }
        return largest as MeasuredItem?
    }
}

/*
 * One single-argument function class whose behaviour is fixed by an integer variant, with a shared
 * companion instance for each variant from 0 to 29. Depending on the variant, a call renames a
 * TrackEvent, reads a Genre's name, transforms a number, links constraint anchors, adds
 * placeholder rows to a lazy list, builds a themed CalendarView, tests a back-stack route, or
 * returns Unit or null. Each branch casts p1 to the type it expects, so an argument of another
 * type throws ClassCastException.
 */
package app.player.ui

import analytics.TrackEvent
import anchors.AnchorLinks
import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.CalendarView
import androidx.compose.foundation.lazy.LazyListScope
import app1001.common.domain.model.Genre
import constraint.ConstrainBlock
import kotlin.jvm.internal.Lambda
import navigation.BackStackEntry
import placeholder.PlaceholderItems
import tv.app1001.android.R

/**
 * The variant never changes after construction; any value not matched by an explicit branch falls
 * into the voucher contact-us renaming at the end.
 */
class ContentLambdas(
    val variant: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    // invoke for Function1<Param, Result>
    override fun invoke(p1: Any?): Any? = when (variant) {
        0, 4, 5, 6 -> {
            val genre = p1 as Genre
            genre.name
        }

        // Assignment is not an expression, so this branch, like the other renaming branches,
        // returns Unit.
        1 -> {
            val event = p1 as TrackEvent
            event.name = "subtitles.click"
        }

        2, 3, 20, 23 -> {

            // Numbers are truncated to Int first, so 7.9 becomes 7.
            val dp = (p1 as Number).toInt()
            // Variants 20 and 23 negate half the value using integer division, which truncates
            // toward zero: 9 gives -4 and -9 gives 4. Variants 2 and 3 return the value unchanged.
            when (variant) {
                20 -> -dp / 2
                23 -> -dp / 2
                else -> dp
            }
        }

        // Links the block's top, start and bottom to the matching edges of its parent; the end
        // edge is left unlinked.
        7 -> {
            val outerScope = p1 as ConstrainBlock
            val parentTop = outerScope.parent.top
            AnchorLinks.linkHorizontal(outerScope.top, parentTop)
            AnchorLinks.linkVertical(outerScope.start, outerScope.parent.start)
            AnchorLinks.linkHorizontal(outerScope.bottom, outerScope.parent.bottom)
            Unit
        }

        9 -> {
            val lazyListScope = p1 as LazyListScope
            // Adds a fixed 10 rows, each drawn by PlaceholderItems.item.
            lazyListScope.items(10, itemContent = PlaceholderItems.item)
            Unit
        }

        10 -> Unit
        11 -> Unit
        12 -> {
            val params = p1 as BackStackEntry
            // The check is case-sensitive because ignoreCase is false: a route containing "show"
            // or "movie" gives true, and one containing only "Show" gives false.
            val result = params.destination.route.toString().contains(
                "show",
                false
            ) || params.destination.route.toString().contains(
                "movie",
                false
            )
            result
        }

        13, 22 -> null
        14 -> {
            val event = p1 as TrackEvent
            event.name = "manage_sub_redeem_voucher"
        }

        15 -> {
            val event = p1 as TrackEvent
            event.name = "manage_sub_restore_subscription"
        }

        16 -> {
            val event = p1 as TrackEvent
            event.name = "manage_sub_restore_subscription_success"
        }

        8 -> {
            val ctx = p1 as Context
            // Wrapping the context makes the CalendarView pick up the attributes of
            // R.style.CalenderViewCustom instead of the plain context theme.
            val contextThemeWrapper = ContextThemeWrapper(ctx, R.style.CalenderViewCustom)
            CalendarView(contextThemeWrapper)
        }

        17 -> {
            val event = p1 as TrackEvent
            event.name = "manage_sub_restore_subscription_network_failure"
        }

        18, 19 -> Unit

        // Variants 21 and 24 negate the whole value, so 12 gives -12, unlike the halving in
        // variants 20 and 23.
        21 -> {
            val dp = (p1 as Number).toInt()
            -dp
        }

        24 -> {
            val dp = (p1 as Number).toInt()
            -dp
        }

        25 -> {
            val event = p1 as TrackEvent
            event.name = "voucher_screen_left"
        }

        26 -> {
            val event = p1 as TrackEvent
            event.name = "open_plans_page"
        }

        // Both variants set the same event name, so either companion instance tracks an identical
        // event.
        27, 28 -> {
            val event = p1 as TrackEvent
            event.name = "voucher_selected"
        }

        else -> {
            val event = p1 as TrackEvent
            event.name = "voucher_contact-us_clicked"
        }
    }

    /**
     * Shared instances, one per variant; callers reuse these, and the class keeps no state besides
     * the variant.
     */
    companion object {
        val constrainTopStart = ContentLambdas(7)
        val calendarView = ContentLambdas(8)
        val lazyColumnList = ContentLambdas(9)
        val assetNoop = ContentLambdas(10)
        val containerNoop = ContentLambdas(11)
        val showFilter = ContentLambdas(12)
        val nullProvider = ContentLambdas(13)
        val restoreSubscription = ContentLambdas(15)
        val restoreSuccess = ContentLambdas(16)
        val restoreNetworkFailure = ContentLambdas(17)
        val optionNoop = ContentLambdas(18)
        val optionNoop2 = ContentLambdas(19)
        val offsetNegateHalf = ContentLambdas(20)
        val offsetNegate2 = ContentLambdas(21)
        val nullProvider2 = ContentLambdas(22)
        val offsetNegateHalf2 = ContentLambdas(23)
        val offsetNegate3 = ContentLambdas(24)
        val voucherScreenLeft = ContentLambdas(25)
        val openPlansPage = ContentLambdas(26)
        val voucherSelected = ContentLambdas(27)
        val voucherSelected2 = ContentLambdas(28)
        val voucherContactUs = ContentLambdas(29)
        val offsetIdentity = ContentLambdas(2)
        val offsetIdentity2 = ContentLambdas(3)
        val genreNameItem = ContentLambdas(0)
        val genreNameItem2 = ContentLambdas(4)
        val genreNameItem3 = ContentLambdas(5)
        val genreNameItem4 = ContentLambdas(6)
        val subtitlesTrack = ContentLambdas(1)
        val voucherRedeem = ContentLambdas(14)
    }
}

/*
 * Two restart holders that each keep one composable's arguments and replay them when invoked with
 * a new Composer. One calls RatingBadge and the other calls k_2.q. Neither holds state beyond its
 * constructor values.
 */
package app.subscription.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app1001.common.domain.model.rating.Rating

class ParameterizedComposable(
    private val rating: Rating,
    private val clickable: Boolean,
    private val ratingUi: Int,
    private val modifier: Modifier,
    private val defaultColorResId: Int,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val default: Int
): (Composer, Int) -> Unit {
    /**
     * p1 is unused. changed gets its low bit set before updateChangedFlags, and the rating, flags,
     * modifier and callback are passed in the order they were stored.
     */
    override fun invoke(p0: Composer, p1: Int) {
        RatingBadge(
            this.rating,
            this.clickable,
            this.ratingUi,
            this.modifier,
            this.defaultColorResId,
            this.onClick,
            p0,
            updateChangedFlags(this.changed or 1),
            this.default
    )
    }
}

class OptionComposable(
    private val label: Int,
    private val secondaryLabel: Int?,
    private val icon: Int,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val changed: Int,
    private val default: Int
): (Composer, Int) -> Unit {
    /**
     * Same replay as above. secondaryLabel may be null and is forwarded as it is.
     */
    override fun invoke(p0: Composer, p1: Int) {
        kotlin.jvm.internal.k_2.q(
            this.label,
            this.secondaryLabel,
            this.icon,
            this.selected,
            this.onClick,
            this.onSecondaryClick,
            p0,
            updateChangedFlags(this.changed or 1),
            this.default
        )
    }
}

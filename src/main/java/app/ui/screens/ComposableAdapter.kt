/*
 * Replays one of two composable content functions with captured colors, flag and slot, acting as a
 * restart lambda that takes a composer and ignores its own int. A variant of 0 sends the call to
 * GetSubscriptionByPlanContinuation.content with a three-argument slot. Any other variant sends it
 * to ColoredSlot.content with a two-argument slot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.screens

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
class ComposableAdapter(
    val firstColor: Long,
    val secondColor: Long,
    val flag: Boolean,
    val content: Function<*>,
    val index: Int,
    val variant: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The stored index has its lowest bit set before updateChangedFlags in both branches, so
        // both callees receive the same changed mask; only the cast of content differs.
        when (variant) {
            0 -> GetSubscriptionByPlanContinuation.content(
                firstColor,
                secondColor,
                flag,
                content as Function3<Any, Boolean, Composer, Unit>,
                composer,
                updateChangedFlags(index or 1)
            )

            else -> ColoredSlot.content(
                firstColor,
                secondColor,
                flag,
                content as Function2<Composer, Int, Unit>,
                composer,
                updateChangedFlags(index or 1)
            )
        }
    }
}

package app.cast.compose

import app.ui2.c2_2
import app.ui2.r1_2
import androidx.compose.runtime.Composer

/**
 * Transition spec for animateFloat: a tween with the given duration and delay.
 */
class FloatAnimationFactory(
    val durationMillis: Int,
    val delayMillis: Int,
) : Function3<r1_2, Composer, Int, c2_2<Float>> {
    /**
     * Start and end of the replaceable group must stay paired around the spec creation, or slot
     * positions for later calls shift.
     */
    override fun invoke(transition: r1_2, composer: Composer, unchangedParam: Int): c2_2<Float> {
        composer.startReplaceableGroup(1870464193)
        val easing = u.e0_2.c
        val result = c2_2<Float>(durationMillis, delayMillis, easing)
        composer.endReplaceableGroup()
        return result
    }
}

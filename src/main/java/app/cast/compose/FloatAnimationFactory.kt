/*
 * Builds a float TweenSpec with FastOutSlowInEasing inside a replaceable group. The segment and
 * the Int argument are never read.
 */
package app.cast.compose

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.Composer

/**
 * Transition spec for animateFloat: a tween with the given duration and delay.
 */
class FloatAnimationFactory(
    val durationMillis: Int,
    val delayMillis: Int,
) : Function3<Transition.Segment<*>, Composer, Int, TweenSpec<Float>> {
    override fun invoke(transition: Transition.Segment<*>, composer: Composer, unchangedParam: Int): TweenSpec<Float> {
        composer.startReplaceableGroup(1870464193)
        val easing = FastOutSlowInEasing
        // A new TweenSpec is created on every invoke, and nothing is remembered in the group.
        val result = TweenSpec<Float>(durationMillis, delayMillis, easing)
        composer.endReplaceableGroup()
        return result
    }
}

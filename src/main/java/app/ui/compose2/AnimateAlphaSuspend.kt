/*
 * Suspends until the receiver's animationState, driven by the spec from springSpec(400f, 1, 0.5f),
 * has been animated to 0f.
 */
package app.ui.compose2

import app.ui.animation.animateTo
import app.ui.animation.springSpec

internal suspend fun IspDialogStateKt.animateAlphaSuspend() {
    val `$this$animateTo$iv` = this.animationState
    val targetValue = 0f
    val finiteAnimationSpec = springSpec(400f, 1, 0.5f)
    `$this$animateTo$iv`.animateTo(
        targetValue,
        finiteAnimationSpec,
        true
    )
}

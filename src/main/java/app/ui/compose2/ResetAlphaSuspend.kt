/*
 * Suspends while the receiver's animationState animates to 0f using springSpec(400f, 1, 0.5f),
 * exactly as animateAlphaSuspend does.
 */
package app.ui.compose2

import app.ui.animation.animateTo
import app.ui.animation.springSpec

internal suspend fun IspDialogStateKt.resetAlphaSuspend() {
    val `$this$animateTo$iv` = this.animationState
    val targetValue = 0f
    val finiteAnimationSpec = springSpec(400f, 1, 0.5f)
    `$this$animateTo$iv`.animateTo(
        targetValue,
        finiteAnimationSpec,
        true
    )
}

/*
 * Runs as a suspending block that moves the Dp animatable in state to flingSpec. When useVelocity
 * is false it snaps straight to the target. Otherwise it rebuilds the interaction that matches the
 * current target from the levels in velocity, and passes that interaction together with density to
 * ElevationAnimations.animateElevation.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

/**
 * Moves the elevation animatable to a new target, snapping when animation is disabled and
 * otherwise animating from the interaction that matches the current target.
 */
class AnchoredSettleLambda(
   @JvmField val state: Animatable<Dp, AnimationVector1D>,
   @JvmField val flingSpec: Dp,
   @JvmField val useVelocity: Boolean,
   @JvmField val velocity: ElevationLevels,
   @JvmField val density: Interaction?
) : suspend (CoroutineScope) -> Unit {

   override suspend fun invoke(scope: CoroutineScope) {
      // The check uses targetValue rather than the current value. So a call made while the
      // animatable is already heading to flingSpec does nothing, and a running animation is left
      // alone.
      if (state.targetValue != flingSpec) {
         if (!useVelocity) {
            state.snapTo(flingSpec)
         } else {
            val current = state.targetValue
            // The levels are checked in the order pressed, hovered, focused, so press wins when
            // two levels share a Dp. A target matching none of them gives null.
            val lastInteraction: Interaction? = if (current == velocity.pressedElevation) {
               PressInteraction.Press(Offset.Zero)
            } else if (current == velocity.hoveredElevation) {
               HoverInteraction.Enter()
            } else if (current == velocity.focusedElevation) {
               FocusInteraction.Focus()
            } else {
               null
            }
            ElevationAnimations.animateElevation(state, flingSpec, lastInteraction, density)
         }
      }
   }
}

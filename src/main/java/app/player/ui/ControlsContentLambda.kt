/*
 * Re-runs PlayerStatusOverlay with the arguments held in its fields, as a function the Composer
 * can call back with a composer and a changed mask. The incoming changed value is ignored, and the
 * stored changedFlags and defaultFlags are passed on instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.player.status.PlaybackStatus

class ControlsContentLambda(
    val isVisible: Boolean,
    val status: PlaybackStatus,
    val lambdaRef: () -> Unit,
    val navigateToDetails: () -> Unit,
    val modifier: Modifier,
    val isEnabled: Boolean,
    val changedFlags: Int,
    val defaultFlags: Int,
    val variant: Int,
) : (Composer, Int) -> Unit {

    // Recomposes the status overlay with the flags captured at the original call
    override fun invoke(composer: Composer, changed: Int) {
        // Each branch makes the same call. Or-ing 1 into changedFlags sets its lowest bit before
        // the mask goes through updateChangedFlags.
        when (variant) {
            0 -> PlayerStatusOverlay(
                isVisible, status, lambdaRef, navigateToDetails, modifier, isEnabled,
                composer, updateChangedFlags(changedFlags or 1), defaultFlags
            )

            1 -> PlayerStatusOverlay(
                isVisible, status, lambdaRef, navigateToDetails, modifier, isEnabled,
                composer, updateChangedFlags(changedFlags or 1), defaultFlags
            )

            else -> PlayerStatusOverlay(
                isVisible, status, lambdaRef, navigateToDetails, modifier, isEnabled,
                composer, updateChangedFlags(changedFlags or 1), defaultFlags
            )
        }
    }
}

package app.feature.actions

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope

/**
 * Passes offset to animateScrollBy as a Float; for example, 120 becomes 120.0f.
 */
class AnimateScrollSuspendLambda(
    val scrollState: ScrollState,
    val offset: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val target = offset.toFloat()
        scrollState.animateScrollBy(target)
    }
}

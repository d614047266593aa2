package app.feature.actions

import kotlinx.coroutines.CoroutineScope

/**
 * Passes offset to aj.g0_2.O1 as a Float; for example, 120 becomes 120.0f.
 */
class AnimateScrollSuspendLambda(
    val scrollState: v.v2_2,
    val offset: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val target = offset.toFloat()
        aj.g0_2.O1(scrollState, target)
    }
}

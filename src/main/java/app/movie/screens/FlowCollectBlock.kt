/*
 * Suspends while collecting the flow that ym.f_2.F2 builds over b0.p_2(state, 5) into z.f_2(2,
 * scroller, scope).
 */
package app.movie.screens

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class FlowCollectBlock(
    val state: State<*>,
    val scroller: u.e_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ym.f_2.F2(b0.p_2(state, 5)).collect(z.f_2(2, scroller, scope))
    }
}

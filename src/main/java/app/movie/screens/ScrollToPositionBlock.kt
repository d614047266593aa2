/*
 * Suspends until target has animated to n1.c_2(progress) using MagnifierSpringSpec; the scope is
 * unused.
 */
package app.movie.screens

import kotlinx.coroutines.CoroutineScope

class ScrollToPositionBlock(
    val target: u.e_2,
    val progress: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.animateTo(n1.c_2(progress), MagnifierSpringSpec)
    }
}

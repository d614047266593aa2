/*
 * One-shot coroutine body that jumps the pager to page 0 without animation. It does this only when
 * isLoading is false at the moment it runs, and it does not watch the flag afterwards.
 */
package app.channel.pager

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

// Возвращает пейджер на первую страницу, пока флаг не установлен
class ScrollToFirstPageCoroutine(
    private val pagerState: PagerState,
    private val isLoading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!isLoading.value) {
            pagerState.scrollToPage(0)
        }
    }
}

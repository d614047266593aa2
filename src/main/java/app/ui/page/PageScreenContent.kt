/*
 * Renders a CMS page together with the current auth state, passing the callbacks through to
 * PageContent and setting a screen title from the page.
 */
package app.ui.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.common.PageContent
import app.ui.components.observeAuth
import app.ui.effects.LaunchAuthEffect
import app.ui.widgets.ScreenTitle
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.Page
import kotlinx.coroutines.flow.StateFlow

@Composable
fun PageScreenContent(
    page: Page,
    onRefresh: () -> Unit,
    onOpen: (String) -> Unit,
    onAction: (String) -> Unit,
    onSelect: (String) -> Unit,
    onClose: () -> Unit,
    enabled: Boolean,
    onRetry: () -> Unit,
    playbackRef: () -> Unit,
    authStateHolder: StateFlow<AuthState>
) {
    // This state is remembered once, so a new page argument reaches PageContent only when the
    // LaunchAuthEffect callback copies it in; the title below reads page directly.
    val pageState = remember { mutableStateOf(page) }
    val authState = observeAuth(authStateHolder)

    // The arguments follow PageContent's own order, which differs from this function's parameter
    // order.
    PageContent(
        pageState.value,
        onOpen,
        onAction,
        onRefresh,
        onSelect,
        enabled,
        onClose,
        onRetry,
        authState.value,
        playbackRef
    )

    ScreenTitle(page.title, "page")

    LaunchAuthEffect(authState.value, page) {
        pageState.value = page
    }
}

/*
 * Draws a full-size shaded panel, inset from the top and sides, holding a search field above a
 * lazy list of suggestions. The composable keeps two remembered states, the typed text and the
 * list currently displayed. It hands both, together with the full list, to SuggestionSearchField.
 * The LazyColumn renders whatever the displayed-list state holds, and each row gets the leading
 * content, the text-change callback and the layout direction.
 */
package app.login.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.systemui.Colors
import app.ui.compose.screenPadding

class SuggestionListContent(
    private val topPadding: Dp,
    private val layoutDirection: LayoutDirection,
    private val leadingContent: @Composable () -> Unit,
    private val onTextChange: (String) -> Unit,
    private val suggestionList: List<String>,
) {
    @Composable
    operator fun invoke() {
        // The paddings come before background, so the shadow colour fills only the inset area, not
        // the top gap or the side margins.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = topPadding)
                .padding(horizontal = screenPadding)
                .background(Colors.shadow),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.TopStart),
            ) {
                // Starts empty and survives recomposition, but resets if this composable leaves
                // the composition.
                val textState = remember { mutableStateOf("") }
                // It is seeded once from suggestionList; because remember has no key, a
                // recomposition with a different list keeps the earlier value.
                val suggestionListState = remember { mutableStateOf(suggestionList) }
                // The search field follows the given layout direction.
                CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
                    SuggestionSearchField(textState, suggestionList, suggestionListState)
                }
                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    // Rows lie outside the direction provider above, so each item receives
                    // layoutDirection as a parameter instead.
                    items(suggestionListState.value) { suggestion ->
                        SuggestionItem(suggestion, leadingContent, onTextChange, layoutDirection)
                    }
                }
            }
        }
    }
}

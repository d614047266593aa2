/*
 * A composable holder that captures the dialog's visibility, padding, direction, suggestions,
 * leading content and change callback. When invoked, it passes all of them unchanged to
 * MaterialFunctions.SuggestionDialog.
 */
package app.login.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.ui.compose.MaterialFunctions

class LoginDialogWrapper(
    private val visible: Boolean,
    private val topPadding: Dp,
    private val layoutDirection: LayoutDirection,
    private val suggestionList: List<String>,
    private val leadingContent: @Composable () -> Unit,
    private val onTextChange: (String) -> Unit,
) {
    /**
     * The arguments are passed by position, so their order must match SuggestionDialog's parameter
     * order.
     */
    @Composable
    operator fun invoke() = MaterialFunctions.SuggestionDialog(
        visible,
        topPadding,
        layoutDirection,
        suggestionList,
        leadingContent,
        onTextChange,
    )
}

/*
 * Draws title as Text inside a Box styled by the caller's modifier; what appears depends only on
 * modifier and title.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

/**
 * The opt-in covers the experimental BringIntoViewRequester parameter.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OptionSectionContent(
    modifier: Modifier,
    bringIntoViewRequester: BringIntoViewRequester,
    focusRequester: FocusRequester,
    onFirstClick: (String) -> Unit,
    onSecondClick: (String) -> Unit,
    title: String,
    onDismiss: () -> Unit
) {
    Box(modifier = modifier) {
        Text(text = title)
    }
}

/*
 * Draws title as Text inside a Box that uses the caller's modifier. Size and background therefore
 * come entirely from that modifier, and the drawn output depends only on modifier and title.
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
 * The opt-in covers the experimental BringIntoViewRequester type in the signature.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OptionItemContent(
    modifier: Modifier,
    enabled: Boolean,
    option: OptionState,
    title: String,
    onClick: () -> Unit,
    bringIntoViewRequester: BringIntoViewRequester,
    focusRequester: FocusRequester,
    onLongClick: () -> Unit,
    selected: Boolean,
    checked: Boolean,
    onDismiss: () -> Unit,
    count: Int,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onItemChange: (Boolean) -> Unit,
    onSelect: (String) -> Unit,
    onRemove: (Boolean) -> Unit
) {
    Box(modifier = modifier) {
        Text(text = title)
    }
}

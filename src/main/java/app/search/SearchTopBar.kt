/*
 * Lays out a full-width row of a back button, which calls onNavUp, and a single-line text field
 * that shows query's text and reports each edit to onQueryChange as a plain string; the caller
 * must feed the new text back through query for it to appear.
 */
package app.search

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import tv.app1001.android.R

/** The search screen's top bar: back, and the search field (focused when shown) with the query. */
@Composable
fun SearchTopBar(
    onQueryChange: (String) -> Unit,
    focusRequester: FocusRequester,
    onNavUp: () -> Unit,
    query: TextFieldValue,
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        IconButton(onClick = onNavUp, modifier = Modifier.testTag("search_back")) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        // The field is given only the string, so query's selection is not applied and the cursor
        // is kept by the field itself.
        TextField(
            value = query.text,
            onValueChange = onQueryChange,
            placeholder = { Text(stringResource(R.string.search)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).testTag("search_field"),
        )
    }
    // Keyed on the requester, so focus is asked for once on entering composition, after the
    // field's focusRequester modifier is attached.
    LaunchedEffect(focusRequester) { focusRequester.requestFocus() }
}

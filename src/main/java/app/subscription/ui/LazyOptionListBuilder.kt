/*
 * Builds one lazy-list entry for a single option as a function object that takes a LazyListScope.
 * Each invocation first copies option.isSelected into selectedState and then adds exactly one item
 * rendering OptionListContent. The item's click clears focus, hides the keyboard and runs onSearch
 * with the current query. Its long click shows a short toast of title. The shared states
 * itemsState, queryState and confirmedState are handed to the item, which can write to them.
 */
package app.subscription.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.LayoutDirection

class LazyOptionListBuilder(
    private val option: OptionState,
    private val selectedState: MutableState<Boolean?>,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val onSearch: (String) -> Unit,
    private val queryState: MutableState<String>,
    private val context: Context,
    private val title: String,
    private val subtitle: String,
    private val hint: String,
    private val itemsState: MutableState<Boolean>,
    private val onClear: () -> Unit,
    private val layoutDirection: LayoutDirection,
    private val onSubmit: () -> Unit,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val focusRequester: FocusRequester,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit,
    private val onSelectOption: () -> Unit,
    private val confirmedState: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // This runs each time the scope is built, not on any click, so selectedState reflects
        // option.isSelected as of the latest list build.
        selectedState.value = option.isSelected

        // The order matters: focus is cleared and the keyboard hidden before onSearch reads
        // queryState at call time, not at build time.
        val onDone = {
            focusManager.clearFocus()
            keyboardController?.hide()
            onSearch(queryState.value)
        }
        val onShare = {
            Toast.makeText(context, title, Toast.LENGTH_SHORT).show()
        }

        scope.item {
            // confirmedState is passed as both selectedState and checkedState, so a write through
            // either one is seen by both.
            OptionListContent(
                option = option,
                onClick = onDone,
                onLongClick = onShare,
                bringIntoViewRequester = bringIntoViewRequester,
                focusRequester = focusRequester,
                onEdit = onEdit,
                onDelete = onDelete,
                onSelect = onSelectOption,
                onRemove = onSubmit,
                enabledState = itemsState,
                titleState = queryState,
                selectedState = confirmedState,
                checkedState = confirmedState
            )
        }
    }
}

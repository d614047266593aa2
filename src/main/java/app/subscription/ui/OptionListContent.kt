/*
 * Chooses between two renderings of one option: a type view when option.showOptionType is true,
 * and the item view otherwise. The item view reads its enabled flag, title and selected and
 * checked flags from the caller's MutableStates. It also gets setter lambdas that write back into
 * those same states, so a change made inside the item recomposes every reader of that state.
 */
package app.subscription.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import app.ui.colors.appColors
import app.ui.theme.darker
import app1001.common.domain.model.cms.OptionType

@Composable
fun OptionListContent(
    option: OptionState,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    bringIntoViewRequester: BringIntoViewRequester,
    focusRequester: FocusRequester,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onSelect: () -> Unit,
    onRemove: () -> Unit,
    enabledState: MutableState<Boolean>,
    titleState: MutableState<String>,
    selectedState: MutableState<Boolean>,
    checkedState: MutableState<Boolean>
) {
    if (option.showOptionType) {
        // When selectedOption is null, the type falls back to OptionType.undefined; this branch
        // receives only onClick.
        OptionTypeContent(
            Modifier.fillMaxSize(),
            option.selectedOption?.type ?: OptionType.undefined,
            onClick
        )
    } else {
        // The gradient has four evenly spaced stops: primary, darker primary, secondary and
        // secondary. Stops fall at 0, 1/3, 2/3 and 1 of the height, so the bottom third is solid
        // secondary.
        OptionItemContent(
            modifier = Modifier
                .fillMaxSize()
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            appColors().primary,
                            darker(appColors().primary),
                            appColors().secondary,
                            appColors().secondary
                        )
                    )
                ),
            enabled = enabledState.value,
            option = option,
            title = titleState.value,
            onClick = onLongClick,
            bringIntoViewRequester = bringIntoViewRequester,
            focusRequester = focusRequester,
            onLongClick = onEdit,
            selected = selectedState.value,
            checked = checkedState.value,
            onDismiss = onDelete,
            count = option.count,
            onEdit = onSelect,
            onDelete = onRemove,
            onItemChange = { enabledState.value = it },
            onSelect = { titleState.value = it },
            onRemove = { selectedState.value = it }
        )
    }
}

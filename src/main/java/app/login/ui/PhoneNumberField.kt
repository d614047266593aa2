/*
 * Renders a phone number input: a fixed-width country code selector next to a numeric text field,
 * followed by a country code dropdown. All state is hoisted. The caller owns the text value and
 * the focus, expanded, width and error flags, and this composable only reads and writes them.
 * Tapping the selector hides the keyboard and sets the expanded flag. Picking a code calls
 * onCountrySelected and clears errorState. Whenever the outer row is positioned, its width goes
 * into fieldWidthState, which is then passed to the dropdown.
 */
package app.login.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.colors.appColors
import app.ui.components.CountryCodeDropdown
import app.ui.components.fieldBackgroundColor
import app.ui.theme.FieldBackground
import app.ui.theme.FieldBorder
import app.ui.validation.ValidationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.app1001.android.R

@Composable
fun PhoneNumberField(
    density: Density,
    layoutDirection: LayoutDirection,
    countryCodes: List<String>,
    onCountrySelected: (String) -> Unit,
    fieldWidthState: MutableState<Dp>,
    selectedCountry: ValidationState,
    isEnabled: Boolean,
    inputText: TextFieldValue,
    onInputChange: (TextFieldValue) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    coroutineScope: CoroutineScope,
    expandedState: MutableState<Boolean>,
    countryCodeText: String,
    isFocusedState: MutableState<Boolean>,
    placeholderText: String,
    errorState: MutableState<Boolean>
) {
    // The Column stacks a 16dp top gap, the input row and then the dropdown call, in that order.
    Column {
        Spacer(modifier = Modifier.height(16.dp))

        // The pixel width is converted to Dp with the passed density; for example, 1080 px at
        // density 3.0 stores 360.dp in fieldWidthState.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent)
                // The measured row width is used as the width of the country dropdown
                .onGloballyPositioned { coordinates ->
                    fieldWidthState.value = with(density) { coordinates.size.width.toDp() }
                }
        ) {
            // Fixed 88 by 56 dp selector with a rounded 16dp fill and a 1dp border; its test tag
            // lets UI tests find and tap it.
            Row(
                modifier = Modifier
                    .width(88.dp)
                    .height(56.dp)
                    .background(FieldBackground, RoundedCornerShape(16.dp))
                    .border(1.dp, FieldBorder, RoundedCornerShape(16.dp))
                    .clickable {
                        // The soft keyboard is hidden before the dropdown is asked to open.
                        keyboardController?.hide()
                        // The flag is set inside a coroutine on coroutineScope, so it changes when
                        // that scope runs the launch, not during the click call itself.
                        coroutineScope.launch { expandedState.value = true }
                    }
                    .testTag("phone_number_country_code_selector"),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows the current code at 18sp, followed by a 24dp down arrow tinted with the
                // border color.
                Text(
                    text = if (countryCodeText.isEmpty()) "" else countryCodeText,
                    modifier = Modifier.wrapContentWidth(),
                    style = TextStyle(fontSize = 18.sp)
                )
                Icon(
                    painter = painterResource(R.drawable.arrow_down),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = FieldBorder
                )
            }

            // 8dp gap; the text field after it fills the width the Row has left.
            Spacer(modifier = Modifier.width(8.dp))

            // isFocusedState is updated by the TextField's own onFocusChanged, so the border is
            // 2dp primary while focused and 1dp FieldBorder otherwise.
            val borderWidth = if (isFocusedState.value) 2.dp else 1.dp
            val borderColor = if (isFocusedState.value) appColors().primary else FieldBorder
            // The text is hoisted: the field shows inputText and reports edits to onInputChange,
            // so typed input appears only after the caller writes the new value back. Indicator
            // lines are transparent, so the rounded border drawn above is the only outline. The
            // fill comes from fieldBackgroundColor, given whether selectedCountry has an error,
            // isEnabled and the focus flag.
            TextField(
                value = inputText,
                onValueChange = onInputChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(TextFieldDefaults.MinHeight)
                    .border(borderWidth, borderColor, RoundedCornerShape(16.dp))
                    .background(FieldBackground, RoundedCornerShape(16.dp))
                    .onFocusChanged { isFocusedState.value = it.isFocused }
                    .testTag("phone_number_input_tf"),
                textStyle = TextStyle(
                    fontSize = 18.sp,
                    textAlign = TextAlign.Justify,
                    textDirection = TextDirection.Content,
                    lineHeight = 28.sp
                ),
                placeholder = { Text(text = placeholderText) },
                trailingIcon = {
                    if (inputText.text.isNotEmpty()) {
                        // Shown only while the text is non-empty; it sends an empty TextFieldValue
                        // through onInputChange, the same path as typing, so the caller's state is
                        // what actually empties.
                        IconButton(onClick = { onInputChange(TextFieldValue("")) }) {
                            Icon(Icons.Default.Clear, contentDescription = null)
                        }
                    }
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                maxLines = 1,
                shape = RoundedCornerShape(16.dp),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = fieldBackgroundColor(
                        selectedCountry.error != null,
                        isEnabled,
                        isFocusedState.value,
                        FieldBackground
                    ),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
        }

        // Receives the open flag, the measured row width, the layout direction and the code list;
        // its last callback writes the requested open state back into expandedState.
        CountryCodeDropdown(
            expandedState.value,
            fieldWidthState.value,
            layoutDirection,
            countryCodes,
            { countryCode: String, _: String ->
                onCountrySelected(countryCode)
                // The second string of a selection is ignored and only the code goes to
                // onCountrySelected; each pick also resets errorState to false.
                errorState.value = false
            },
            { expandedState.value = it }
        )
    }
}

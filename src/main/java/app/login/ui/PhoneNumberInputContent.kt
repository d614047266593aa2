/*
 * Renders the phone number's current text as plain, non-editable Text built from value.text, so
 * the display changes only when the caller passes a new value.
 */
package app.login.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.fields.FieldColors

@Composable
fun PhoneNumberInputContent(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    colors: FieldColors,
    enabled: Boolean,
    label: String,
    isError: Boolean,
    supportingText: String,
    placeholderText: String
) {
    Text(text = value.text)
}

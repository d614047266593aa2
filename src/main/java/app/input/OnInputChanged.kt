package app.input

import androidx.compose.ui.text.input.TextFieldValue

/** The value of an input field changed to [value]. */
data class OnInputChanged(val value: TextFieldValue)

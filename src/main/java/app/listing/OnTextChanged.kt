package app.listing

import androidx.compose.ui.text.input.TextFieldValue

/** The query field of a listing changed to [value]. */
data class OnTextChanged(val value: TextFieldValue)

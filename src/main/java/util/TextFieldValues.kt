@file:JvmName("TextFieldValues")

package util

import androidx.compose.ui.text.input.TextFieldValue

/**
 * An empty TextFieldValue (empty text, cursor at 0, no composition) for the Java state classes,
 * which can't call TextFieldValue's constructors (they take the TextRange value class).
 */
fun emptyTextFieldValue(): TextFieldValue = TextFieldValue("")

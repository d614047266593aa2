package extensions

import androidx.compose.ui.graphics.Color

/** The colour a text takes from a theme colour: the colour itself. */
fun textColorOf(color: Color): Color = color

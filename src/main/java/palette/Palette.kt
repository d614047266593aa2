package palette

import androidx.compose.ui.graphics.Color
import theme.AppTheme

/** The text colours of the More screen's user id: hidden (not yet copied) and shown. */
class Palette(
    val inactiveText: Color = AppTheme.colors.secondaryText,
    val activeText: Color = AppTheme.colors.onBackground,
)

/** A screen title's colour: the given colour as it is. */
fun titleColor(color: Color): Color = color

/*
 * Applies the given color scheme and typography as a MaterialTheme around content. A non-zero
 * theme first wraps itself in ProvideColors and then recurses exactly once with theme 0. That way
 * the MaterialTheme is always built inside the color provider.
 */
package app.systemui

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// a non-zero theme wraps the themed content in ProvideColors
@Composable
fun DecoratedContent(theme: Int, colors: ColorScheme, typography: TypographyState, content: @Composable () -> Unit) {
    if (theme != 0) {
        ProvideColors(colors = colors) {
            DecoratedContent(theme = 0, colors = colors, typography = typography, content = content)
        }
    } else {
        // Accent fills all four primary and secondary slots, and background fills background and
        // surface. The on-background color also serves as onError, and the final false marks the
        // palette as dark.
        MaterialTheme(
            colors = Colors(
            Color(colors.getAccent().toULong()),
            Color(colors.getAccent().toULong()),
            Color(colors.getAccent().toULong()),
            Color(colors.getAccent().toULong()),
            Color(colors.getBackground().toULong()),
            Color(colors.getBackground().toULong()),
            Color(colors.getError().toULong()),
            Color(colors.getColorOnAccent().toULong()),
            Color(colors.getColorOnAccent().toULong()),
            Color(colors.getColorOnBackground().toULong()),
            Color(colors.getColorOnBackground().toULong()),
            Color(colors.getColorOnBackground().toULong()),
            false,
        ),
            typography = typography.getTypography(),
            shapes = ShapeDefaults.shapes,
            content = content,
        )
    }
}

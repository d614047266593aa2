package app.systemui

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

// a non-zero theme wraps the themed content in ProvideColors
@Composable
fun DecoratedContent(theme: Int, colors: ColorScheme, typography: TypographyState, content: @Composable () -> Unit) {
    if (theme != 0) {
        ProvideColors(colors = colors) {
            // The recursion ends after one level, because theme 0 reaches the MaterialTheme branch
            // inside ProvideColors.
            DecoratedContent(theme = 0, colors = colors, typography = typography, content = content)
        }
    } else {
        // Arguments are positional. accent fills primary, primaryVariant, secondary and
        // secondaryVariant, background fills background and surface, and isLight is always false.
        MaterialTheme(
            colors = Colors(
            colors.accent,
            colors.accent,
            colors.accent,
            colors.accent,
            colors.background,
            colors.background,
            colors.error,
            colors.colorOnAccent,
            colors.colorOnAccent,
            colors.colorOnBackground,
            colors.colorOnBackground,
            colors.colorOnBackground,
            false,
        ),
            typography = typography.typography,
            content = content,
        )
    }
}

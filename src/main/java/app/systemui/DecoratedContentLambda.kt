package app.systemui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme

/**
 * AppThemeKt.AppTheme's content in the composer form it passes on: [DecoratedContent] for the
 * scheme and typography ([theme] 1 wraps it in ProvideColors first).
 */
class DecoratedContent(
    colorScheme: ColorScheme,
    typographyState: TypographyState,
    content: Function2<*, *, *>,
    theme: Int,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    private val body: @Composable () -> Unit = {
        DecoratedContent(theme, colorScheme, typographyState, content as @Composable () -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as (Composer, Int) -> Unit)(composer, changed)
}

/** AppThemeKt.ProvideColors for composables: [content] reads [colors] as the current scheme. */
@Composable
fun ProvideColors(colors: ColorScheme, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    AppThemeKt.ProvideColors(colors, content as Function2<Composer, Int, Unit>, currentComposer, 0)
}

/**
 * AppThemeKt.AppTheme for composables: the app's default scheme and typography around [content],
 * which the plain views that draw with Material 3 read too ([Material3Theme]).
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val themed: @Composable () -> Unit = { Material3Theme(content) }
    @Suppress("UNCHECKED_CAST")
    AppThemeKt.AppTheme(null, null, themed as Function2<Composer, Int, Unit>, currentComposer, 0, 3)
}

/**
 * The Material theme that DecoratedContent provides (the app's colours and typography), given to the
 * Material 3 components of the plain views that stand for screens not in the build: the same colours
 * under Material 3's names, Material's type scale under its Material 3 names, and the content colour
 * on the background.
 */
@Composable
private fun Material3Theme(content: @Composable () -> Unit) {
    val colors = androidx.compose.material.MaterialTheme.colors
    val type = androidx.compose.material.MaterialTheme.typography
    androidx.compose.material3.MaterialTheme(
        colorScheme = darkColorScheme(
            primary = colors.primary, onPrimary = colors.onPrimary, secondary = colors.secondary,
            onSecondary = colors.onSecondary, background = colors.background, onBackground = colors.onBackground,
            surface = colors.surface, onSurface = colors.onSurface, error = colors.error, onError = colors.onError,
        ),
        typography = Typography(
            displayLarge = type.h1, displayMedium = type.h2, displaySmall = type.h3, headlineMedium = type.h4,
            headlineSmall = type.h5, titleLarge = type.h6, titleMedium = type.subtitle1, titleSmall = type.subtitle2,
            bodyLarge = type.body1, bodyMedium = type.body2, bodySmall = type.caption, labelLarge = type.button,
            labelSmall = type.overline,
        ),
    ) {
        CompositionLocalProvider(LocalContentColor provides colors.onBackground, content = content)
    }
}

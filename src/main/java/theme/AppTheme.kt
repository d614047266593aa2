package theme

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.systemui.Colors
import app.systemui.ThemeTypography
import timber.log.Timber

/**
 * The app's theme as the screens read it: colours, text styles and the logging hooks.
 *
 * The colours are the app's default palette (app.systemui.Colors, the values AppThemeKt.defaultColors
 * starts from); the text styles are the app's default typography (ThemeTypography.defaultTypography,
 * the one AppThemeKt.AppTheme provides). These are read outside composition, so a scheme a page
 * provides (AppThemeKt.ProvideColors) reaches the Material colours, not this palette.
 */
object AppTheme {

    /**
     * Colours of the default palette. Names ColorScheme has take its colour; Material names take the colour
     * DecoratedContent gives them (secondary = accent, surface = background, on* = colorOnAccent/colorOnBackground).
     */
    class Palette(
        val primary: Color,
        val accent: Color,
        val secondary: Color,
        val background: Color,
        val surface: Color,
        val error: Color,
        val onPrimary: Color,
        val onBackground: Color,
        val colorOnBackground: Color,
        val colorOnSurface: Color,
        val primaryText: Color,
        val secondaryText: Color,
        val placeholder: Color,
        val highlight: Color,
        val divider: Color,
        val dialogBackground: Color,
        val textPrimary: Color,
    )

    /** Text styles under the names the screens use (Material 3's defaults). */
    class TypeScale(
        val body: TextStyle,
        val title: TextStyle,
        val labelLarge: TextStyle,
        val titleLarge: TextStyle,
        val bodyLarge: TextStyle,
        val bodyMedium: TextStyle,
        val bodySmall: TextStyle,
        val subtitle: TextStyle,
        val button: TextStyle,
        val caption: TextStyle,
    )

    private fun color(value: Long) = Color(value.toULong())

    private val defaultPalette = Palette(
        primary = color(Colors.primary),
        accent = color(Colors.accent),
        secondary = color(Colors.accent),
        background = color(Colors.background),
        surface = color(Colors.background),
        error = color(Colors.error),
        onPrimary = color(Colors.colorOnAccent),
        onBackground = color(Colors.colorOnBackground),
        colorOnBackground = color(Colors.colorOnBackground),
        colorOnSurface = color(Colors.colorOnBackground),
        primaryText = color(Colors.colorOnBackground),
        // 0.8 alpha, as Colors.lighten makes it.
        secondaryText = color(Colors.colorOnBackground).copy(alpha = 0.8f),
        placeholder = color(Colors.customColor1),
        highlight = color(Colors.highlight),
        divider = color(Colors.divider),
        dialogBackground = color(Colors.dialogBackground),
        textPrimary = color(Colors.colorOnBackground),
    )

    private val defaultTypeScale = ThemeTypography.defaultTypography.getTypography().let {
        // Material 3 names take the Material style of the same role (bodyLarge = body1, titleLarge = h6 ...).
        TypeScale(
            body = it.body1, title = it.subtitle1, labelLarge = it.button, titleLarge = it.h6,
            bodyLarge = it.body1, bodyMedium = it.body2, bodySmall = it.caption,
            subtitle = it.subtitle2, button = it.button, caption = it.caption,
        )
    }

    /** The palette of the current screen (the default palette until per-page colours are provided). */
    val colors: Palette get() = defaultPalette

    /** The palette that page colours never override. */
    val globalColors: Palette get() = defaultPalette

    val typography: TypeScale get() = defaultTypeScale

    /** Animation spec the theme's transitions use. */
    val defaultSpec: AnimationSpec<Float> = spring()

    @JvmStatic
    fun logException(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun logMessage(message: String) {
        Timber.w(message)
    }
}

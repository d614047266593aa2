package app.systemui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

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

/** AppThemeKt.AppTheme for composables: the app's default scheme and typography around [content]. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    AppThemeKt.AppTheme(null, null, content as Function2<Composer, Int, Unit>, currentComposer, 0, 3)
}

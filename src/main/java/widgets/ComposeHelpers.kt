package widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.systemui.SystemBarsEffect
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * SystemBarsEffect in the composer form AppThemeKt.AppTheme calls it: colours are packed Compose
 * colours, and each set bit of [defaults] (bit 0 the controller ... bit 6 the contrast flag) takes
 * that parameter's default.
 */
fun Surface(
    systemUiController: SystemUiController?,
    statusBarColor: Long,
    navigationBarColor: Long,
    darkStatusIcons: Boolean,
    darkNavigationIcons: Boolean,
    darkThreshold: Float,
    navigationBarContrastEnforced: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val effect: @Composable () -> Unit = {
        val controller = if (defaults and 1 != 0 || systemUiController == null) rememberSystemUiController() else systemUiController
        SystemBarsEffect(
            controller,
            Color(statusBarColor.toULong()),
            Color(navigationBarColor.toULong()),
            if (defaults and 8 != 0) true else darkStatusIcons,
            if (defaults and 16 != 0) true else darkNavigationIcons,
            if (defaults and 32 != 0) 0.5f else darkThreshold,
            if (defaults and 64 != 0) true else navigationBarContrastEnforced,
        )
    }
    @Suppress("UNCHECKED_CAST")
    (effect as (Composer, Int) -> Unit)(composer, 0)
}

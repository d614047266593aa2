package app.systemui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Colours the system bars after each composition of the screen it is called in: the colours and icon
 * contrast as SystemBarColorUpdater sets them, and whether the navigation bar keeps the system's
 * enforced contrast. SystemBarsEffectContent and AppThemeKt.AppTheme (through widgets.Surface) call it.
 */
@Composable
fun SystemBarsEffect(
    systemUiController: SystemUiController = rememberSystemUiController(),
    statusBarColor: Color,
    navigationBarColor: Color,
    darkStatusIcons: Boolean = true,
    darkNavigationIcons: Boolean = true,
    darkThreshold: Float = 0.5f,
    navigationBarContrastEnforced: Boolean = true,
) {
    SideEffect {
        SystemBarColorUpdater(
            systemUiController, statusBarColor, navigationBarColor, darkThreshold, darkStatusIcons, darkNavigationIcons,
        ).invoke()
        systemUiController.isNavigationBarContrastEnforced = navigationBarContrastEnforced
    }
}

/** Colours the status bar with [color] at [alpha] after each composition (StatusBarColorContent calls it). */
@Composable
fun StatusBarColorEffect(systemUiController: SystemUiController, color: Color, alpha: Float) {
    SideEffect { systemUiController.setStatusBarColor(color.copy(alpha = alpha)) }
}

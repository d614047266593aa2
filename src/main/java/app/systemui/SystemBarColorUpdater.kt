/*
 * Colors the status and navigation bars through the controller. Each bar gets dark icons only when
 * the navigation bar's luminance exceeds darkThreshold and that bar's own flag is true.
 */
package app.systemui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.google.accompanist.systemuicontroller.SystemUiController

class SystemBarColorUpdater(
    private val systemUiController: SystemUiController,
    private val statusBarColor: Color,
    private val navigationBarColor: Color,
    private val darkThreshold: Float,
    private val darkStatusIcons: Boolean,
    private val darkNavigationIcons: Boolean
) : Function0<Unit> {

    override fun invoke() {
        // the status bar icon contrast is taken from the navigation bar color as well
        val darkStatus = navigationBarColor.luminance() > darkThreshold && darkStatusIcons
        systemUiController.setStatusBarColor(color = statusBarColor, darkIcons = darkStatus)

        // Example: with a threshold of 0.5, a white bar (luminance 1.0) and darkNavigationIcons
        // set to false still gives light icons.
        val darkNav = navigationBarColor.luminance() > darkThreshold && darkNavigationIcons
        // The positional false turns off navigation bar contrast enforcement.
        systemUiController.setNavigationBarColor(
            color = navigationBarColor,
            darkIcons = darkNav,
            false,
        )
    }
}

/*
 * Makes the window draw edge to edge behind the system bars and colors the navigation bar. Dark
 * icons are chosen only when that color's luminance exceeds darkThreshold.
 */
package app.systemui

import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.core.view.WindowCompat
import com.google.accompanist.systemuicontroller.SystemUiController

class EdgeToEdgeSetup(private val window: Window, private val systemUiController: SystemUiController, private val navigationBarColor: Color, private val darkThreshold: Float) : Function0<Unit> {

    override fun invoke() {
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The positional false is the navigation bar contrast-enforcement flag, so it is turned
        // off.
        systemUiController.setNavigationBarColor(
            color = navigationBarColor,
            darkIcons = navigationBarColor.luminance() > darkThreshold,
            false,
        )
    }
}

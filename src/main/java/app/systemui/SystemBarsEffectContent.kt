/*
 * A composable pass-through that forwards the controller, both bar colors, both dark-icon flags,
 * the threshold and the contrast flag to SystemBarsEffect in the same order.
 */
package app.systemui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

@Composable
fun SystemBarsEffectContent(
    systemUiController: SystemUiController,
    statusBarColor: Color,
    navigationBarColor: Color,
    darkStatusIcons: Boolean,
    darkNavigationIcons: Boolean,
    darkThreshold: Float,
    navigationBarContrastEnforced: Boolean
) {
    SystemBarsEffect(
        systemUiController,
        statusBarColor,
        navigationBarColor,
        darkStatusIcons,
        darkNavigationIcons,
        darkThreshold,
        navigationBarContrastEnforced,
    )
}

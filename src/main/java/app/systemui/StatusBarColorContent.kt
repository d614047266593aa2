/*
 * A composable pass-through that hands the controller, color and alpha to StatusBarColorEffect
 * unchanged.
 */
package app.systemui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

@Composable
fun StatusBarColorContent(systemUiController: SystemUiController, color: Color, alpha: Float) {
    StatusBarColorEffect(systemUiController, color, alpha)
}

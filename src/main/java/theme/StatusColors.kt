package theme

import androidx.compose.ui.graphics.Color
import app.systemui.Colors

/**
 * The app's status colours (app.systemui.Colors, packed values) as Compose colours, under the names
 * the Kotlin screens read from Colors (e.g. the profile's contact info shows its values in success).
 */
object StatusColors {
    val success: Color = Color(Colors.success.toULong())
}

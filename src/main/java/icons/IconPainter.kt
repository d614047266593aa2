package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

/**
 * The drawable named [icon] (a menu's icon label, e.g. "settings"), or null when the app has no
 * drawable of that name (the More screen then keeps the icon's place empty).
 */
@Composable
fun iconPainter(icon: String): Painter? {
    val context = LocalContext.current
    val id = if (icon.isEmpty()) 0 else context.resources.getIdentifier(icon, "drawable", context.packageName)
    return if (id != 0) painterResource(id) else null
}

package app.fonts

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import tv.app1001.android.R

/**
 * The app's font families (res/font; the package is not `fonts`, whose folder on the class path would
 * hide the host's system fonts) that ThemeTypography builds its typographies from: [title]
 * and [body], each a Material typography's default font family.
 */
object TextStyleDefaults {
    @JvmField
    val title: FontFamily = FontFamily(Font(R.font.title))

    @JvmField
    val body: FontFamily = FontFamily(Font(R.font.body))

    /** Material's default typography set in [fontFamily]. */
    @JvmStatic
    fun typography(fontFamily: FontFamily): Typography = Typography(defaultFontFamily = fontFamily)
}

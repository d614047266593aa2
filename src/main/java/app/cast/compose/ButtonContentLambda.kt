/*
 * Draws the content of a button row from three captured values. While loading with showIcon set,
 * it shows a spinner beside the label. While loading alone it shows only the spinner, and
 * otherwise only the label. Each branch sits in its own replaceable group with a distinct key, so
 * switching states swaps the whole group instead of mismatching slots. The label always uses the
 * theme's button style at 18 sp bold, tinted with the colors value.
 */
package app.cast.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppTheme

/**
 * Button content lambda that shows loading or label text.
 */
class ButtonContentLambda(
    val loading: Boolean,
    val showIcon: Boolean,
    val label: String,
    val colors: Long
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skips only when the flags masked with 0x51 equal 16, which needs the lowest (force) bit
        // clear, and the composer allows skipping; for example changed = 17 masks to 17 and the
        // content is drawn again.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            when {
                // showIcon on its own adds nothing: loading = false with showIcon = true falls
                // through to the label-only branch.
                loading && showIcon -> {
                    composer.startReplaceableGroup(728105863)
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The spinner is a fixed 24 dp square in the theme's primary color,
                        // identical in both loading branches.
                        CircularProgressIndicator(
                            Modifier.size(24.dp), AppTheme.colors(composer).primary, 0f, 0L, 0, composer, 6, 28
                        )
                        Text(
                            label, null, colors, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            AppTheme.typography(composer).button.copy(
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            ),
                            composer, 0, 0, 65530
                        )
                    }
                    composer.endReplaceableGroup()
                }
                loading -> {
                    composer.startReplaceableGroup(728714362)
                    CircularProgressIndicator(
                        Modifier.size(24.dp), AppTheme.colors(composer).primary, 0f, 0L, 0, composer, 6, 28
                    )
                    composer.endReplaceableGroup()
                }
                else -> {
                    composer.startReplaceableGroup(728893883)
                    val style = AppTheme.typography(composer).button.copy(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        label, null, colors, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 0, 0, 65530
                    )
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}

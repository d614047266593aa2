/*
 * Renders one piece of detail-page metadata chosen by kind, and an instance can be used directly
 * as a @Composable () -> Unit. The labelled kinds pass value, a string resource id and highlighted
 * to the shared k_2.U call, while kinds 2 and 3 draw value themselves with Text or
 * ComposeHelpersKt.text. In kinds 2 and 3, highlighted sets the visibility of the placeholder
 * modifier, so the text is covered by a placeholder block while it is true.
 */
package app.detail.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.compose.ComposeHelpersKt
import theme.AppTheme
import app.systemui.Colors
import com.google.accompanist.placeholder.material.placeholder
import tv.app1001.android.R

// Content selected by kind: 0 provider, 1 cast followed by a spacer, 2 and 3 plain text shown only when the
// value is not empty (3 changes layout above a screen width of 904dp), 4 director, 5 producers, otherwise country.
class MetadataRow(
    val kind: Int,
    val value: String,
    val highlighted: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Any kind outside 0 to 5, for example 6 or -1, reaches the else branch and shows the
        // country label.
        when (kind) {
            0 -> {
                kotlin.jvm.internal.k_2.U(value, R.string.provider, highlighted)
            }
            1 -> {
                kotlin.jvm.internal.k_2.U(value, R.string.cast, highlighted)
                // Only the cast kind adds a trailing spacer, of height DetailDimens.castSpacing.
                Spacer(Modifier.height(DetailDimens.castSpacing))
            }
            2 -> {
                // An empty value emits nothing at all, spacers included, so this row takes no
                // height.
                if (value.length > 0) {
                    Spacer(Modifier.height(DetailDimens.titleSpacing))
                    // padding comes before placeholder, so the placeholder block covers only the
                    // area inside the horizontal padding.
                    val valueModifier = Modifier
                        .padding(horizontal = DetailDimens.horizontalPadding)
                        .placeholder(
                            visible = highlighted,
                            color = Colors.dimmed(AppTheme.colors.background),
                        )
                    Text(
                        value,
                        valueModifier,
                        color = Colors.lighten(AppTheme.colors.onBackground),
                        fontSize = kotlin.jvm.internal.k_2.W0(16),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body,
                    )
                    // A fixed 8dp full-width gap follows the text, after the titleSpacing gap
                    // above it.
                    Spacer(Modifier.fillMaxWidth().height(8.dp))
                }
            }
            3 -> {
                if (value.length > 0) {
                    Spacer(Modifier.height(DetailDimens.descriptionSpacing))
                    // Reading LocalConfiguration recomposes this branch when the configuration
                    // changes; a width of exactly 904dp still takes the ComposeHelpersKt.text
                    // path, and 905dp takes the Text path.
                    if (LocalConfiguration.current.screenWidthDp <= 904) {
                        ComposeHelpersKt.text(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = DetailDimens.horizontalPadding)
                                .placeholder(
                                    visible = highlighted,
                                    color = Colors.dimmed(AppTheme.colors.background),
                                ),
                            value,
                        )
                    } else {
                        // On the wide path, the placeholder and the text both use
                        // AppTheme.colors.surface, and font size 18 and line height 28 go through
                        // W0.
                        Text(
                            value,
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = DetailDimens.horizontalPadding)
                                .placeholder(
                                    visible = highlighted,
                                    color = AppTheme.colors.surface,
                                ),
                            color = AppTheme.colors.surface,
                            fontSize = kotlin.jvm.internal.k_2.W0(18),
                            lineHeight = kotlin.jvm.internal.k_2.W0(28),
                            overflow = TextOverflow.Ellipsis,
                            style = AppTheme.typography.body,
                        )
                    }
                }
            }
            4 -> {
                kotlin.jvm.internal.k_2.U(value, R.string.director, highlighted)
            }
            5 -> {
                kotlin.jvm.internal.k_2.U(value, R.string.producers, highlighted)
            }
            else -> {
                kotlin.jvm.internal.k_2.U(value, R.string.country, highlighted)
            }
        }
    }
}

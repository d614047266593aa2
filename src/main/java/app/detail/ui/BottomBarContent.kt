/*
 * Implements the composable function type, so an instance can fill any @Composable () -> Unit slot
 * and is drawn by calling it. The ten slot lambdas are fixed at construction and called only
 * inside invoke. The bottom system-bar inset is read once per composition and used by both panes,
 * so their bottoms line up.
 */
package app.detail.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Two-pane layout: a lazy list of the first nine slots beside bottomSlot, both padded by the bottom window inset.
class BottomBarContent(
    val headerSlot: @Composable () -> Unit,
    val titleSlot: @Composable () -> Unit,
    val castSlot: @Composable () -> Unit,
    val directorSlot: @Composable () -> Unit,
    val producersSlot: @Composable () -> Unit,
    val countrySlot: @Composable () -> Unit,
    val genresSlot: @Composable () -> Unit,
    val ratingSlot: @Composable () -> Unit,
    val extrasSlot: @Composable () -> Unit,
    val bottomSlot: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxSize()) {
                // Both panes use weight 0.5f, so a 1000dp-wide Row gives 500dp to the list and
                // 500dp to the bottom pane; weight exists only in RowScope, so both must stay
                // children of this Row.
                val bottomPadding = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
                // contentPadding, unlike padding, lets items scroll beneath the inset while the
                // last item can still be scrolled clear of it.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().weight(0.5f),
                    contentPadding = PaddingValues(bottom = bottomPadding),
                ) {
                    // Each slot is a separate item, so LazyColumn composes only the visible ones;
                    // the order here is the on-screen order.
                    item { headerSlot() }
                    item { titleSlot() }
                    item { castSlot() }
                    item { directorSlot() }
                    item { producersSlot() }
                    item { countrySlot() }
                    item { genresSlot() }
                    item { ratingSlot() }
                    item { extrasSlot() }
                }
                // Here the inset is plain padding, so bottomSlot is laid out wholly above it.
                Box(Modifier.weight(0.5f).padding(bottom = bottomPadding)) {
                    bottomSlot()
                }
            }
        }
    }
}

package app.ui.assets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.subscription.PackageType

/**
 * Content of the lazy vertical grid used by [AssetGrid].
 *
 * @param title The title for the grid section, skipped when empty.
 * @param showEmptyState Whether to show placeholders while there are no items,
 * and a trailing extra item once there are.
 * @param items The list of items to display in the grid.
 * @param aspectRatio The height of the placeholder items, also handed to each item.
 * @param onClick The callback to invoke when an item is clicked.
 * @param isSubscribed Whether the user is subscribed.
 * @param userSubscriptionType The type of the user's current subscription.
 * @param columns Handed to each item.
 */
class PackageGridContent(
    private val title: String,
    private val showEmptyState: Boolean,
    private val items: List<Any>,
    private val aspectRatio: Float,
    private val onClick: (Any) -> Unit,
    private val isSubscribed: Boolean,
    private val userSubscriptionType: PackageType,
    private val columns: Int
) : (LazyGridScope) -> Unit {
    /**
     * Keys used here must stay unique across the whole grid, so the title must not match any other
     * item key.
     */
    override fun invoke(gridScope: LazyGridScope) {
        if (title.isNotEmpty()) {
            // Keyed by the title, so the header keeps its identity across recompositions.
            gridScope.item(key = title) {
                ScreenTitle(title)
            }
        }
        // Placeholders show only while nothing has arrived yet. Once items exist, they replace the
        // placeholders entirely.
        if (showEmptyState && items.isEmpty()) {
            // Twenty single-column placeholders, keyed by their index 0 to 19. Their height is
            // aspectRatio read as dp, so 1.5 gives 1.5 dp.
            gridScope.items(
                20,
                key = { it },
                span = { GridItemSpan(1) }
            ) {
                LogoPlaceholder(
                    modifier = Modifier
                        .animateItem()
                        .height(aspectRatio.dp)
                        .fillMaxWidth()
                )
            }
        } else {
            // These items are unkeyed, so their identity follows their position in the list.
            gridScope.items(items) { item ->
                PackageGridItem(
                    item,
                    aspectRatio,
                    onClick,
                    isSubscribed,
                    userSubscriptionType,
                    columns
                )
            }
            // With items present, one extra item follows the last one, and only while
            // showEmptyState stays true.
            if (showEmptyState) {
                gridScope.item {
                    GridLoadingItem()
                }
            }
        }
    }
}

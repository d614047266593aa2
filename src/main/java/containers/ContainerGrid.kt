package containers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType

/**
 * A grid of assets under [title] (none when empty), from [startIndex]: three columns for portrait
 * items, two for the others. A tap hands the asset to [onItemClick]; showing the last item asks
 * for the next page.
 */
@Composable
fun ContainerGrid(
    title: String,
    items: List<Asset>,
    template: Container.Template,
    onItemClick: (Asset) -> Unit,
    onNextPage: () -> Unit,
    @Suppress("UNUSED_PARAMETER") userSubscriptionType: PackageType,
    startIndex: Int,
) {
    Column {
        if (title.isNotEmpty()) Text(title, fontWeight = FontWeight.Bold, modifier = Modifier.padding(8.dp))
        val columns = if (template.itemType == Container.ItemType.Portrait) 3 else 2
        LazyVerticalGrid(columns = GridCells.Fixed(columns), modifier = Modifier.fillMaxWidth().testTag("search_results")) {
            itemsIndexed(items.drop(startIndex)) { index, asset ->
                Text(asset.title, modifier = Modifier.clickable { onItemClick(asset) }.padding(8.dp).testTag("asset_${asset.id}"))
                if (index == items.size - startIndex - 1) LaunchedEffect(items.size) { onNextPage() }
            }
        }
    }
}

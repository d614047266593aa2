/*
 * Renders CMS containers as a vertical stack of asset rows, one row per container, with each row's
 * card height taken from its template's item type. Nothing is drawn unless the caller marks the
 * list expandable.
 */
package programdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.subscription.PackageType
import app.ui.assets.AssetCardLayouts
import assetrows.AssetRow

@Composable
internal fun ContainerListContent(
    isExpandable: Boolean,
    containers: List<Container>,
    useMemos: Boolean,
    onItemClick: (MediaAsset) -> Unit,
    subscriptionType: PackageType,
) {
    // Wide screens scroll the list on their own
    val modifier = Modifier.fillMaxWidth().then(
        if (LocalConfiguration.current.screenWidthDp > 904) {
            // Applies only above 904dp: a 905dp-wide screen gets this scroll, and a 904dp one gets
            // the plain modifier.
            Modifier.verticalScroll(rememberScrollState())
        } else {
            Modifier
        }
    )

    // ProgramDetailContent passes isAuthenticated here, so signed-out users see no rows.
    if (isExpandable) {
        Column(modifier) {
            containers.forEachIndexed { index, container ->
                val margin = AssetCardLayouts.horizontalMargin
                AssetCardLayouts.cardWidth(container.template.itemType)
                val height = AssetCardLayouts.cardHeight(container.template.itemType)
                // The row index is forwarded so each AssetRow gets its position in the list.
                AssetRow(
                    useMemos,
                    container.items,
                    {},
                    3,
                    height,
                    onItemClick,
                    contentPackage = subscriptionType,
                    index = index,
                )
            }
        }
    }
}

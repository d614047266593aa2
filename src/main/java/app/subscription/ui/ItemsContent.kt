/*
 * Composable that draws one Items entry by calling its renderItem.
 */
package app.subscription.ui

import app1001.common.domain.model.cms.Items
import androidx.compose.runtime.Composable

@Composable
 fun ItemsContent(
     item: Items,
) {
    item.renderItem()
}

/*
 * LazyItemScope extension that renders one lazy-list item by passing its arguments unchanged to
 * SubscriptionPagerContent. The receiver is not used, so it only limits where the function can be
 * called.
 */
package app.home.cms

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app1001.common.domain.model.Asset
import app1001.common.domain.model.subscription.PackageType

@Composable
fun LazyItemScope.LazyItemContent(
    state: kotlinx.coroutines.flow.StateFlow<AccountViewState>,
    index: Int,
    onClick: (Asset) -> Unit,
    onRemove: (Asset) -> Unit,
    onSelect: (Asset) -> Unit,
    onDismiss: () -> Unit,
    packageType: PackageType?
) = SubscriptionPagerContent(
    state,
    index,
    onClick,
    onRemove,
    onSelect,
    onDismiss,
    packageType
)

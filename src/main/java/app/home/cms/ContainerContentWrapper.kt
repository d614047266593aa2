/*
 * Composable that forwards its state flow, index, three asset callbacks, dismiss callback and
 * package type unchanged to SubscriptionPagerContent, and adds no behaviour of its own.
 */
package app.home.cms

import androidx.compose.runtime.Composable
import app1001.common.domain.model.Asset
import app1001.common.domain.model.subscription.PackageType

@Composable
fun ContainerContentWrapper(
    state: kotlinx.coroutines.flow.StateFlow<AccountViewState>,
    index: Int,
    onClick: (Asset) -> Unit,
    onRemove: (Asset) -> Unit,
    onSelect: (Asset) -> Unit,
    onDismiss: () -> Unit,
    packageType: PackageType?
) = SubscriptionPagerContent(state, index, onClick, onRemove, onSelect, onDismiss, packageType)

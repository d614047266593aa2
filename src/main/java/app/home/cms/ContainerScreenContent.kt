/*
 * Composable that passes every argument to ContainerRow in the same order, naming only items. The
 * header, the content slot, clicks, dismissal and subscribe handling are all handled inside
 * ContainerRow.
 */
package app.home.cms

import androidx.compose.runtime.Composable
import app1001.common.domain.model.Asset
import app1001.common.domain.model.subscription.PackageType

@Composable
fun ContainerScreenContent(
    items: List<kotlinx.coroutines.flow.StateFlow<AccountViewState>>,
    index: Int,
    showHeader: Boolean,
    content: (@Composable () -> Unit)?,
    handler: ContainerListHandler,
    onItemClick: (Asset) -> Unit,
    onDismiss: () -> Unit,
    onSubscribeClick: () -> Unit,
    packageType: PackageType?
) {
    ContainerRow(
        items = items,
        index,
        showHeader,
        content,
        handler,
        onItemClick,
        onDismiss,
        onSubscribeClick,
        packageType
    )
}

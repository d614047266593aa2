package app.download.viewmodel

import app1001.common.domain.model.download.DownloadItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// The view model's members that DownloadsEventDispatcher calls, run by the coroutine bodies of
// this package.

/** A copy of the state with the given values (the others kept). */
fun DownloadsViewState.copy(
    filteringShowDetailId: String = this.filteringShowDetailId,
    downloads: List<*> = this.downloads,
    isLoading: Boolean = this.isLoading,
): DownloadsViewState = DownloadsViewState(filteringShowDetailId, downloads, isLoading)

/** Acts on one download by its state (OnHandleDownload): HandleDownloadStateCoroutine. */
@Suppress("UNCHECKED_CAST")
suspend fun DownloadsViewModel.handleDownloadState(item: DownloadItem) = coroutineScope {
    (HandleDownloadStateCoroutine(item, this@handleDownloadState, null) as suspend CoroutineScope.() -> Unit)(this)
}

/** Deletes one download from the device's store (OnDeleteDownload): RemoveAssetCoroutine. */
@Suppress("UNCHECKED_CAST")
suspend fun DownloadsViewModel.removeAsset(assetId: String) = coroutineScope {
    (RemoveAssetCoroutine(this@removeAsset, assetId, null) as suspend CoroutineScope.() -> Unit)(this)
}

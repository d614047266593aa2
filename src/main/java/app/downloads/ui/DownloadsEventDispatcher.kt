/*
 * Maps each downloads screen event to view-model work. Download handling and asset removal are
 * launched in the view model's scope on the IO dispatcher. Filter changes update the state flow
 * directly on the calling thread. It is a function type, so it can be passed wherever an event
 * callback is expected.
 */
package app.downloads.ui

import androidx.lifecycle.viewModelScope
import app.download.viewmodel.DownloadsAction as DownloadsEvent
import app.download.viewmodel.DownloadsViewModel
import app.download.viewmodel.DownloadsViewState
import app.download.viewmodel.copy
import app.download.viewmodel.handleDownloadState
import app.download.viewmodel.removeAsset
import app.download.viewmodel.DownloadAction as OnClearFilter
import app.download.viewmodel.OnDeleteDownload
import app.download.viewmodel.OnHandleDownload
import app.download.viewmodel.OnSetFilteringShowDownloads
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class DownloadsEventDispatcher(private val viewModel: DownloadsViewModel):
    (DownloadsEvent) -> Unit {

    override fun invoke(event: DownloadsEvent) {
        when(event) {
            is OnHandleDownload -> {
                // Work launched here is cancelled when the view model's scope ends.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.handleDownloadState(event.downloadItem)
                }
            }
            is OnSetFilteringShowDownloads -> {
                // The current state is cast to DownloadsViewState before copying, so any other
                // state type throws here.
                viewModel.stateFlow.update { (it as DownloadsViewState).copy(filteringShowDetailId = event.showId) }
            }
            is OnClearFilter -> {
                viewModel.stateFlow.update { (it as DownloadsViewState).copy(filteringShowDetailId = "") }
            }

            is OnDeleteDownload -> {
                // Removal runs off the calling thread, so invoke returns before the asset is gone.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.removeAsset(event.downloadId)
                }
            }
        }
    }
}

package tracker

import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.download.DownloadItemEpisode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The stored downloads of one show (variant 0: its downloaded episodes), read from the device's
 * downloads by asset id.
 */
class ShowStateFlow(
    private val downloads: StateFlow<Map<String, DownloadItem>>,
    private val showId: String,
    private val variant: Int,
) : Flow<List<DownloadItem>> {
    override suspend fun collect(collector: FlowCollector<List<DownloadItem>>) {
        downloads.map { stored ->
            stored.values.filter { it is DownloadItemEpisode && it.showId == showId }
        }.collect(collector)
    }
}

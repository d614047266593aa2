package asset

import app1001.common.domain.model.download.DownloadItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * One asset's download from the asset store's downloads by id ([assets]): the download of
 * [assetId], null while there is none. Kind 1 is a movie's (MovieDataSource).
 */
class AssetLoader(
    private val assets: Flow<Map<String, DownloadItem>>,
    private val assetId: String,
    private val kind: Int,
) : Flow<DownloadItem?> {
    override suspend fun collect(collector: FlowCollector<DownloadItem?>) {
        assets.map { it[assetId] }.distinctUntilChanged().collect(collector)
    }
}

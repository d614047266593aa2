package assetstore

import android.content.Context
import app1001.common.domain.model.download.DownloadItem
import kotlinx.coroutines.flow.MutableStateFlow

/** The device's store of downloaded assets, built by the graph from the application context. */
class AssetStore(val context: Context) {
    /** The stored downloads by asset id; empty until a download is stored. */
    @JvmField
    val downloadsFlow = MutableStateFlow<Map<String, DownloadItem>>(emptyMap())
}

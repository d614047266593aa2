package assetstore

import android.content.Context
import app1001.common.domain.model.download.DownloadItem
import java.util.WeakHashMap
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The device's store of downloaded assets, built by the graph from the application context. Every
 * instance over the same application reads and writes the one store of that application.
 */
class AssetStore(val context: Context) {
    /** The stored downloads by asset id; empty until a download is stored. */
    @JvmField
    val downloadsFlow: MutableStateFlow<Map<String, DownloadItem>> =
        synchronized(stores) { stores.getOrPut(context.applicationContext) { MutableStateFlow(emptyMap()) } }

    /** The same downloads, as the asset loaders read them (asset.AssetLoader). */
    @JvmField
    val assetFlow: MutableStateFlow<Map<String, DownloadItem>> = downloadsFlow

    private companion object {
        val stores = WeakHashMap<Context, MutableStateFlow<Map<String, DownloadItem>>>()
    }
}

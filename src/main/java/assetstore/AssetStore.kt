package assetstore

import android.content.Context

/** The device's store of downloaded assets, built by the graph from the application context. */
class AssetStore(val context: Context)

package asset

import assetstore.AssetStore
import repository.ShowSource

/**
 * The downloads module the graph builds (AppComponent.createImageLoader) over the device's asset
 * store; the asset use cases read the store through it.
 */
class ContentModule(@JvmField val assetStore: AssetStore) : ShowSource

/*
 * Wraps an asset callback so that each call first passes the stored type key and the asset to k2,
 * then forwards the asset unchanged.
 */
package app.home.pager

import app1001.common.domain.model.Asset
import kotlin.jvm.functions.Function1

class AssetSaveCallback(
    private val case: Int,
    private val typeKey: String,
    private val callback: Function1<Asset, Unit>
) : Function1<Asset, Unit> {
    override fun invoke(assetObj: Asset) {
        // Every case value takes this same branch.
        when (case) {
            else -> {
                // Reports the selection under the tab label before forwarding it
                kotlin.jvm.internal.k_2.k2(typeKey, assetObj)
                callback.invoke(assetObj)
            }
        }
    }
}

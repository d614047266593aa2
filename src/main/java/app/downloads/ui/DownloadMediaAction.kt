package app.downloads.ui

import app1001.common.domain.model.createDownloadMedia
import app1001.common.domain.model.download.DownloadItem

/**
 * Passes [item] to [callback] for type 0, otherwise the media built from it.
 */
class DownloadMediaAction(
    val callback: (Any?) -> Unit,
    val item: DownloadItem,
    val type: Int,
) : () -> Unit {

    override fun invoke() {
        // Type 0 gets the raw item. Every other value, negatives included, gets the built media.
        if (type != 0) {
            callback.invoke(createDownloadMedia(item))
        } else {
            callback.invoke(item)
        }
    }
}

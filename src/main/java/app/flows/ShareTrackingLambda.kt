/*
 * Serves as a (TrackingEvent) -> Unit callback that names the event "action.share" and adds the
 * share level and the asset's id under fixed keys.
 */
package app.flows

import app.analytics2.ShareProperties
import app.analytics2.TrackingEvent
import app1001.common.domain.model.MediaAsset

class ShareTrackingLambda(private val variant: Int, private val shareProperties: ShareProperties, private val asset: MediaAsset) : (TrackingEvent) -> Unit {
    override fun invoke(event: TrackingEvent): Unit = when (variant) {
        0 -> {
            event.name = "action.share"
            event.put("shareLevel", shareProperties.level)
            event.put("contentId", asset.id)
        }
        else -> {
            event.name = "action.share"
            event.put("shareLevel", shareProperties.level)
            event.put("contentId", asset.id)
        }
    }
}

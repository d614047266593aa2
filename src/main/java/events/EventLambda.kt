package events

import app.analytics2.TrackingEvent
import app1001.common.domain.model.Asset

/**
 * A detail page's analytics event about [asset]; kind 26 is ShowDetailStateUpdater's trailer
 * offered with the show's actions.
 */
class EventLambda(private val asset: Asset, private val kind: Int) : (TrackingEvent) -> Unit {
    override fun invoke(event: TrackingEvent) {
        event.name = "trailer_available"
        event["content_id"] = asset.id
        event["content_title"] = asset.title
    }
}

package app.transition

import app.analytics2.TrackingEvent
import app1001.common.domain.model.MediaAsset

/**
 * A detail action's analytics event; kind 3 is DetailsViewModel.onAssetSelected's favourite
 * change: the asset's id and title and whether it was added.
 */
class ActionLambda(private val kind: Int, private val asset: MediaAsset, private val selected: Boolean) : (TrackingEvent) -> Unit {
    override fun invoke(event: TrackingEvent) {
        event.name = if (selected) "add_to_favorites" else "remove_from_favorites"
        event["content_id"] = asset.id
        event["content_title"] = asset.title
    }
}

package app.guide

import app.analytics2.TrackingEvent
import app1001.common.domain.model.Channel

/** The event tracked when a channel is selected in the program guide. */
fun selectChannelEvent(channel: Channel): TrackingEvent.() -> Unit = {
    name = "epg.select-channel"
    put("channelId", channel.id)
    put("channelTitle", channel.title)
}

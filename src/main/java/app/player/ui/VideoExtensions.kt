@file:JvmName("VideoExtensions")

package app.player.ui

import com.brightcove.player.model.Video

/** The video's custom fields (external_source, mpeg_streaming_details ...), null when it has none. */
@Suppress("UNCHECKED_CAST")
fun Video.customFields(): Map<String, String>? = properties[Video.Fields.CUSTOM_FIELDS] as? Map<String, String>

/** A live stream: the catalog gives it no duration (absent or negative), e.g. a channel. */
fun Video.isLive(): Boolean = (properties[Video.Fields.DURATION] as? Number)?.let { it.toLong() < 0L } ?: true

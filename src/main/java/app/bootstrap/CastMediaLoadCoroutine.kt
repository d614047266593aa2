/*
 * Starts playback of a video on a cast session. The media is turned into cast metadata using the
 * activity's string resources. That metadata, the video, its source and the provider's custom data
 * are then combined into one media info, which is loaded from the media's watched position.
 */
package app.bootstrap

import app.cast.CastDelegate
import app.player.ui.CastMetadataMapper
import app.cast.MediaInfoFactory
import app1001.common.domain.model.Media
import app.mapper.CastInfoProvider
import com.brightcove.player.model.Source
import com.brightcove.player.model.Video
import mobile.app.Mobile1001Activity

suspend fun loadMediaOnCast(helper: CastDelegate, video: Video, source: Source, media: Media, activity: Mobile1001Activity, castInfoProvider: CastInfoProvider) {
    val provider = activity.stringResourceProvider
    val metadata = CastMetadataMapper.toMediaMetadata(media, provider)
    val customData = castInfoProvider.customData(video)
    val mediaInfo = MediaInfoFactory.toMediaInfo(video, source, metadata, customData)
    helper.loadMedia(mediaInfo, media.watchedPosition, true)
}

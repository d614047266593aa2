/*
 * Resolves DRM data for a stream. It first logs in to the video source for a token, then reads the
 * default KID from the streaming URL. On success it stores both values in uiState, sets a proxy
 * URL on the video and publishes a copy as the loading state. Otherwise it sets an error loading
 * state.
 */
package app.player.ui

import app1001.common.domain.model.StreamDetails
import com.brightcove.player.model.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import playback.LicenseMissing
import playback.PlaybackError
import playback.PlaybackUndefined
import timber.log.Timber

class ResolveDrmCoroutine(private val viewModel: PlayerViewModel, private val details: StreamDetails, private val forceOffline: Boolean, private val video: Video) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val error = PlaybackError
        val undefined = PlaybackUndefined
        // The login result is mapped to a string, and a null token stays null.
        viewModel.videoSource.login(details.protectionScheme, details.pid).map { it?.toString() }.onSuccess { token ->
            val streamingUrl = details.streamingUrl
            // The fetch runs on the IO dispatcher because it does blocking network reads; an empty
            // string means no KID was found or the fetch failed.
            val license = withContext(Dispatchers.IO) { FetchDefaultKidCoroutine(streamingUrl).run() }
            val drmDisabled = forceOffline

            // Success needs a KID or forceOffline, plus a non-empty token and URL; for example,
            // forceOffline with an empty KID still proceeds.
            if ((!license.isEmpty() || drmDisabled) && !token.isNullOrEmpty() && !streamingUrl.isEmpty()) {
                viewModel.uiState.update {
                    it.copy(
                        drmToken = token,
                        licenseToken = license
                    )
                }
                video.properties["defaultUrl"] = "https://widevine-proxy.drm.technology/proxy"
                viewModel.loadingState.update { viewModel.copyVideo(video) }
            } else {
                // A token without a KID is reported as LicenseMissing. Other failures become
                // PlaybackError once isReady is set, and PlaybackUndefined before that.
                if (license.isEmpty() && !token.isNullOrEmpty()) {
                    viewModel.loadingState.update { LicenseMissing }
                } else {
                    viewModel.loadingState.update { if (viewModel.state.value.isReady) error else undefined }
                }
            }
        }.onFailure {
            // Cancellation is neither logged nor turned into an error state.
            if (it !is CancellationException) {
                Timber.d(it)
                viewModel.loadingState.update { if (viewModel.state.value.isReady) error else undefined }
            }
        }
    }
}

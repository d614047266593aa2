/*
 * Sets the mobile-data download dialog flag for an episode that has media when the
 * download-only-on-Wi-Fi preference is on and the current connection is mobile. In every other
 * case the state is left alone.
 */
package app.content.details

import app.connectivity.ConnectionType
import app.connectivity.NetworkConnection
import app1001.common.domain.model.ApplicationPreferences
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Show
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal class WifiDownloadGuard(
    private val episode: Episode,
    private val show: Show,
    private val viewModel: EpisodeViewModel,
) {
    suspend fun run() {
        if (episode.media.isNotEmpty()) {
            // Takes the first preferences value; the cast throws if that value is not
            // ApplicationPreferences.
            val appPreferences = viewModel.mediaSession.preferences.first() as ApplicationPreferences
            val currentState = viewModel.connectivityManager.connectionState()
            val downloadOverMobileData = appPreferences.downloadOnlyOnWifi &&
                currentState is NetworkConnection
            if (downloadOverMobileData) {
                val connectionState = currentState as NetworkConnection
                // Only MOBILE sets the flag, and nothing here ever clears it.
                if (connectionState.type == ConnectionType.MOBILE) {
                    viewModel.uiState.update {
                        it.copy(isDownloadOverMobileDataDialogVisible = true)
                    }
                }
            }
        }
    }
}

/*
 * Reloads the asset's video by id through the view model, logging any exception instead of letting
 * it propagate.
 */
package app.player.ui

import app1001.common.domain.model.MediaAsset
import timber.log.Timber

class ReloadMediaCoroutine(private val viewModel: PlayerViewModel, private val asset: MediaAsset) {

    suspend fun run() {
        try {
            viewModel.loadVideo(asset.id)
        } catch (exception: Exception) {
            Timber.d(exception)
        }
    }
    
}

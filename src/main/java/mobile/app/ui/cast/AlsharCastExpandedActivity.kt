/*
 * Expanded cast controls that copy the receiver's playback progress into the view model while the
 * screen is showing. onResume asks for a progress update every 1000 ms, and each update replaces
 * progressState. onPause stops those updates and starts syncAsset in the view model's scope, first
 * cancelling an earlier sync job that may still be running.
 */
package mobile.app.ui.cast

import androidx.activity.viewModels
import app.asset.sync.CastExpandedBaseActivity
import app.asset.sync.CastExpandedProgressState
import app.asset.sync.syncAsset
import app.asset.sync.CastExpandedViewModel
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AlsharCastExpandedActivity : CastExpandedBaseActivity(),
    RemoteMediaClient.ProgressListener {

    private val viewModel: CastExpandedViewModel by viewModels()

    override fun onPause() {
        super.onPause()

        val model = viewModel

        model.collectionJob?.cancel()

        model.collectionJob = model.scope.launch {
            model.syncAsset()
        }
        getUIMediaController().remoteMediaClient?.removeProgressListener(this)
    }

    override fun onProgressUpdated(progressMs: Long, durationMs: Long) {
        viewModel.progressState.update {
            CastExpandedProgressState(progressMs, durationMs)
        }
    }

    override fun onResume() {
        super.onResume()
        getUIMediaController().remoteMediaClient?.addProgressListener(this, 1000L)
    }
}

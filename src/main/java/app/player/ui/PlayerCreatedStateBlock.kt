package app.player.ui

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mobile.feature.player.brightcove.PlayerActivity
import playback.Loaded

/**
 * What the player follows while it is created (PlayerCreatedLaunchBlock reruns it): the catalog's
 * video plays once loaded, and the layout direction follows the language (only Arabic lays the
 * screen out right to left, as PlayerFlowCollector sets it).
 */
suspend fun CoroutineScope.PlayerCreatedStateBlock(activity: PlayerActivity) {
    val viewModel = activity.viewModel
    launch { viewModel.loadingStateFlow.collect { if (it is Loaded) activity.play(it.video) } }
    viewModel.state.collect {
        activity.window.decorView.layoutDirection =
            if (it.language == "ar") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }
}

/*
 * A FlowCollector that writes each incoming value into the view model's uiState and then emits
 * Unit to the upstream collector. Variant 0 takes a Result holding a Show and stores its title;
 * variant 1 takes a MediaAsset and, for an Episode whose showTitle is empty, launches a
 * ShowTitleFlow with variant 0 on the repository's show flow to fill the title in later; any other
 * variant handles connectivity changes. Every state write goes through a compareAndSet retry loop,
 * so another writer's change made between the read and the write is kept rather than overwritten.
 */
package app.player.ui

import kotlinx.coroutines.flow.FlowCollector
import app1001.common.domain.model.Episode
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Show
import connectivity.ContentState
import controls.ControlsLayoutKt
import di.AppContainer
import events.ConnectionChanged
import events.ConnectionRestored
import repository.ShowRepository
import timber.log.Timber

class ShowTitleCollector(
    val upstream: FlowCollector<Unit>,
    val state: PlayerViewModel,
    val variant: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = when (variant) {
        0 -> {
            val query = value as Result<*>
            val exceptionOrNull = query.exceptionOrNull()
            if (exceptionOrNull == null) {
                val show = query.getOrNull() as Show
                val flow = state.uiState
                // Rebuilds the copy from the latest value on each retry until compareAndSet
                // succeeds.
                do {
                    val current = flow.value
                } while (!flow.compareAndSet(current, current.copy(showTitle = show.title)))
            } else {
                // On failure the title stays as it was; Unit is still emitted downstream.
                Timber.d(exceptionOrNull)
            }
            upstream.emit(Unit)
        }

        1 -> {
            val mediaAsset = value as MediaAsset
            // Assets that are not episodes leave uiState untouched.
            if (mediaAsset is Episode) {
                val showTitle = mediaAsset.showTitle
                val flow = state.uiState
                do {
                    val current = flow.value
                } while (!flow.compareAndSet(current, current.copy(showTitle = showTitle)))
                // An empty title is stored first and then fetched by show id in
                // AppContainer.scope(state), so the later fetch replaces it.
                if (showTitle.length == 0) {
                    ControlsLayoutKt.launchIn(
                        ShowTitleFlow(
                            (state.showRepository as ShowRepository).observeShow(mediaAsset.showId),
                            state,
                            0
                        ),
                        AppContainer.scope(state)
                    )
                }
            }
            upstream.emit(Unit)
        }

        else -> {
            val contentState = value as ContentState
            // Only Connected counts as connected; Connected sends ConnectionChanged(true) and then
            // ConnectionRestored, and Disconnected sends ConnectionChanged(false).
            val isConnected = contentState is ContentState.Connected
            if (isConnected) {
                Timber.tag("connection")
                Timber.d("connection established")
                state.sendEvent(ConnectionChanged(true))
                state.handleEvent(ConnectionRestored)
            } else if (contentState == ContentState.Disconnected) {
                state.sendEvent(ConnectionChanged(false))
                Timber.tag("connection")
                Timber.e("no connection")
            }
            // Any other ContentState sends no event but still sets isConnected to false here.
            val flow = state.uiState
            do {
                val current = flow.value
            } while (!flow.compareAndSet(current, current.copy(isConnected = isConnected)))
            upstream.emit(Unit)
        }
    }
}

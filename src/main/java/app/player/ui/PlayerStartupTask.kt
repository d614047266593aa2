package app.player.ui

import kotlinx.coroutines.CoroutineScope

/** Fills the analytics data with the device and the user type when the player starts. */
class PlayerStartupTask(private val viewModel: PlayerViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateDeviceInfo()
        viewModel.updateUserType()
    }
}

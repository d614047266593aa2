/*
 * Passes SupercellEventSubscriptionFlow to g on the view model's supercell event channel.
 */
package app.home.viewmodel

class SyncTriggerContinuation(
    private val viewModel: MainViewModel,
) {
    suspend fun run() {
        viewModel.supercellEventChannel.g(SupercellEventSubscriptionFlow)
    }
}

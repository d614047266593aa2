/*
 * For each emitted Boolean, whose value is ignored, this launches RegisterDeviceLambda and runs
 * checkSafeModeEnabled with the inverted activation. It then awaits a profile fetch and launches
 * the active-subscription and grace-period coroutines. Finally it emits Unit downstream.
 */
package app.home.viewmodel

import di.AppContainer
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SafeModeToggleCollector(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: MainViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val viewModel = viewModel
        val scope = AppContainer.scopeOf(viewModel)
        scope.launch(block = { RegisterDeviceLambda(viewModel).invoke() })
        val viewModel2 = viewModel
        val isActive = !viewModel2.safeModeStateReadOnly.value.activateSafeMode
        viewModel2.checkSafeModeEnabled(isActive)
        viewModel.subscriptionRepository.fetchProfile()
        val viewModel3 = viewModel
        val scope2 = AppContainer.scopeOf(viewModel3)
        scope2.launch(block = { ActiveSubscriptionCoroutine(viewModel3).invoke() })
        // Captured before the launch, so the grace check compares against the moment of this
        // emission, not the moment the coroutine starts running.
        val startTime = LocalDateTime.now(ZoneId.systemDefault())
        val viewModel4 = viewModel
        val scope3 = AppContainer.scopeOf(viewModel4)
        scope3.launch(block = { GracePeriodCoroutine(viewModel4, startTime).invoke() })
        downstream.emit(Unit)
    }
}

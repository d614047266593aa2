/*
 * Checks ISP eligibility by requesting a product keyed by the ISP user name held in the view
 * model's state, then reports the outcome back to the view model. Success calls
 * onSubscriptionSuccess with an empty callback. Failure first reports an analytics error event,
 * then calls it with null.
 */
package app.subscription.ui

import di.AppContainer
import kotlinx.coroutines.CoroutineScope

internal class CheckIspEligibilityJob(
    private val viewModel: SubscriptionViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getProductRepository().getProduct(viewModel.getStateFlow().value.superCellSubscriptionState.ispUserName)
            .onSuccess { response ->
                viewModel.onSubscriptionSuccess {}
            }
            .onFailure {
                AppContainer.analytics().report(
                    "supercell_error_redemption"
                )
                viewModel.onSubscriptionSuccess(null)
            }

    }
}

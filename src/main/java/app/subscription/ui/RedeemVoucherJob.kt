/*
 * Redeems a voucher code through the package repository and records the outcome in the view
 * model's state. The state goes into loading, then ends in one of three shapes: success, a
 * rejected code with error details from the result, or a failed request without them. Each path
 * clears isLoading so the UI leaves its loading state.
 */
package app.subscription.ui

import di.AppContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class RedeemVoucherJob(
    private val viewModel: SubscriptionViewModel,
    private val voucherCode: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Clears the previous outcome flags before the request so an earlier success or error is
        // not shown while this one runs.
        viewModel._state.update { it.copy(isLoading = true, isRedeemedSuccess = false, isError = false) }
        // An empty code returns here without a request and clears isLoading.
        if (voucherCode.isEmpty()) {
            viewModel._state.update { it.copy(isLoading = false) }
            return
        }

        viewModel.getPackageRepository().redeemVoucher(voucherCode)
            .onSuccess { result ->
                if (result.success == true) {
                    viewModel._state.update { it.copy(isLoading = false, isRedeemedSuccess = true, isError = false) }
                    AppContainer.analytics().report("voucher_redeemed")
                } else {
                    viewModel._state.update { s ->
                        val attempts = s.failedVouchersCode.toMutableList().apply { add(voucherCode) }
                        s.copy(
                            isLoading = false,
                            isRedeemedSuccess = false,
                            isError = true,
                            errorCode = result.code,
                            errorData = result.errorData,
                            failedVoucherAttempts = s.failedVoucherAttempts + 1,
                            failedVouchersCode = attempts.distinct(),
                        )
                    }
                }
            }
            .onFailure {
                // A failed request only sets isError; errorCode and errorData keep whatever values
                // the state already held.
                Timber.d(it)
                viewModel._state.update { s -> s.copy(isLoading = false, isRedeemedSuccess = false, isError = true) }
            }
    }
}

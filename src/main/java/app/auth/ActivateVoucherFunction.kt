/*
 * Activates a voucher code through the repository's API client. The server's
 * ActivateVoucherResponse is passed back unchanged inside the Result built by runCatchingWithLog.
 */
package app.auth

import app.api.endpoints.AuthRemoteDataSource
import app1001.common.domain.model.subscription.ActivateVoucherResponse
import kotlinx.coroutines.CoroutineScope

public class ActivateVoucherFunction(
    private val repository: AuthRepository,
    private val code: String,
) {
    public suspend operator fun CoroutineScope.invoke(): Result<ActivateVoucherResponse> {
        return runCatchingWithLog {
            val api: AuthRemoteDataSource = repository.getApiClient()
            api.activateVoucher(code)
        }
    }
}

/*
 * Redeems an ISP code through the repository's API client and returns whether it succeeded as a
 * Boolean, with the block's value wrapped in a Result by runCatchingWithLog.
 */
package app.auth

import app.api.endpoints.AuthRemoteDataSource
import kotlinx.coroutines.CoroutineScope

public class ActivateIspFunction(
    private val repository: AuthRepository,
    private val code: String,
) {
    public suspend operator fun CoroutineScope.invoke(): Result<Boolean> {
        return runCatchingWithLog {
            val api: AuthRemoteDataSource = repository.getApiClient()
            // True only when the status is exactly "ok"; any other status gives false rather than
            // a failure.
            api.redeemIspCode(code).status == "ok"
        }
    }
}

/*
 * Asks the repository's API client for the ISP state of one ISP and user pair, and returns it as a
 * Result.
 */
package app.auth

import app1001.common.domain.model.subscription.IspStateResponse

class FetchIspState(
    private val repository: AuthRepository,
    private val ispId: String,
    private val userId: String
) {
    suspend operator fun invoke(): Result<IspStateResponse> = runCatchingWithLog {
        repository.getApiClient().getIspState(ispId, userId)
    }
}

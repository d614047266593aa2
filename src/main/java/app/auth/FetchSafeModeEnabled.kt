/*
 * Reports whether safe mode is on: the API value is mapped through SafeModeValues, and only ON
 * gives true.
 */
package app.auth

import app1001.common.domain.model.safeMode.SafeModeValues

class FetchSafeModeEnabled(private val repository: AuthRepository) {
    suspend operator fun invoke(): Result<Boolean> = runCatchingWithLog {
        SafeModeValues.valueFor(repository.getApiClient().getSafeMode().value) == SafeModeValues.ON
    }
}

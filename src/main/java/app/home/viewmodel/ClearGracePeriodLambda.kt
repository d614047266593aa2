/*
 * Stores a false show-alert flag under the given status's key, if there is one, then clears
 * gracePeriodStatus from the ISP activation state in every case.
 */
package app.home.viewmodel

import app1001.common.domain.model.isp.GracePeriodStatus
import kotlinx.coroutines.flow.update

internal suspend fun clearGracePeriodLambda(status: GracePeriodStatus?, `$this`: MainViewModel) {
        if (status != null) {
            `$this`.authRepository.setShouldShowGracePeriodAlert(status.flagKey, false)
        }
        `$this`.ispActivationStateFlow.update { current ->
            current.copy(gracePeriodStatus = null)
        }
    }

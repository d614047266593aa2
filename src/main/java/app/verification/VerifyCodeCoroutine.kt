/*
 * Submits the entered code with the state's token through the settings updater. On success it
 * emits CodeVerified; on failure it logs the error and flags a verification error.
 */
package app.verification

import kotlinx.coroutines.flow.update
import timber.log.Timber

class VerifyCodeCoroutine(
    private val viewModel: OtpViewModel,
    private val code: String
) {
    suspend fun run() {
        val token = viewModel.state.value.token
        viewModel.resetTimer()
        val result = viewModel.settingsUpdater.updateSetting(code, token, true)

        if (result.isSuccess) {
            viewModel.emit(CodeVerified)
        }

        result.onFailure { t ->
            Timber.d(t)
            viewModel.state.update { it.copy(isVerificationError = true) }
        }
    }
}

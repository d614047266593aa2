/*
 * Requests an SMS code for the token through the view model's sender and shows loading while it
 * waits. It then records in the state whether the code was sent or the request failed.
 */
package app.verification

import app1001.common.domain.model.login.SendSMSResponse
import kotlinx.coroutines.flow.update

class SendCodeCoroutine(
    private val viewModel: OtpViewModel,
    private val token: String
) {
    suspend fun run() {
        viewModel.state.update { it.copy(isLoading = true) }
        val result: Result<SendSMSResponse> = viewModel.sender.send(token)
        if (result.isSuccess) {
            // The response itself is not read; only success matters.
            result.onSuccess { _ ->
                viewModel.state.update {
                    it.copy(isCodeSent = true, isCodeRequested = true, isLoading = false, isError = false)
                }
            }
        } else {
            viewModel.state.update { it.copy(isCodeSent = false, isLoading = false, isError = true) }
        }
    }
}

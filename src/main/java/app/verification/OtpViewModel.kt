package app.verification

import app.account.usecase.AccountSettingsUpdater
import app.account.usecase.ConfigurationProvider
import app.account.usecase.ContentSorter
import app.flows.ScopeHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * The code verification screen: sends the code by SMS (sender), counts down until a new one may be
 * asked for (ResendTimer) and verifies the entered code (settingsUpdater).
 */
class OtpViewModel(
    val settingsUpdater: AccountSettingsUpdater,
    val sender: ContentSorter,
    private val configurationProvider: ConfigurationProvider,
) : ScopeHolder() {

    override val state = MutableStateFlow(OtpState(resendCountdown = resendTime()))

    /** The running countdown; null until the first start. */
    var timerJob: Job? = null

    /** One-off results for the UI (CodeVerified). */
    val events: Flow<Any?> = valueChannel.receiveAsFlow()

    private fun resendTime(): Int = configurationProvider.getConfiguration().resendOTPTimer

    fun processEvent(event: OtpEvent) {
        when (event) {
            is OtpSubmitEvent -> launch { VerifyCodeCoroutine(this@OtpViewModel, event.message).run() }
            OtpFieldUpdateEvent -> state.update { it.copy(isVerificationError = false) }
            // Leaving the screen for another number ends the countdown.
            is ChangePhoneNumberClickEvent -> timerJob?.cancel(null)
        }
    }

    /** Stores the entered code. */
    fun updateToken(token: String) {
        state.update { it.copy(token = token, isVerificationError = false) }
    }

    /** Sends a code to phone, then starts the countdown. */
    fun sendCode(phone: String) {
        launch {
            SendCodeCoroutine(this@OtpViewModel, phone).run()
            if (state.value.isCodeSent) startTimer()
        }
    }

    /** Starts the countdown from the configured resend time. */
    fun startTimer() {
        resetTimer()
        timerJob = launch { ResendTimer(this@OtpViewModel).run(this) }
    }

    /** Stops the countdown and sets it back to the configured resend time. */
    fun resetTimer() {
        timerJob?.cancel(null)
        timerJob = null
        state.update { it.copy(resendCountdown = resendTime(), isCountingDown = false) }
    }

    suspend fun emit(event: Any) {
        sendEffect(event)
    }
}

package app.verification

/**
 * The verification screen's state. resendCountdown counts the seconds until a new code may be
 * asked for; token is the entered code.
 */
data class OtpState(
    val resendCountdown: Int = 0,
    val isCountingDown: Boolean = false,
    val isLoading: Boolean = false,
    val isCodeSent: Boolean = false,
    val isCodeRequested: Boolean = false,
    val isError: Boolean = false,
    val token: String = "",
    val isVerificationError: Boolean = false,
) {
    /** A failed code request: the banner shows the generic error, not the invalid-code one. */
    val isGenericError: Boolean get() = isError

    /** A code request is running: the resend section shows progress. */
    val isResending: Boolean get() = isLoading

    /** The countdown runs: the resend section shows the seconds left. */
    val showResendDetails: Boolean get() = isCountingDown
}

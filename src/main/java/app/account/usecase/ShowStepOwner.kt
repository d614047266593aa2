package app.account.usecase

import account.AccountRepository

/**
 * Sets the signed-in user's new password: the create password step after sign-up and the reset
 * password step after the OTP. There is no current password at these steps, so it goes empty.
 */
class ShowStepOwner(
    private val accountRepository: AccountRepository
) {
    /** Result of the repository's password update; ShowStepContinuation re-enters it as `run`. */
    @JvmName("run")
    suspend fun run(password: String?): Result<Boolean> {
        return accountRepository.verifyPassword(password.orEmpty(), "")
    }
}

package app.account.usecase

import account.AccountRepository

/**
 * Sets the new password of the number verified by OTP (with the reset token that verification
 * stored): the create password step after sign-up and the reset password step. True when the user
 * is signed in after it.
 */
class ShowStepOwner(
    private val accountRepository: AccountRepository
) {
    /** Result of the repository's password update; ShowStepContinuation re-enters it as `run`. */
    @JvmName("run")
    suspend fun run(password: String?): Result<Boolean> {
        return accountRepository.verifyAccount(password.orEmpty())
    }
}

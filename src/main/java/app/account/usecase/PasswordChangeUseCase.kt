/*
 * Fulfils the password-change port by handing both old and new passwords to the repository's
 * verifyPassword and returning its Result unchanged.
 */
package app.account.usecase

import port.PasswordChangePort
import account.AccountRepository

class PasswordChangeUseCase(
    private val accountRepository: AccountRepository
) : PasswordChangePort {
    override suspend fun changePassword(oldPassword: String, newPassword: String): Result<Boolean> {
        return accountRepository.verifyPassword(oldPassword, newPassword)
    }
}

/*
 * Implements the deletion port by returning the repository's getPasswordRegexRules result
 * unchanged, with no extra handling.
 */
package app.account.usecase

import port.AccountDeletionPort
import account.AccountRepository

class AccountDeletionUseCase(
    private val accountRepository: AccountRepository
) : AccountDeletionPort {
    override suspend fun deleteAccount(): Result<Any?> {
        return accountRepository.getPasswordRegexRules()
    }
}

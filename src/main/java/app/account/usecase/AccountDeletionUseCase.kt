package app.account.usecase

import port.AccountDeletionPort
import repository.AccountRepository

class AccountDeletionUseCase(
    private val accountRepository: AccountRepository
) : AccountDeletionPort {
    override suspend fun deleteAccount(): Result<Any?> {
        return accountRepository.getPasswordRegexRules()
    }
}

package app.account.usecase

import port.AccountStatusPort
import account.AccountRepository

class AccountStatusUseCase(
    private val accountRepository: AccountRepository
) : AccountStatusPort {
    override suspend fun fetchAccountStatus(): Result<Any?> {
        return accountRepository.clearSession()
    }
}

package app.account.usecase

import port.AccountStatusPort
import account.AccountRepository
import app1001.common.domain.model.account.UserCredentials

class AccountStatusUseCase(
    private val accountRepository: AccountRepository
) : AccountStatusPort {
    override suspend fun fetchAccountStatus(): Result<Any?> {
        return accountRepository.clearSession()
    }

    /** The stored credentials (userId empty when signed out). */
    fun userCredentials(): UserCredentials = accountRepository.getUserCredentials()

    /** Signs out; the local session is cleared even when the gateway call fails. */
    suspend fun logout(): Result<Unit> = accountRepository.logout()
}

package app.account.usecase

import port.AccountStatusPort
import account.AccountRepository
import app1001.common.domain.model.account.UserCredentials
import kotlinx.coroutines.flow.StateFlow

class AccountStatusUseCase(
    private val accountRepository: AccountRepository
) : AccountStatusPort {
    override suspend fun fetchAccountStatus(): Result<Any?> {
        return accountRepository.clearSession()
    }

    /** The stored credentials as they change: a sign-in, a logout or a deleted account. */
    val userCredentialsState: StateFlow<UserCredentials> get() = accountRepository.userCredentialsState

    /** The stored credentials (userId empty when signed out). */
    fun userCredentials(): UserCredentials = accountRepository.getUserCredentials()

    /** Deletes the account: on the gateway, then the local session (ContentSourceAlt, as the settings delete it). */
    suspend fun deleteAccount(): Result<Unit> = ContentSourceAlt(accountRepository).deleteUser()

    /** Signs out; the local session is cleared even when the gateway call fails. */
    suspend fun logout(): Result<Unit> = accountRepository.logout()
}

package app.account.usecase

import account.AccountRepository
import app.account2.AccountRepositoryImpl
import app.auth.AuthRepository

/**
 * Deletes the signed-in user's account (the graph's ContentChannelsUseCase): the gateway (the
 * repository's AuthRepository) deletes the account, then the repository's clearSession clears the
 * local session.
 */
class ContentSourceAlt(
    private val accountRepository: AccountRepository
) {
    suspend fun deleteUser(): Result<Unit> {
        // The gateway deletes the account while the session's tokens are stored: clearSession clears them before its
        // own deletion (the Firebase user's), and the gateway client then holds no token.
        val gateway = (accountRepository as? AccountRepositoryImpl)?.accountDataSource as? AuthRepository
        gateway?.let { runCatching { it.deleteAccount() }.onFailure { error -> return Result.failure(error) } }
        return accountRepository.clearSession()
    }
}

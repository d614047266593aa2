package app.account.usecase

import account.AccountRepository

/**
 * Deletes the signed-in user's account (the graph's ContentChannelsUseCase); the repository's
 * clearSession deletes the user and clears the local session.
 */
class ContentSourceAlt(
    private val accountRepository: AccountRepository
) {
    suspend fun deleteUser(): Result<Unit> {
        return accountRepository.clearSession()
    }
}

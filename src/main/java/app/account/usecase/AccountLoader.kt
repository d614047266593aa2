/*
 * Loads one user's account through the repository and returns the repository's Result<Boolean>
 * exactly as it comes.
 */
package app.account.usecase

import account.AccountRepository
import app.repository.AccountLoaderApi

class AccountLoader(private val accountRepository: AccountRepository) :
    AccountLoaderApi {
    suspend fun loadAccount(userId: String): Result<Boolean> =
        accountRepository.fetchAccount(userId)
}

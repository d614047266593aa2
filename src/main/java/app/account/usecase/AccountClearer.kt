/*
 * Clears the account through the repository's logout and passes its Result back untouched.
 */
package app.account.usecase

import account.AccountRepository
import app.repository.AccountClearApi

class AccountClearer(private val accountRepository: AccountRepository) :
    AccountClearApi {
    suspend fun clearAccount(): Result<Unit> = accountRepository.logout()
}

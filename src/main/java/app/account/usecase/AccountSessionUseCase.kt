/*
 * Answers the session port's fetchAccount with the repository's checkSafeMode result, passed
 * through as is.
 */
package app.account.usecase

import port.AccountSessionPort
import account.AccountRepository

class AccountSessionUseCase(
    private val accountRepository: AccountRepository
) : AccountSessionPort {
    override suspend fun fetchAccount(): Result<Any?> {
        return accountRepository.checkSafeMode()
    }
}

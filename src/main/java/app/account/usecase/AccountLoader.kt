package app.account.usecase

class AccountLoader(private val accountRepository: AccountRepository) :
    AccountLoaderApi {
    /**
     * Returns the repository's Result unchanged; no mapping or retry happens here.
     */
    suspend fun loadAccount(userId: String): Result<Account> =
        accountRepository.fetchAccount(userId)
}

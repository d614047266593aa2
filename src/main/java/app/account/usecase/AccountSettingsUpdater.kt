package app.account.usecase

class AccountSettingsUpdater(private val accountRepository: AccountRepository) :
    AccountSettingsApi {
    /**
     * Passes key and flag straight through; the repository's Result is returned unchanged.
     */
    suspend fun updateSetting(accountId: String, settingKey: String, enabled: Boolean): Result<Unit> =
        accountRepository.updateAccountSettings(accountId, settingKey, enabled)
}

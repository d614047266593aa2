/*
 * Writes one on/off account setting, chosen by account id and setting key, through to the
 * repository and returns the repository's Result unchanged.
 */
package app.account.usecase

import account.AccountRepository
import app.repository.AccountSettingsApi
import repository.OtpRepository

class AccountSettingsUpdater(private val accountRepository: AccountRepository) :
    AccountSettingsApi, OtpRepository {
    suspend fun updateSetting(accountId: String, settingKey: String, enabled: Boolean): Result<Unit> =
        accountRepository.updateAccountSettings(accountId, settingKey, enabled)
}

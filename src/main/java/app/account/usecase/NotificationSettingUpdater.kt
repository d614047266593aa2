package app.account.usecase

import account.AccountRepository
import app.repository.NotificationSettingApi

class NotificationSettingUpdater(private val accountRepository: AccountRepository) :
    NotificationSettingApi {
    /**
     * The flag goes to setSafeMode; its Result is returned unchanged.
     */
    suspend fun setNotifications(enabled: Boolean): Result<Unit> =
        accountRepository.setSafeMode(enabled)
}

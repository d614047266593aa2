package app.account.usecase

class NotificationSettingUpdater(private val accountRepository: AccountRepository) :
    NotificationSettingApi {
    /**
     * The flag goes to checkSafeMode; its Result is returned unchanged.
     */
    suspend fun setNotifications(enabled: Boolean): Result<Unit> =
        accountRepository.checkSafeMode(enabled)
}

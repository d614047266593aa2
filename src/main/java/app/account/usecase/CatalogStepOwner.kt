package app.account.usecase

import remote.HttpDataSource

/**
 * The settings screen's device use case (the graph's DeviceRemovalUseCase), over the gateway's HTTP source.
 */
class CatalogStepOwner(
    private val httpDataSource: HttpDataSource
) {
    /** Removes every device (and its session) of the signed-in user from the account. */
    suspend fun clearSession(): Result<Unit> = httpDataSource.logoutAllDevices()
}

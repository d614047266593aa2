package app.account.usecase

import kotlinx.serialization.json.JsonObject
import remote.HttpDataSource

/**
 * The settings screen's device use case (the graph's DeviceStatusUseCase), over the gateway's HTTP source.
 */
class ForwardingRepository(
    private val httpDataSource: HttpDataSource
) {
    /** The gateway's state of this device's session (read on logout). */
    suspend fun delegateSuspend(): Result<JsonObject> = httpDataSource.getSessionState()
}

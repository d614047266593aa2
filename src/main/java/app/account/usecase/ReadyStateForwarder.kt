package app.account.usecase

import kotlinx.serialization.json.JsonObject
import remote.HttpDataSource

/**
 * The settings screen's device use case (the graph's DeviceListUseCase), over the gateway's HTTP source.
 */
class ReadyStateForwarder(
    private val httpDataSource: HttpDataSource
) {
    /** The devices registered to the signed-in user; a failure means the gateway can't be reached or the user is signed out. */
    suspend fun checkStatus(): Result<List<JsonObject>> = httpDataSource.getDeviceList()
}

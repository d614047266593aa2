package remote

import app.datasource.MiddlewareDataSource
import kotlinx.serialization.json.JsonObject

/** The catalog's HTTP source over the gateway (middleware) source. */
class HttpDataSource(val middlewareDataSource: MiddlewareDataSource) {
    /** The devices registered to the signed-in user. */
    suspend fun getDeviceList(): Result<List<JsonObject>> = middlewareDataSource.getDeviceList()

    /** Removes every device of the signed-in user from the account. */
    suspend fun logoutAllDevices(): Result<Unit> = middlewareDataSource.logoutAllDevices()

    /** The gateway's state of this device's session (signed in or guest, devices on the account). */
    suspend fun getSessionState(): Result<JsonObject> = middlewareDataSource.getSessionState()
}

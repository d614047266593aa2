package app.auth

import app1001.common.domain.model.device.DeviceInfo
import app.api.endpoints.AuthRemoteDataSource

/**
 * Account settings are fetched first so their result can be sent as the pincode.
 */
internal suspend fun AuthRepository.registerDevice(deviceInfo: DeviceInfo) = runCatchingWithLog {

    // A failed lookup falls back to an empty pincode
    val pincode = fetchAccountSettings().getOrNull() ?: ""

    (getApiClient() as AuthRemoteDataSource)
        .registerDevice(deviceInfo, pincode)

}

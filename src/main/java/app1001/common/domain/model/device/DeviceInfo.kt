package app1001.common.domain.model.device

/**
 * The device as registered with the API. id is the raw ANDROID_ID, uuid its name-based UUID;
 * platform is "android" or "androidtv".
 */
data class DeviceInfo(
    val manufacturer: String,
    val model: String,
    val os: String,
    val osVersion: String,
    val sdkVersion: String,
    val uuid: String,
    val id: String,
    val platform: String,
    val type: DeviceType,
    val resolution: String,
    val userAgent: String,
    val brand: String,
)

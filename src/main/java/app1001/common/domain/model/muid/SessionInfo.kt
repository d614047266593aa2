/*
 * Mutable session details: callers must supply deviceType, deviceOSVersion, appVersion and
 * lastSeen, while the four nullable fields have defaults.
 */
package app1001.common.domain.model.muid

data class SessionInfo(
    var sessionUuid: String? = "",
    var deviceType: String,
    var deviceOSVersion: String,
    var appVersion: String,
    var sentryId: String? = "",
    var interfaceLanguage: String? = "",
    var region: String? = "",
    var lastSeen: String,
)

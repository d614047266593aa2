package app.analytics

/** Device and user fields sent with the player's analytics events. */
class AnalyticsData {
    var model: String = ""
    var osVersion: String = ""
    var osVersionNumber: String = ""
    var deviceType: String = ""
    var deviceBrand: String = ""
    var deviceUDID: String = ""
    var analyticsUserType: String = ""
}

package app.player.config

import android.content.Context

/** Collects the Brightcove account, policy key, delivery rule and package name of the player. */
class PlayerConfigBuilder(val context: Context) {
    var accountId: String = ""
    var policyKey: String = ""
    var configId: String = ""
    var packageName: String = context.packageName
}

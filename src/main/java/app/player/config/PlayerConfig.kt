package app.player.config

/** The settings the player screen builds its Brightcove player and catalog from. */
data class PlayerConfig(
    val accountId: String,
    val policyKey: String,
    val configId: String,
    val packageName: String,
) {
    constructor(builder: PlayerConfigBuilder) :
        this(builder.accountId, builder.policyKey, builder.configId, builder.packageName)
}

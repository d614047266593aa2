package app.analytics2

/** Where a share started; [level] is sent as the share event's shareLevel. */
enum class ShareProperties(val level: String) {
    SERIES("series"),
    EPISODE_PLAYER_LEVEL("episode_player"),
    PLAYER_LEVEL("player"),
}

package shows

/** The show detail route: "show/{assetId}?season={seasonId}&episode={episodeId}&autoPlay={autoPlay}&comingSoon={comingSoon}". */
object ShowRoutes {
    const val route = "show/{assetId}?season={seasonId}&episode={episodeId}&autoPlay={autoPlay}&comingSoon={comingSoon}"

    /** The path of a show, or of one of its episodes (its season and id given). */
    fun details(
        showId: String,
        seasonId: String = "",
        episodeId: String = "",
        autoPlay: Boolean = false,
        isComingSoonContent: Boolean = false,
    ): String = route
        .replace("{assetId}", showId)
        .replace("{seasonId}", seasonId)
        .replace("{episodeId}", episodeId)
        .replace("{autoPlay}", autoPlay.toString())
        .replace("{comingSoon}", isComingSoonContent.toString())
}

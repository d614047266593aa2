package app.auth

/**
 * The identifier is passed unchanged to mapperLazy's removeFavorite.
 */
internal suspend fun AuthRepository.removeFavorite(
    identifier: String
) = runCatchingWithLog {

    // Delete using the favorite API
    mapperLazy.value
        .removeFavorite(identifier)
}

/*
 * Fetches favorite ids through mapperLazy's value, wrapped in runCatchingWithLog.
 */
package app.auth

internal suspend fun AuthRepository.clearFavorites() = runCatchingWithLog {
    mapperLazy.value.getFavoriteIds()


}

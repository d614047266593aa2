/*
 * Fetches favorites through mapperLazy's value and converts each one with
 * favoriteMapper.toMediaAsset.
 */
package app.auth

internal suspend fun AuthRepository.loadFavorites() = runCatchingWithLog {
    mapperLazy.value
        .getFavorites()
        .map { favoriteMapper.toMediaAsset(it) }

}

package app.auth

/**
 * Each item from getFavorites is converted with favoriteMapper before being returned.
 */
internal suspend fun AccountRepository.loadFavorites() = runCatchingWithLog {
    mapperLazy.value
        .getFavorites()
        .map { favoriteMapper.toFavorite(it) }

}

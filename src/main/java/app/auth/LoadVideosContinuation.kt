/*
 * Loads videos for the stored user from the remote data source and maps each one with
 * assetMapper.toAsset.
 */
package app.auth

import app.api.endpoints.AuthRemoteDataSource

internal suspend fun AuthRepository.loadVideos() = runCatchingWithLog {
    val userId = localAuthSource.userCredentials.userId
    // An empty userId throws IllegalStateException instead of calling getVideos.
    if (userId.isNotEmpty())
        (ratingLazy.value as AuthRemoteDataSource)
            .getVideos(userId)
            .map {
                assetMapper.toAsset(it)
            }
    else throw IllegalStateException()

}

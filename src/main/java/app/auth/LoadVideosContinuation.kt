package app.auth

import app.api.endpoints.AuthRemoteDataSource

internal suspend fun AccountRepository.loadVideos() = runCatchingWithLog {
    val userId = localAuthSource.getUserCredentials().userId
    // An empty userId throws instead of requesting videos, so no request is sent.
    if (userId.isNotEmpty())
        (ratingLazy.value as AuthRemoteDataSource)
            .getVideos(userId)
            .map {
                assetMapper.toAsset(it)
            }
    else throw IllegalStateException()

}

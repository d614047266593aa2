package app.account.usecase

/** [o7.EpisodeRepositoryApi] under the package EpisodeRepositoryImpl names it from. */
typealias EpisodeRepositoryApi = o7.EpisodeRepositoryApi

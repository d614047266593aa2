package repository

// The roles under which the detail view models (app.movie.MovieDetailViewModel) keep the
// account use cases: MovieDataSource is the MovieRepository, AssetRepositoryImpl the
// AssetRepository and the AssetCatalogRepository, AssetDetailsSource the AssetDetailsRepository.
// The view models reach them through their classes, so the roles carry no members.

/** The movie's details, favourite, watch progress and download (app.account.usecase.MovieDataSource). */
interface MovieRepository

/** The asset use case (app.account.usecase.AssetRepositoryImpl). */
interface AssetRepository

/** The asset use case in its catalog role (app.account.usecase.AssetRepositoryImpl). */
interface AssetCatalogRepository

/** The asset detail queries (app.account.usecase.AssetDetailsSource). */
interface AssetDetailsRepository

// The roles under which EpisodeViewModel (app.content.details) keeps its use cases: SeasonListProvider
// is the SeasonRepository, WatchProgressUseCase the ShowRepository, AssetRepositoryImpl the
// EpisodeRepository, ShowAssetsProvider the ShowAssetsRepository, AssetDetailsSource the
// PlaybackRepository, EpisodeListProvider the AnalyticsRepository.

/** A season's episodes (app.account.usecase.SeasonListProvider). */
interface SeasonRepository

/** The watch progress and favourites of a show (app.account.usecase.WatchProgressUseCase). */
interface ShowRepository

/** The asset use case in its episode role (app.account.usecase.AssetRepositoryImpl). */
interface EpisodeRepository

/** The show with its favourite state (app.account.usecase.ShowAssetsProvider). */
interface ShowAssetsRepository

/** The show's recommendations stream (app.account.usecase.AssetDetailsSource). */
interface PlaybackRepository

/** A show's episode list (app.account.usecase.EpisodeListProvider). */
interface AnalyticsRepository

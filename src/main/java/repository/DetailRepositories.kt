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

package repository

/**
 * The downloaded-content source the asset use cases keep (AssetRepositoryImpl, MovieDataSource);
 * the graph's one is asset.ContentModule.
 */
interface ShowSource

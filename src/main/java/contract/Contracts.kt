package contract

// The roles the account and content use cases (app.account.usecase) declare. Callers reach the
// use cases through their classes, so the roles carry no members of their own.

interface AccountFlowApi

interface AccountLifecycleApi

interface AssetApi : repository.AssetRepository

interface AssetCacheApi

interface AssetDetailsApi : repository.AssetCatalogRepository

interface AssetQueryApi : repository.AssetDetailsRepository, repository.PlaybackRepository

interface AssetStatusApi

interface AssetStreamApi

interface AssetUrlApi : repository.EpisodeRepository

interface ConfigCacheApi

interface ConfigReadApi

interface ConfigWriteApi

interface ContentAvailabilityApi

interface ContentCoordinatorApi

interface ContentListApi

interface ContentLoaderApi

interface ContentPlaybackApi

interface ContentRatingApi

interface ContentSourceApi

interface ContentStoreApi

interface FavoritesApi : o7.AssetsSource

interface MediaSessionApi

interface MovieDataApi : repository.MovieRepository

interface NotificationApi : ContentSourceApi

interface StateProviderApi

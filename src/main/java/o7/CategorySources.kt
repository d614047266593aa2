package o7

/**
 * The source of a MOVIE category's assets, as CategoryViewModel holds it
 * (app.account.usecase.ContentFavoritesUseCase).
 */
interface AssetsSource

/**
 * The source of a SHOW category's assets, as CategoryViewModel holds it
 * (app.account.usecase.TrailerProvider).
 */
interface ItemsSource

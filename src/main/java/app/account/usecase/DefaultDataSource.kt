package app.account.usecase

/**
 * The watch-progress use case in the role DetailsViewModel takes it (WatchProgressUseCase, through
 * domain.SaveProgressUseCase).
 */
interface DefaultDataSource : data.DataSource

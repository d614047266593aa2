package domain

/** The role of the program guide's channel list (ContentRepositoryConsumer), as GuideViewModel takes it. */
interface ContentRepositoryUseCase

/**
 * The continue-watching content use case, as `app.account.usecase.ContinueWatchingProvider` (over
 * the content repository) implements it; no file in the build calls a member of it.
 */
interface ContinueWatchingUseCase

/** A show's episode list use case, as `app.account.usecase.EpisodeListProvider` implements it. */
interface EpisodeListUseCase : repository.AnalyticsRepository

/** The trailer use case, as `app.account.usecase.TrailerProvider` implements it. */
interface TrailerUseCase : o7.ItemsSource

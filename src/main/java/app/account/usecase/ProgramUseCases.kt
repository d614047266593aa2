package app.account.usecase

/**
 * The use case ProgramLookupLambda looks a channel's program up through: the content repository's
 * programs of a window, as ContentListUseCase holds it.
 */
typealias ProgramLookupUseCase = ContentListUseCase

/**
 * The use case FailingFetchLambda fetches the channels through: the content repository, as
 * ContentListUseCase holds it.
 */
typealias ChannelFetchUseCase = ContentListUseCase

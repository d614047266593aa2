package o7

/**
 * The repository type app.home.cms.ContainerListViewModel holds its rows' repository as;
 * app.account.usecase.EpisodeRepositoryImpl implements it. No caller names a member.
 */
interface EpisodeRepositoryApi

package app.account.usecase

import app.ui.screens.FlowAdapter
import kotlinx.coroutines.flow.Flow

/**
 * EpisodeRepositoryImpl's loader of the app's language: the application preferences [upstream]
 * mapped by FlowAdapter's [branch] (24: the locale code), which RecommendationFetchLambda sends
 * with a lane's request.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ContentLoader(upstream: Flow<Any?>, branch: Int): Flow<String?> = FlowAdapter(upstream, branch) as Flow<String?>

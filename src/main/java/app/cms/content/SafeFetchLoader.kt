package app.cms.content

import app.page.model.ConfigResponse
import en.d_2

/** Resolves the navigation menu, falling back to an empty list when the fetch fails. */
class SafeFetchLoader(
    private val repository: AppConfigRepository,
    private val request: ConfigResponse,
    private val key: d_2,
) {
    /**
     * getOrElse replaces only a failed Result; the exception is discarded, not rethrown.
     */
    suspend fun load(): Any =
        repository.fetchNavMenu(request.navMenuKey, key).getOrElse { emptyList<Any>() }
}

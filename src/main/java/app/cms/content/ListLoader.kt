package app.cms.content

import app.page.model.ConfigResponse
import en.d_2

/** Resolves a list-valued config entry, falling back to an empty list when the fetch fails. */
class ListLoader(
    private val repository: AppConfigRepository,
    private val request: ConfigResponse,
    private val key: d_2,
) {
    /**
     * Declared as Any, so callers must cast; a failed fetch yields an empty list.
     */
    suspend fun load(): Any =
        repository.fetchPageList(request.pageListKey, key).getOrNull() ?: emptyList<Any>()
}

package app.cms.content

import app.page.model.ConfigResponse
import en.d_2

/** Resolves a map-valued config entry, falling back to an empty map when the fetch fails. */
class MapLoader(
    private val repository: AppConfigRepository,
    private val request: ConfigResponse,
    private val key: d_2,
) {
    /**
     * Declared as Any; a failed fetch yields an empty map and the exception is dropped.
     */
    suspend fun load(): Any =
        repository.fetchSection(request.sectionKey, key).getOrNull() ?: emptyMap<Any?, Any?>()
}

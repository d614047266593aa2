package app.cms.content

import app1001.common.domain.model.Localization
import app.page.model.ConfigResponse
import en.d_2

/** Resolves the translations dictionary, falling back to [Localization.EMPTY] when the fetch fails. */
class LocalizationLoader(
    private val repository: AppConfigRepository,
    private val request: ConfigResponse,
    private val key: d_2,
) {
    /**
     * Any failure from fetchPage becomes Localization.EMPTY and the exception is dropped, so
     * callers always get a non-null dictionary.
     */
    suspend fun load(): Localization =
        repository.fetchPage(request.localizationKey, key).getOrNull() ?: Localization.EMPTY
}

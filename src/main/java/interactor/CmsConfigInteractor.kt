package interactor

import app.cms.content.AppConfigRepository
import app.mapper.PageToDomainMapper
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.ApplicationStatus
import en.d_2

/**
 * The start's configuration interactor over the CMS client: status, configuration and geo-blocking
 * are fetched through [repository] with the SDK [sdk]; a failed request throws, which the main
 * view model maps to the init-error screen. The last configuration fetched is kept for
 * [cachedConfiguration].
 */
class CmsConfigInteractor(
    private val repository: AppConfigRepository,
    private val sdk: d_2,
    private val pageMapper: PageToDomainMapper,
) : ApplicationConfigInteractor, GeoBlockInteractor {

    @Volatile
    private var cached = ApplicationConfiguration()

    override suspend fun status(): ApplicationStatus = repository.fetchApplicationStatus(sdk).getOrThrow()

    override suspend fun configuration(): ApplicationConfiguration =
        repository.fetchConfiguration(sdk, pageMapper).getOrThrow().also { cached = it }

    override fun cachedConfiguration(): ApplicationConfiguration = cached

    override suspend fun invoke(): Boolean = repository.fetchConfigResponse(sdk).getOrThrow().geoBlocked
}

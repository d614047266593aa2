package app.cms.content

import android.content.Context
import app.config.AccedoConfigRepository
import app.logging.RemoteLogClient
import app.mapper.PageMapperHolder
import app.mapper.PageToDomainMapper
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.ApplicationStatus
import en.d_2
import interactor.ApplicationConfigInteractor
import interactor.GeoBlockInteractor
import kotlinx.coroutines.CoroutineDispatcher
import app.flow.emit.AppConfigRepository as ConfigStore
import app.flow.emit.PreferencesRepository
import repository.ConfigSource

/**
 * The CMS side of the start: the application status, the configuration (menus, start page,
 * translations) and geo-blocking, fetched through the Accedo publish client [publishClient] and
 * mapped with [pageMapper], in the language [preferences] store. A fetched configuration is saved
 * to [configStore], which answers [cachedConfiguration]. A failed request throws; the main view
 * model shows the init-error screen.
 */
class CmsRepository(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
    private val accedoClient: RemoteLogClient,
    private val publishClient: d_2,
    private val configRepository: AccedoConfigRepository,
    private val configStore: ConfigStore,
    private val preferences: PreferencesRepository,
    private val pageMapper: PageToDomainMapper,
    private val pageMapperHolder: PageMapperHolder,
) : ApplicationConfigInteractor, GeoBlockInteractor, ConfigSource {

    /** The configuration store, read by ConfigurationProvider. */
    @JvmField
    val configProvider: ConfigStore = configStore

    private val repository = AppConfigRepository(dispatcher) { preferences.getLocale() }

    override suspend fun status(): ApplicationStatus = repository.fetchApplicationStatus(publishClient).getOrThrow()

    override suspend fun configuration(): ApplicationConfiguration =
        repository.fetchConfiguration(publishClient, pageMapper).getOrThrow().also { configStore.saveConfiguration(it) }

    override fun cachedConfiguration(): ApplicationConfiguration = configStore.configurationFlow.value as ApplicationConfiguration

    override suspend fun invoke(): Boolean = repository.fetchConfigResponse(publishClient).getOrThrow().geoBlocked
}

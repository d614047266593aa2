package app.flow.emit

import app1001.common.domain.model.cms.ApplicationConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * The runBlocking body of AppConfigRepository.loadConfiguration: one read of the stored
 * configuration. completion is unused; it stands where the caller passes null.
 */
internal class LoadConfigurationLambda(
    private val repository: AppConfigRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> ApplicationConfiguration {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): ApplicationConfiguration =
        (repository.appConfigDataStore as androidx.datastore.core.DataStore<ApplicationConfiguration>).data.first()
}

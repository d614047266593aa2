/*
 * Small use-case holders. GetConfigUseCase fetches the CMS configuration, while the other use
 * cases only keep the settings, data-source holder, context and middleware source they are built
 * with.
 */
package app.usecase

import app.config.AccedoConfigRepository
import app.page.model.ConfigResponse
import app.settings.LanguageSettings
import i7.DataSourceHolder

/** The CMS configuration, read once from the configuration repository. */
class GetConfigUseCase(private val repository: AccedoConfigRepository) {
    /**
     * Each call delegates to repository.getConfig(); nothing is cached in this class.
     */
    fun getConfig(): ConfigResponse = repository.getConfig()
}

class LanguageUseCase(val languageSettings: LanguageSettings)

class UserUseCase(val repository: DataSourceHolder)

class ContentUseCase(
    val context: android.content.Context,
    val middlewareDataSource: app.datasource.MiddlewareDataSource,
    val configUseCase: GetConfigUseCase,
)

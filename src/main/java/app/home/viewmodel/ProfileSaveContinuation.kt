/*
 * Saves the given name through the session manager's data source and re-initialises the show API
 * client with the show store's current locale. It then reloads the app configuration, in that
 * order, within one suspend call.
 */
package app.home.viewmodel

import i7.DataSourceHolder

class ProfileSaveContinuation(
    private val viewModel: MainViewModel,
    private val name: String,
) {
    suspend fun run() {
        val prefs = viewModel.sessionManager.b as DataSourceHolder
        prefs.setString(name)

        val api = viewModel.safeModeRepository.repository.showRepository.getApi()
        api.initClient(
            viewModel.safeModeRepository.repository.showRepository.showStore.getLocale()
        )

        viewModel.loadAppConfiguration()
    }
}

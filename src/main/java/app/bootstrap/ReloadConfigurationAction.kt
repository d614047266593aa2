/*
 * Parameterless action that asks its MainViewModel to reload the configuration on each call.
 */
package app.bootstrap

import app.home.viewmodel.MainViewModel

internal class ReloadConfigurationAction(
    private val viewModel: MainViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.reloadConfiguration()
    }
}

/*
 * For each non-empty emitted list, checks the first element with MessageGuard and shows its text
 * in the owner's scaffold snackbar host; empty lists are ignored.
 */
package app.nav.destinations

import kotlinx.coroutines.flow.FlowCollector

import messages.MessageGuard

class AssetListCollector(
    private val owner: AssetNavigator,
) : FlowCollector<List<Any?>> {
    override suspend fun emit(value: List<Any?>) {
        if (value.isNotEmpty()) {
            MessageGuard.check(value[0])
            val snackbarHostState = owner.scaffoldState.snackbarHostState
            snackbarHostState.showSnackbar(value[0].toString())
        }
    }
}

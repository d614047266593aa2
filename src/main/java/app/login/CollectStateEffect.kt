/*
 * Suspends while collecting the view model's state through an ActionCollector built from the value
 * 16 and the success and error callbacks.
 */
package app.login

import app.flow.actions.ActionCollector
import app.login2.PhoneNumberViewModel

internal suspend fun collectStateEffect(
    vm: PhoneNumberViewModel,
    handleLoginSuccess: (Any?) -> Unit,
    handleLoginError: (Any?) -> Unit
) {
    vm.state.collect(ActionCollector(16, handleLoginSuccess, handleLoginError))
}

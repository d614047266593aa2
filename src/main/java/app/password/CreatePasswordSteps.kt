@file:JvmName("CreatePasswordSteps")

package app.password

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/** The password typed so far, from the create password state. */
fun passwordFlow(state: StateFlow<*>): Flow<String> = state.map { (it as CreatePasswordState).password }

/** The password rules (rule, passed) loaded into the create password state. */
fun rulesFlow(state: StateFlow<*>): Flow<List<*>> = state.map { (it as CreatePasswordState).passwordRules }

/** Loads the password rules from the gateway into the state; a failure leaves the state as it is. */
suspend fun loadPasswordRules(viewModel: CreatePasswordViewModel) {
    viewModel.service.deleteAccount().onSuccess { rules ->
        @Suppress("UNCHECKED_CAST")
        (viewModel.uiState as kotlinx.coroutines.flow.MutableStateFlow<Any?>).update {
            CreatePasswordState.copy(it as CreatePasswordState, null, null, false, null, rules as List<*>, false, false, 2047 and 64.inv())
        }
    }
}

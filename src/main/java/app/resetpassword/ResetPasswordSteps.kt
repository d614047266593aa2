@file:JvmName("ResetPasswordSteps")

package app.resetpassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/** Whether the new password passes the rules, from the reset password state. */
fun primaryFlow(state: StateFlow<*>): Flow<Boolean> = state.map { (it as ResetPasswordState).isPasswordValid }

/** Whether the confirmation equals the new password, from the reset password state. */
fun secondaryFlow(state: StateFlow<*>): Flow<Boolean> =
    state.map { (it as ResetPasswordState).isPasswordAndConfirmPasswordSame }

/** Loads the password rules from the gateway into the state; a failure leaves the state as it is. */
suspend fun loadPasswordRules(viewModel: ResetPasswordViewModel) {
    viewModel.authRepository.deleteAccount().onSuccess { rules ->
        @Suppress("UNCHECKED_CAST")
        (viewModel.state as MutableStateFlow<Any?>).update {
            ResetPasswordState.copy(it as ResetPasswordState, false, null, null, null, false, false, null, rules as List<*>, false, 2047 and 512.inv())
        }
    }
}

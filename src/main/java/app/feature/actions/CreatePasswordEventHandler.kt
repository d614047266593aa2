/*
 * Routes create-password events into the view model it is bound to. A password change revalidates
 * the input against the current checks and atomically publishes a new state. A submit launches a
 * task with the password held in the state, and other event types are ignored.
 */
package app.feature.actions

import app1001.common.feature.auth.createPassword.CreatePasswordEvent
import app.password.CreatePasswordState
import app.password.CreatePasswordViewModel
import app.password.OnSubmitPassword
import app.password.PasswordChanged
import app.password.SubmitPasswordTask
import validation.PasswordRules
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the view model's processEvent. */
class CreatePasswordEventHandler(
    receiver: CreatePasswordViewModel
) : FunctionReferenceImpl(
    1,
    receiver,
    CreatePasswordViewModel::class.java,
    "processEvent",
    "processEvent(Lapp1001/common/feature/auth/createPassword/CreatePasswordEvent;)V",
    0
), Function1<CreatePasswordEvent, Unit> {

    override fun invoke(event: CreatePasswordEvent) {
        val viewModel = receiver as CreatePasswordViewModel
        if (event is PasswordChanged) {
            val input = event.input
            val password = input.a_2.a_2
            // Validation starts from the checks held in the current UI state. Each result entry is
            // read as a Pair whose second value is the pass flag, so entries true and false give
            // false.
            val checks = PasswordRules.validate(
                password,
                (viewModel.uiState.value as CreatePasswordState).passwordChecks
            )
            // Valid when there are no checks or every check passed.
            val allChecksPassed = checks.isEmpty() || checks.all { (it as Pair<*, *>).second as Boolean }
            // When another writer changed the state in between, compareAndSet fails and the loop
            // rereads it, so no update is lost. The copy clears error and isLoading and sets
            // canSubmit equal to isPasswordValid.
            do {
                val stateFlow = viewModel.mutableUiState
                val current = stateFlow.value
            } while (
                !stateFlow.compareAndSet(
                    current,
                    current.copy(
                        password = password,
                        passwordInput = input,
                        isPasswordValid = allChecksPassed,
                        error = null,
                        passwordChecks = checks,
                        isLoading = false,
                        canSubmit = allChecksPassed
                    )
                )
            )
        } else if (event is OnSubmitPassword) {
            // Uses the password from the latest published state, not from the event.
            val password = (viewModel.uiState.value as CreatePasswordState).password
            viewModel.launchTask(SubmitPasswordTask(viewModel, password, null))
        }
    }
}

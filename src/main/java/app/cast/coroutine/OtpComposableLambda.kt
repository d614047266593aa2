/*
 * Packs two composable contents into one class whose fields both use: an OTP verification screen
 * and a grace-period bottom sheet. Each constructor fixes the variant and stores its inputs in the
 * shared Any-typed fields. invoke casts those fields back according to the variant before
 * rendering. The OTP path starts event collection, reads the current UI and error state, and
 * remembers event forwarders keyed on the event function and text. The sheet path builds sheet and
 * grace-period actions that share the coroutine scope, sheet state and onConfirm.
 */
package app.cast.coroutine

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import app.verification.OtpState
import app.verification.OtpViewModel
import app1001.common.domain.model.isp.GracePeriodStatus

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class OtpComposableLambda {

    private val variant: Int
    /**
     * These fields hold different types depending on which constructor ran; the casts in invoke
     * succeed only because the variant records that constructor, 0 for OTP and 1 for the sheet.
     */
    private val subject: Any
    private val eventSinkOrScope: Any
    private val primaryText: String
    private val secondaryText: String
    private val onConfirm: () -> Unit
    private val onCancel: () -> Unit
    private val stateOrSheet: Any
    private val flagOrAction: Any

    constructor(
        viewModel: OtpViewModel,
        eventFunction: OtpEventFunction,
        primaryText: String,
        secondaryText: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        uiState: MutableState<OtpState>,
        errorFlag: MutableState<Boolean>,
    ) {
        variant = 0
        subject = viewModel
        eventSinkOrScope = eventFunction
        this.primaryText = primaryText
        this.secondaryText = secondaryText
        this.onConfirm = onConfirm
        this.onCancel = onCancel
        stateOrSheet = uiState
        flagOrAction = errorFlag
    }

    constructor(
        sheetState: SheetState,
        status: GracePeriodStatus,
        primaryText: String,
        secondaryText: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        onSecondaryAction: () -> Unit,
        scope: CoroutineScope,
    ) {
        variant = 1
        subject = status
        this.primaryText = primaryText
        this.secondaryText = secondaryText
        eventSinkOrScope = scope
        stateOrSheet = sheetState
        this.onConfirm = onConfirm
        this.onCancel = onCancel
        flagOrAction = onSecondaryAction
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        when (variant) {
            0 -> {
                // OTP screen composable
                val viewModel = subject as OtpViewModel
                // Keyed on the events object, so collection restarts only if that object changes;
                // onCancel runs for every event received.
                LaunchedEffect(viewModel.events) { viewModel.collectEvents(onCancel) }
                // Reading value here subscribes this composition to the state, so a change to the
                // UI state or the error flag recomposes the screen.
                val state = (stateOrSheet as State<*>).value as OtpState
                val isError = (flagOrAction as State<*>).value as Boolean
                val eventFunction = eventSinkOrScope as OtpEventFunction
                val forwardEvent = remember(eventFunction) { EventForwarder(eventFunction, 11) }
                // Remembered so recompositions reuse the same action until eventFunction or
                // primaryText changes.
                val dispatchSubmit = remember(eventFunction, primaryText) {
                    EventDispatchAction(eventFunction, primaryText, 0)
                }
                val forwardTextEvent = remember(eventFunction, primaryText) {
                    TextEventForwarder(14, eventFunction, primaryText)
                }
                OtpScreenContent(
                    viewModel,
                    state,
                    isError,
                    forwardEvent,
                    dispatchSubmit,
                    forwardTextEvent,
                    secondaryText,
                    onConfirm,
                )
            }
            else -> {
                // Grace period bottom sheet composable
                val status = subject as GracePeriodStatus
                val daysLeft = status.remainingDaysLeft
                val coroutineScope = eventSinkOrScope as CoroutineScope
                val sheetState = stateOrSheet as SheetState
                // Each action gets the scope, sheet state and onConfirm; the trailing integer is a
                // variant index handed to the action classes.
                GracePeriodSheetContent(
                    status,
                    SheetStateAction(coroutineScope, sheetState, onConfirm, 2),
                    GracePeriodAction(onCancel, coroutineScope, sheetState, onConfirm, 0),
                    GracePeriodAction(flagOrAction as () -> Unit, coroutineScope, sheetState, onConfirm, 1),
                    primaryText,
                    secondaryText,
                    daysLeft,
                )
            }
        }
    }
}

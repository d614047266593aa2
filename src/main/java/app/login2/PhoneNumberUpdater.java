/*
 * Coroutine body that stores a newly typed phone-number text field value in the view model's
 * state. The value is fixed at construction, and create makes a fresh instance per run, ignoring
 * its argument. invokeSuspend writes the value with a compare-and-set loop and never suspends.
 */
package app.login2;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PhoneNumberUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextFieldValue textFieldValue;
    public final PhoneNumberViewModel viewModel;

    public PhoneNumberUpdater(PhoneNumberViewModel phoneNumberViewModel, TextFieldValue textFieldValue, Continuation continuation) {
        super(2, continuation);
        this.viewModel = phoneNumberViewModel;
        this.textFieldValue = textFieldValue;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PhoneNumberUpdater(this.viewModel, this.textFieldValue, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once on a fresh instance and returns Unit.
        PhoneNumberUpdater phoneNumberUpdater = (PhoneNumberUpdater) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        phoneNumberUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableStateFlow accountFlowSource = this.viewModel.state;
        TextFieldValue textFieldValue = this.textFieldValue;
        Object value;
        // Mask 955 clears bits 4 and 64: the text field takes the new value and authError becomes
        // null, so typing clears any error. The loop retries if another writer changed the state
        // between the read and the write.
        while (!accountFlowSource.compareAndSet(value = accountFlowSource.getValue(), PhoneNumberState.copy((PhoneNumberState) value, false, textFieldValue, null, null, null, null, 955))) {
        }
        return Unit.INSTANCE;
    }
}

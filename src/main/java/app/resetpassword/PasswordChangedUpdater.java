/*
 * Coroutine body that applies a newly typed value to the confirm-password field of the view
 * model's state. It compares that text with the current new-password text through
 * PasswordMatcher.matches. It then swaps in a copy whose confirm field holds the value and whose
 * match flag holds the result, with isError cleared and authError set to null. The swap is a
 * compare-and-set retry loop, so an update made between the read and the write is not lost: the
 * copy is rebuilt from the newer state.
 */
package app.resetpassword;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.input.TextFieldValue;

import app.login.ui2.PasswordMatcher;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class PasswordChangedUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResetPasswordViewModel state;
    public final TextFieldValue value;

    public PasswordChangedUpdater(ResetPasswordViewModel resetPasswordViewModel, TextFieldValue textFieldValue, Continuation continuation) {
        super(2, continuation);
        this.state = resetPasswordViewModel;
        this.value = textFieldValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PasswordChangedUpdater(this.state, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PasswordChangedUpdater onPasswordChanged = (PasswordChangedUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        onPasswordChanged.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int stable = PasswordMatcher.stable;
        ResetPasswordViewModel viewModel = this.state;
        // The match uses the password as read here, before the loop; if the password changes
        // before the swap succeeds, the flag reflects the earlier text.
        boolean same = PasswordMatcher.matches(((ResetPasswordState) viewModel.state.getValue()).passwordTextFieldValue.getText(), this.value.getText());
        TextFieldValue newValue = this.value;
        MutableStateFlow stateFlow;
        Object current;
        // Mask 1710 replaces only isError, the confirm field value, the match flag and authError.
        do {
            stateFlow = viewModel.state;
            current = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(current, ResetPasswordState.copy((ResetPasswordState) current, false, null, null, newValue, false, same, null, null, false, 1710)));
        return Unit.INSTANCE;
    }
}

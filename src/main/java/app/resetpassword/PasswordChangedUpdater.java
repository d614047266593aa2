package app.resetpassword;

import app.flow.u1_2;

import kotlin.jvm.functions.Function2;

import t2.f0_2;

import validation.PasswordMatcher;

import wf.a0_2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class PasswordChangedUpdater extends SuspendLambda implements Function2 {
    public final ResetPasswordViewModel state;
    public final f0_2 value;

    public PasswordChangedUpdater(ResetPasswordViewModel resetPasswordViewModel, f0_2 textFieldValue, Continuation continuation) {
        this.state = resetPasswordViewModel;
        this.value = textFieldValue;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PasswordChangedUpdater(this.state, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PasswordChangedUpdater onPasswordChanged = (PasswordChangedUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        a0_2 unit = a0_2.a;
        onPasswordChanged.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int stable = PasswordMatcher.stable;
        ResetPasswordViewModel viewModel = this.state;
        // The match flag compares the stored password field against the new confirm value. It is
        // computed once, before the update loop.
        boolean same = PasswordMatcher.matches(((ResetPasswordState) viewModel.state.getValue()).passwordTextFieldValue.a_2.a_2, this.value.a_2.a_2);
        f0_2 newValue = this.value;
        u1_2 stateFlow;
        Object current;
        // Mask 1710 replaces only isError, the confirm field value, the match flag and authError.
        do {
            // Each retry copies the freshly read state, so fields kept by the mask reflect
            // whatever they hold at that moment, not at the first read.
            stateFlow = viewModel.state;
            current = stateFlow.getValue();
        } while (!stateFlow.h(current, ResetPasswordState.copy((ResetPasswordState) current, false, null, null, newValue, false, same, null, null, false, 1710)));
        return a0_2.a;
    }
}

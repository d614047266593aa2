/*
 * Coroutine body run when the reset password is confirmed: it logs an analytics event and hands
 * the password to a new ResetPasswordTask, which it launches through the view model. The state is
 * a snapshot taken at construction, and create copies it into each fresh instance. So the password
 * sent is the one in that snapshot, not whatever the state flow holds when the body runs.
 */
package app.resetpassword;

import app.analytics2.AnalyticsHub;
import di.AppContainer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ConfirmResetPasswordAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResetPasswordState state;
    public final ResetPasswordViewModel viewModel;

    public ConfirmResetPasswordAction(ResetPasswordViewModel resetPasswordViewModel, ResetPasswordState resetPasswordState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = resetPasswordViewModel;
        this.state = resetPasswordState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConfirmResetPasswordAction(this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a fresh copy bound to the given continuation; the body has no suspension
        // point, so Unit is returned directly.
        ConfirmResetPasswordAction confirmResetPassword = (ConfirmResetPasswordAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        confirmResetPassword.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((AnalyticsHub) AppContainer.getAnalyticsHub()).logEvent("Confirm_new_reset_password");
        String password = this.state.password;
        this.viewModel.launch(new ResetPasswordTask(this.viewModel, password, null));
        return Unit.INSTANCE;
    }
}

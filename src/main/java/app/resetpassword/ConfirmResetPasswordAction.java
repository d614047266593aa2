package app.resetpassword;

import app.analytics2.AnalyticsHub;

import jg.Function2;

import wf.a0_2;

public final class ConfirmResetPasswordAction extends cg.h_2 implements Function2 {
    public final ResetPasswordState state;
    public final ResetPasswordViewModel viewModel;

    public ConfirmResetPasswordAction(ResetPasswordViewModel resetPasswordViewModel, ResetPasswordState resetPasswordState, ag.d_2 continuation) {
        this.viewModel = resetPasswordViewModel;
        this.state = resetPasswordState;
        super(2, continuation);
    }

    @Override
    public final ag.d_2 create(Object obj, ag.d_2 continuation) {
        return new ConfirmResetPasswordAction(this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConfirmResetPasswordAction confirmResetPassword = (ConfirmResetPasswordAction) create((aj.f0_2) obj, (ag.d_2) obj2);
        a0_2 unit = a0_2.a;
        confirmResetPassword.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bg.a coroutineSingletons = bg.a.COROUTINE_SUSPENDED;
        ma.a.J(obj);
        ((AnalyticsHub) jm.b_2.j()).logEvent("Confirm_new_reset_password");
        // The password comes from the state captured when this action was built, not from the live
        // state flow.
        String password = this.state.password;
        this.viewModel.launch(new ResetPasswordTask(this.viewModel, password, null));
        return a0_2.a;
    }
}

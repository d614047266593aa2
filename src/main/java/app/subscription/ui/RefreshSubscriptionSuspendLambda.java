package app.subscription.ui;

import aj.f0_2;
import app1001.common.domain.model.subscription.PackageType;
import jg.Function2;
import app.compose2.l3_2;
import wf.a0_2;

/**
 * Suspend body that decides from the current state whether a purchase succeeded and, if so, hands
 * one action to the handler from jm.b_2.j().
 */
public final class RefreshSubscriptionSuspendLambda extends cg.h_2 implements Function2 {
    public final l3_2 stateFlow;

    public RefreshSubscriptionSuspendLambda(l3_2 state, ag.d_2 continuation) {
        super(2, continuation);
        this.stateFlow = state;
    }

    @Override
    public final ag.d_2 create(Object obj, ag.d_2 continuation) {
        return new RefreshSubscriptionSuspendLambda(this.stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RefreshSubscriptionSuspendLambda) create((f0_2) coroutineScope, (ag.d_2) continuation)).invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bg.a coroutineSingletons = bg.a.COROUTINE_SUSPENDED;
        ma.a.J(obj);
        l3_2 state = this.stateFlow;
        boolean isSuccessfulPurchase = false;
        SubscriptionSheetState subscriptionStatus = ((SubscriptionViewState) state.getValue()).subscriptionStatus;
        // With no sheet showing there is nothing to match, so no action is posted.
        if (subscriptionStatus != null) {
            PackageType packageType = ((SubscriptionViewState) state.getValue()).packageType;
            ig.a.w(packageType, "subscriptionType");
            // The success sheet that is expected depends on the purchased package
            isSuccessfulPurchase = packageType.isEntertainment() ? subscriptionStatus instanceof EntertainmentPremiumState
                    : packageType.isUltimate() ? subscriptionStatus instanceof UltimatePremiumState
                    : subscriptionStatus instanceof PremiumState;
        }
        // isEntertainment is tested before isUltimate, so a package reporting both expects
        // EntertainmentPremiumState. An ultimate package showing PremiumState gives false and
        // posts nothing.
        if (isSuccessfulPurchase) {
            v6.b_2 handler = jm.b_2.j();
            t.w_2 action = new t.w_2(state, 4);
            ((v6.e_2) handler).c(action);
        }
        return a0_2.a;
    }
}

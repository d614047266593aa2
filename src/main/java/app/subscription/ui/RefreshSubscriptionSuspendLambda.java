package app.subscription.ui;

import aj.f0_2;
import app1001.common.domain.model.subscription.PackageType;
import kotlin.jvm.functions.Function2;
import app.compose2.l3_2;
import wf.a0_2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Suspend body that decides from the current state whether a purchase succeeded and, if so, hands
 * one action to the handler from jm.b_2.j().
 */
public final class RefreshSubscriptionSuspendLambda extends SuspendLambda implements Function2 {
    public final l3_2 stateFlow;

    public RefreshSubscriptionSuspendLambda(l3_2 state, Continuation continuation) {
        super(2, continuation);
        this.stateFlow = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshSubscriptionSuspendLambda(this.stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RefreshSubscriptionSuspendLambda) create((f0_2) coroutineScope, (Continuation) continuation)).invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        l3_2 state = this.stateFlow;
        boolean isSuccessfulPurchase = false;
        SubscriptionSheetState subscriptionStatus = ((SubscriptionViewState) state.getValue()).subscriptionStatus;
        // With no sheet showing there is nothing to match, so no action is posted.
        if (subscriptionStatus != null) {
            PackageType packageType = ((SubscriptionViewState) state.getValue()).packageType;
            Intrinsics.checkNotNullParameter(packageType, "subscriptionType");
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

/*
 * Coroutine body that checks whether the current SubscriptionViewState shows the success sheet
 * matching its package type. If it does, it passes an action built from the State to a handler.
 * The value is read from the State when the body runs, not when the instance is made. create
 * copies the State into a fresh instance, and invoke runs it at once with Unit.
 */
package app.subscription.ui;

import kotlinx.coroutines.CoroutineScope;
import app1001.common.domain.model.subscription.PackageType;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshSubscriptionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State stateFlow;

    public RefreshSubscriptionSuspendLambda(State state, Continuation continuation) {
        super(2, continuation);
        this.stateFlow = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshSubscriptionSuspendLambda(this.stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RefreshSubscriptionSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failed Result, before any state is read.
        ResultKt.throwOnFailure(obj);
        State state = this.stateFlow;
        boolean isSuccessfulPurchase = false;
        // A null subscriptionStatus means no sheet is shown, so isSuccessfulPurchase stays false
        // and the handler is skipped.
        SubscriptionSheetState subscriptionStatus = ((SubscriptionViewState) state.getValue()).subscriptionStatus;
        if (subscriptionStatus != null) {
            PackageType packageType = ((SubscriptionViewState) state.getValue()).packageType;
            Intrinsics.checkNotNullParameter(packageType, "subscriptionType");
            // The success sheet that is expected depends on the purchased package
            isSuccessfulPurchase = packageType.isEntertainment() ? subscriptionStatus instanceof EntertainmentPremiumState
                    : packageType.isUltimate() ? subscriptionStatus instanceof UltimatePremiumState
                    : subscriptionStatus instanceof PremiumState;
        }
        // Example: an ultimate package whose status is UltimatePremiumState triggers the handler,
        // and the same package with PremiumState does not. isEntertainment is tested first, then
        // isUltimate, and only the remaining packages accept PremiumState.
        if (isSuccessfulPurchase) {
            // The object from jm.b_2.j() must be a v6.e_2 for the cast below. The action captures
            // the State and the constant 4.
            v6.b_2 handler = jm.b_2.j();
            t.w_2 action = new t.w_2(state, 4);
            ((v6.e_2) handler).c(action);
        }
        return Unit.INSTANCE;
    }
}

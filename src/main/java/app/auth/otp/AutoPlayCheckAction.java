/*
 * Coroutine body that reads the current OtpValidationState and, only when that state is in error
 * and autoPlay is true, records the ACTION_13 event through the AnalyticsHub from AppContainer.
 * create copies the captured flag and State into a new instance, and invoke chains create and
 * invokeSuspend so each launch runs on its own instance.
 */
package app.auth.otp;

import app.analytics2.AnalyticsHub;

import di.AppContainer;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.navigation.actions.RouteActionLambda;

import app.otp.OtpValidationState;

import androidx.compose.runtime.State;

public final class AutoPlayCheckAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean autoPlay;
    public final State stateFlow;

    public AutoPlayCheckAction(boolean autoPlay, State stateFlow, Continuation c) {
        super(2, c);
        this.autoPlay = autoPlay;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AutoPlayCheckAction(autoPlay, stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope and p2 a Continuation, or these casts throw
        // ClassCastException.
        return ((AutoPlayCheckAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is read.
        ResultKt.throwOnFailure($result);
        // The State is read when the body runs, not when the lambda was built, so it sees the
        // latest value; the State is read even when autoPlay is false.
        if (((OtpValidationState) stateFlow.getValue()).isError && autoPlay) {
            ((AnalyticsHub) AppContainer.analytics()).track((kotlin.jvm.functions.Function1) RouteActionLambda.ACTION_13);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that sends OnRestartTimer to the captured block only when the captured
 * OtpValidationState reports a successful OTP request, and otherwise does nothing.
 */
package app.auth.otp;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.otp.OnRestartTimer;

import app.otp.OtpValidationState;

public final class ConditionalEmitAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OtpValidationState state;
    public final kotlin.reflect.KFunction block;

    /**
     * state is a snapshot fixed here; later changes to the OTP state are not seen by this instance
     * or by copies made in create.
     */
    public ConditionalEmitAction(OtpValidationState state, kotlin.reflect.KFunction block, Continuation c) {
        super(2, c);
        this.state = state;
        this.block = block;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ConditionalEmitAction(state, block, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ConditionalEmitAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Checks only isOtpRequestSuccess; any other field of the state does not change the
        // outcome.
        if (state.isOtpRequestSuccess) {
            ((Function1) block).invoke(OnRestartTimer.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

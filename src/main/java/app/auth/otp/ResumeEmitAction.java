/*
 * Coroutine body that forwards OnResume.instance to the captured block only when the captured
 * lifecycle event is ON_RESUME; any other event makes it a no-op.
 */
package app.auth.otp;

import androidx.lifecycle.Lifecycle;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import otp.OnResume;

public final class ResumeEmitAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final kotlin.reflect.KFunction block;
    public final Lifecycle.Event event;

    /**
     * The event is fixed at construction, so each lifecycle event needs its own instance to be
     * checked.
     */
    public ResumeEmitAction(Lifecycle.Event event, kotlin.reflect.KFunction block, Continuation c) {
        super(2, c);
        this.event = event;
        this.block = block;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResumeEmitAction(event, block, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ResumeEmitAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Identity comparison is enough here because Lifecycle.Event values are enum constants.
        if (event == Lifecycle.Event.ON_RESUME) {
            ((Function1) block).invoke(OnResume.instance);
        }
        return Unit.INSTANCE;
    }
}

/*
 * A two-argument coroutine body that, when run, starts a ScrollToOffsetJob for the stored target
 * and attempts in the stored scope and finishes without waiting for that job. create copies the
 * three captured values into a fresh instance tied to the given continuation, and invoke uses that
 * instance to run invokeSuspend once with Unit.
 */
package app.resetpassword.ui;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.ui3.v2_2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final v2_2 target;
    public final int attempts;

    public StartupTask(CoroutineScope scope, v2_2 target, int attempts, Continuation completion) {
        super(2, completion);
        this.scope = scope;
        this.target = target;
        this.attempts = attempts;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        v2_2 target = this.target;
        int attempts = this.attempts;
        StartupTask task = new StartupTask(scope, target, attempts, completion);
        return task;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // create ignores the value argument; invoke returns Unit rather than the invokeSuspend
        // result, and both are Unit here because the body never suspends.
        StartupTask task = (StartupTask) create(value, (Continuation) completion);
        Object result = Unit.INSTANCE;
        task.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so no job is launched in that
        // case.
        ResultKt.throwOnFailure(value);
        int attempts = this.attempts;
        v2_2 target = this.target;
        ScrollToOffsetJob job = new ScrollToOffsetJob(target, attempts, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
        return Unit.INSTANCE;
    }
}

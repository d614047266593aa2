package app.resetpassword.ui;

import aj.f0_2;

import cg.h_2;

import kotlin.jvm.functions.Function2;

import app.ui3.v2_2;

import wf.a0_2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The coroutine body builds a ScrollToOffsetJob from target and attempts and hands it to ag.e_2.v3
 * with this.scope; it returns a0_2.a without suspending.
 */
public final class StartupTask extends h_2 implements Function2 {
    public final f0_2 scope;
    public final v2_2 target;
    public final int attempts;

    public StartupTask(f0_2 scope, v2_2 target, int attempts, Continuation completion) {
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
        // invoke always returns a0_2.a, whatever invokeSuspend produces.
        StartupTask task = (StartupTask) create(value, (Continuation) completion);
        Object result = a0_2.a;
        task.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        int attempts = this.attempts;
        v2_2 target = this.target;
        ScrollToOffsetJob job = new ScrollToOffsetJob(target, attempts, null);
        ag.e_2.v3(this.scope, null, 0, job, 3);
        return a0_2.a;
    }
}

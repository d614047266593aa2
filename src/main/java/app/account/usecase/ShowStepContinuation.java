/*
 * Resumes ShowStepOwner.run, passing null as the first argument and this continuation as the
 * second.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

public final class ShowStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ShowStepOwner owner;

    public ShowStepContinuation(ShowStepOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Adds bit 31 to label without touching the step bits: 4 becomes 0x80000004.
        this.label |= 0x80000000;
        Object outcome = this.owner.run(null, this);
        // Any outcome other than suspension is boxed in Result.
        if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}

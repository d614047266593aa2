/*
 * On resume, stores the value and calls ForwardingRepository.delegateSuspend with this
 * continuation, returning COROUTINE_SUSPENDED directly and other outcomes wrapped in Result.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

public final class SeasonStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ForwardingRepository owner;

    public SeasonStepContinuation(ForwardingRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // label keeps its low bits and only bit 31 is added, so 2 becomes 0x80000002.
        this.label |= 0x80000000;
        Object outcome = this.owner.delegateSuspend(this);
        if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}

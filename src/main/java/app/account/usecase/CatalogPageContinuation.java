/*
 * Resume point for CatalogStepOwner.run: invokeSuspend saves the resumed value, flags label and
 * calls run again with itself, passing COROUTINE_SUSPENDED through and wrapping other outcomes in
 * kotlin.Result.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

public final class CatalogPageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final CatalogStepOwner owner;

    public CatalogPageContinuation(CatalogStepOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // ORs in bit 31 and keeps the lower bits, so label 1 becomes 0x80000001.
        this.label |= 0x80000000;
        Object outcome = this.owner.run(this);
        if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}

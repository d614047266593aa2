/*
 * Resumes ContentSorter.sort after it suspends: it stores the resumed value, sets the resumption
 * flag and re-enters sort with a null argument and itself.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;

public final class SortContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final ContentSorter source;

    public SortContinuation(ContentSorter source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption for the callee's state machine.
        this.stateBits |= Integer.MIN_VALUE;
        // COROUTINE_SUSPENDED is passed up unchanged so the caller waits again; any finished value
        // is wrapped in a Result.
        Object sortResult = this.source.sort(null, this);
        if (sortResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return sortResult;
        }
        return new Result(sortResult);
    }
}

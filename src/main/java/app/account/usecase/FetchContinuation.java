/*
 * Resumes ContentSource.fetch after it suspends, calling it again with a null argument and itself
 * as the continuation.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;

public final class FetchContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final ContentSource source;

    public FetchContinuation(ContentSource source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption for the callee's state machine.
        stateBits |= Integer.MIN_VALUE;
        // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends again; any other value
        // is wrapped in a Result.
        Object value = this.source.fetch(null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result<>(value);
    }
}

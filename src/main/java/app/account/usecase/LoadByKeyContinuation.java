/*
 * Resumes PlaybackRepositoryAdapter.loadByKey after it suspends: it stores the resumed value, sets
 * the resumption flag and calls loadByKey with a null key and itself.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;

public final class LoadByKeyContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final PlaybackRepositoryAdapter source;

    public LoadByKeyContinuation(PlaybackRepositoryAdapter source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption for the callee's state machine.
        stateBits |= Integer.MIN_VALUE;
        // A COROUTINE_SUSPENDED return is passed up as is so the caller waits; any finished value
        // is wrapped in a Result.
        Object value = this.source.loadByKey(null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result<>(value);
    }
}

/*
 * Resumes DownloadRepositoryAdapter.loadById after it suspends: it stores the resumed value, sets
 * the resumption flag and calls loadById with a null id and itself.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;

public final class LoadByIdContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final DownloadRepositoryAdapter source;

    public LoadByIdContinuation(DownloadRepositoryAdapter source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption for the callee's state machine.
        stateBits |= Integer.MIN_VALUE;
        // COROUTINE_SUSPENDED goes up unchanged so the caller suspends too; any other value is
        // wrapped in a Result.
        Object value = this.source.loadById(null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result<>(value);
    }
}

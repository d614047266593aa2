/*
 * Calls PlaybackRepositoryAdapter.loadLatest again with itself when resumed, after storing the
 * value it was resumed with.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

public final class EpisodePageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final PlaybackRepositoryAdapter owner;

    public EpisodePageContinuation(PlaybackRepositoryAdapter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks label with bit 31 while keeping the step number: 0 becomes 0x80000000.
        this.label |= 0x80000000;
        Object outcome = this.owner.loadLatest(this);
        // A suspension is passed up as is; other outcomes come back in Result.
        if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}

/*
 * Resumes AuthUseCase.login by calling it with null for its first two arguments and this
 * continuation last.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

public final class PlaybackStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final AuthUseCase owner;

    public PlaybackStepContinuation(AuthUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // OR with 0x80000000 sets only bit 31, so label 3 becomes 0x80000003.
        this.label |= 0x80000000;
        Object outcome = this.owner.login(null, null, this);
        // Only a non-suspended outcome is boxed in Result.
        if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}

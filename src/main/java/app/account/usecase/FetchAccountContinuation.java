/*
 * Resumes AccountSessionUseCase.fetchAccount after it suspends: it stores the resumed value, sets
 * the resumption flag and re-enters fetchAccount with itself.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;

public final class FetchAccountContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final AccountSessionUseCase source;

    public FetchAccountContinuation(AccountSessionUseCase source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption for the callee's state machine.
        stateBits |= Integer.MIN_VALUE;
        // COROUTINE_SUSPENDED is returned unchanged so the caller waits again; any finished value
        // is wrapped in a Result.
        Object value = this.source.fetchAccount(this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result<>(value);
    }
}

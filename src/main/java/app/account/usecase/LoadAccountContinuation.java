/*
 * Resumes AccountLoader.loadAccount after it suspends: it keeps the resumed value, flags the
 * resumption and calls loadAccount again with a null argument and itself.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;

public final class LoadAccountContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final AccountLoader source;

    public LoadAccountContinuation(AccountLoader source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption for the callee's state machine.
        stateBits |= Integer.MIN_VALUE;
        // COROUTINE_SUSPENDED is returned as is so the caller suspends too; any other value is
        // wrapped in a Result.
        Object value = this.source.loadAccount(null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result<>(value);
    }
}

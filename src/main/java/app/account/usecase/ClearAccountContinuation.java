/*
 * Resumes AccountClearer.clearAccount after it suspends: it stores the resumed value, flags the
 * resumption and re-enters clearAccount with itself.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;

public final class ClearAccountContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final AccountClearer source;

    public ClearAccountContinuation(AccountClearer source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption for the callee's state machine.
        stateBits |= Integer.MIN_VALUE;
        // COROUTINE_SUSPENDED is returned as is so the caller suspends again; any other value
        // comes back wrapped in a Result.
        Object value = this.source.clearAccount(this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result<>(value);
    }
}

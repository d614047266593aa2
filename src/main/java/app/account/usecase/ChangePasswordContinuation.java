/*
 * Resumes PasswordChangeUseCase.changePassword after it suspends, calling it again with two null
 * arguments and itself as the continuation.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;

public final class ChangePasswordContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final PasswordChangeUseCase source;

    public ChangePasswordContinuation(PasswordChangeUseCase source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption for the callee's state machine.
        stateBits |= Integer.MIN_VALUE;
        // A COROUTINE_SUSPENDED return goes up unchanged so the caller also suspends; any finished
        // value is wrapped in a Result.
        Object value = this.source.changePassword(null, null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result<>(value);
    }
}

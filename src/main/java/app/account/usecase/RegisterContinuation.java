/*
 * Resumes SignUpUseCase.register after it suspends, calling it again with two null arguments and
 * itself as the continuation.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;

public final class RegisterContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final SignUpUseCase source;

    public RegisterContinuation(SignUpUseCase source, Continuation completion) {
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
        Object value = this.source.register(null, null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result<>(value);
    }
}

/*
 * Resumes AuthUseCase.refreshToken after it suspends: it stores the resumed value, sets the
 * resumption flag and re-enters refreshToken with a null token argument and itself.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;

public final class RefreshTokenContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final AuthUseCase dataSource;

    public RefreshTokenContinuation(AuthUseCase authUseCase, Continuation continuation) {
        super(continuation);
        this.dataSource = authUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption for the callee's state machine.
        this.stateBits |= Integer.MIN_VALUE;
        // A COROUTINE_SUSPENDED return goes up unchanged so the caller waits again; any finished
        // value is wrapped in a Result.
        Object refreshResult = this.dataSource.refreshToken(null, this);
        if (refreshResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return refreshResult;
        }
        return new Result(refreshResult);
    }
}

/*
 * Resumes AuthUseCase.logout after it suspends: it stores the resumed value, flags the resumption
 * and re-enters logout with itself as the only argument.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;

public final class LogoutContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final AuthUseCase dataSource;

    public LogoutContinuation(AuthUseCase dataSource, Continuation continuation) {
        super(continuation);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption for the callee's state machine.
        this.stateBits |= Integer.MIN_VALUE;
        // A COROUTINE_SUSPENDED return goes up unchanged so the caller waits again; any finished
        // value is wrapped in a Result.
        Object logoutResult = this.dataSource.logout(this);
        if (logoutResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return logoutResult;
        }
        return new Result(logoutResult);
    }
}

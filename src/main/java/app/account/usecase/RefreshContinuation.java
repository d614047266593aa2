/*
 * Resumes ContentPresenter.refresh after it suspends, calling it again with a null argument and
 * itself as the continuation.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final ContentPresenter presenter;

    public RefreshContinuation(ContentPresenter presenter, Continuation completion) {
        super(completion);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption for the callee's state machine.
        stateBits |= Integer.MIN_VALUE;
        // The value is returned without a Result wrapper, COROUTINE_SUSPENDED included.
        return this.presenter.refresh(null, this);
    }
}

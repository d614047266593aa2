/*
 * Resumes ContentPresenter.showDetails after it suspends, calling it again with two null arguments
 * and itself and returning its value unwrapped.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShowDetailsContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final ContentPresenter presenter;
    /**
     * This class never assigns id or currentPresenter; they start as null.
     */
    public String id;
    public ContentPresenter currentPresenter;

    public ShowDetailsContinuation(ContentPresenter contentPresenter, Continuation continuation) {
        super(continuation);
        this.presenter = contentPresenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption for the callee's state machine.
        this.stateBits |= Integer.MIN_VALUE;
        // COROUTINE_SUSPENDED and finished values alike come back without a Result wrapper.
        return this.presenter.showDetails(null, null, this);
    }
}

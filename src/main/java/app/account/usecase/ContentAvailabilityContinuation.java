/*
 * Resumes ContentAvailabilityChecker.isContentAvailable after it suspends, re-entering it with
 * itself as the only argument.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentAvailabilityContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final ContentAvailabilityChecker source;

    public ContentAvailabilityContinuation(ContentAvailabilityChecker source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption for the callee's state machine.
        stateBits |= Integer.MIN_VALUE;
        // Unlike the continuations that wrap in Result, this returns the callee's value as is,
        // COROUTINE_SUSPENDED included.
        return this.source.isContentAvailable(this);
    }
}

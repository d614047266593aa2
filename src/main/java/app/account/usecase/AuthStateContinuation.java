package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for AuthStateHandler.emit. Nothing here writes the handler field.
 */
public final class AuthStateContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final AuthStateHandler source;
    public AuthStateHandler handler;

    public AuthStateContinuation(AuthStateHandler source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption for the callee's state machine.
        stateBits |= Integer.MIN_VALUE;
        // emit is re-entered with a null argument. Its result is returned unwrapped.
        return this.source.emit(null, this);
    }
}

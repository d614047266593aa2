/*
 * Resumes FlowStateMapper.emit after it suspends, calling emit again with a null value and itself
 * as the continuation.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import app.ui.screens.FlowStateMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowStateEmitContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final FlowStateMapper mapper;

    public FlowStateEmitContinuation(FlowStateMapper mapper, Continuation completion) {
        super(completion);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption for the callee's state machine.
        this.stateBits |= Integer.MIN_VALUE;
        // The value is returned without a Result wrapper, COROUTINE_SUSPENDED included.
        return this.mapper.emit(null, this);
    }
}

/*
 * Holds the saved state of a suspended FlowStateMapper.emit call. When resumed, it records the
 * incoming result, sets the sign bit of label, and calls emit again with null and this
 * continuation so the call can resume.
 */
package app.home.viewmodel;

import kotlin.coroutines.Continuation;
import app.ui.screens.FlowStateMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CastStateEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowStateMapper owner;

    public CastStateEmitContinuation(FlowStateMapper flowStateMapper, Continuation continuation) {
        super(continuation);
        this.owner = flowStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

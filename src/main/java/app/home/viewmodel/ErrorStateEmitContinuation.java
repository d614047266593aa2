/*
 * Continuation for a suspended FlowStateMapper.emit. On resume it keeps the passed result, marks
 * label with its sign bit, and hands itself back to owner.emit with a null value.
 */
package app.home.viewmodel;

import kotlin.coroutines.Continuation;
import app.ui.screens.FlowStateMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ErrorStateEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowStateMapper owner;

    public ErrorStateEmitContinuation(FlowStateMapper flowStateMapper, Continuation continuation) {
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

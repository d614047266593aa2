/*
 * Continuation for the collector's emit: on resume it saves the result, sets the sign bit of
 * label, then hands control back to emit with a null value and this continuation.
 */
package app.login2;

import app.ui.screens.FlowStateMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final FlowStateMapper collector;

    public EmitContinuation(FlowStateMapper flowStateMapper, Continuation continuation) {
        super(continuation);
        this.collector = flowStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

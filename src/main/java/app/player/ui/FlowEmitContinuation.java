/*
 * Holds the suspended state of a TransitionCollector.emit call. On resumption it stores the
 * result, sets the sign bit of label and calls emit again, passing a null value and this
 * continuation.
 */
package app.player.ui;

import app.transition.TransitionCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final TransitionCollector owner;

    public FlowEmitContinuation(TransitionCollector owner,
                                Continuation continuation) {

        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;
        // The sign bit makes label negative, which is how a re-entry into emit is told apart from
        // a first call.
        this.label |= Integer.MIN_VALUE;

        return owner.emit(null, this);
    }
}

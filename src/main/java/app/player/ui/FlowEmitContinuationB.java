/*
 * Holds the suspended state of a ShowTitleCollector.emit call. On resumption it saves the result,
 * flags label and re-enters emit, passing a null value and this object.
 */
package app.player.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationB extends ContinuationImpl {

    public Object result;
    public int label;

    public final ShowTitleCollector owner;

    public FlowEmitContinuationB(ShowTitleCollector owner,
                                 Continuation continuation) {

        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        // Setting the sign bit marks this call as a resumption of the saved state rather than a
        // fresh emit.
        this.label |= Integer.MIN_VALUE;

        return owner.emit(null, this);
    }
}

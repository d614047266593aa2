/*
 * Holds the suspended state of a PageFlowCollector.emit call. On resumption it saves the result,
 * sets the top bit of label and calls emit again with this continuation.
 */
package app.player.ui;

import app.page.viewmodel.PageFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationE extends ContinuationImpl {

    public Object result;
    public int label;

    public final PageFlowCollector owner;

    public FlowEmitContinuationE(PageFlowCollector owner,
                                 Continuation continuation) {

        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        // The top bit of label is set before re-entry, so emit sees a negative label and treats
        // the call as a resumption.
        this.label |= Integer.MIN_VALUE;

        return owner.emit(null, this);
    }
}

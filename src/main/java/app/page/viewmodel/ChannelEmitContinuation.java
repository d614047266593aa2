/*
 * Holds the suspended state of PageFlowCollector.emit so that call can be resumed.
 */
package app.page.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelEmitContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final PageFlowCollector outer;
    
    public ChannelEmitContinuation(final PageFlowCollector outer, final Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}

/*
 * Resumes AssetCarouselFlow.emit after it suspends, calling emit again with a null value and
 * itself and returning its value unwrapped.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
import java.util.List;

public final class FlowEmitContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final AssetCarouselFlow flow;
    /**
     * This class never assigns collector, carouselFlow or items; they start as null.
     */
    public FlowCollector collector;
    public AssetCarouselFlow carouselFlow;
    public List items;

    public FlowEmitContinuation(AssetCarouselFlow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption for the callee's state machine.
        stateBits |= Integer.MIN_VALUE;
        // The value is returned unwrapped, including COROUTINE_SUSPENDED.
        return this.flow.emit(null, this);
    }
}

/*
 * Resumption state for SafeModeToggleCollector.emit. On resume it keeps the passed result, flags
 * label with its sign bit, and calls owner.emit with null and itself; mapper and collector are
 * slots for values kept across a suspension.
 */
package app.home.viewmodel;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMapContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SafeModeToggleCollector mapper;
    public FlowCollector collector;
    public final SafeModeToggleCollector owner;

    public StateMapContinuation(SafeModeToggleCollector safeModeToggleCollector, Continuation continuation) {
        this.owner = safeModeToggleCollector;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

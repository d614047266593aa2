/*
 * Resumption state for SearchQueryCollector.emit. invokeSuspend stores the result, sets label's
 * sign bit and re-enters emit with this object, while mapper, collector and job are slots for
 * values kept across a suspension.
 */
package app.home.viewmodel;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Pair;

public final class ErrorMapContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SearchQueryCollector mapper;
    public FlowCollector collector;
    public Pair job;
    public final SearchQueryCollector owner;

    public ErrorMapContinuation(SearchQueryCollector searchQueryCollector, Continuation continuation) {
        super(continuation);
        this.owner = searchQueryCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

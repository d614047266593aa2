/*
 * Continuation frame for a suspending emit on an ActionCollector; resuming it keeps the value in
 * result, flags label with its sign bit and calls emit again, passing this frame.
 */
package app.ui.player;

import app.flow.actions.ActionCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitSnapshotContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActionCollector collector;

    public EmitSnapshotContinuation(ActionCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

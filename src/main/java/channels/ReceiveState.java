/*
 * Resuming it stores the result, sets the sign bit of label as the resume flag and calls
 * ProduceKt.awaitClose again with null arguments and this frame.
 */
package channels;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.ProduceKt;

/**
 * Continuation frame for ProduceKt.awaitClose, which receives this object as its
 * continuation.
 */
public final class ReceiveState extends ContinuationImpl {
    public Function0 block;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProduceKt.awaitClose(null, null, this);
    }

    protected ReceiveState() {
        super(null);
    }
}

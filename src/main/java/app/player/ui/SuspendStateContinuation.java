/*
 * Saved state for a suspended PlayerViewModel.loadVideo call. On resumption it stores the result,
 * sets the sign bit of label and calls loadVideo again, passing a null argument and this
 * continuation.
 */
package app.player.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public String key;
    public PlayerViewModel owner;

    public final PlayerViewModel ownerRef;

    public SuspendStateContinuation(PlayerViewModel vm, Continuation cont) {
        super(cont);
        ownerRef = vm;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.loadVideo(ownerRef, null, this);
    }
}

/*
 * Resumption state for MainViewModel.handleIspResponse. invokeSuspend saves the resumed value in
 * result2, sets label's sign bit, and calls handleIspResponse(owner, null, this); response and
 * result are further slots for saved values.
 */
package app.home.viewmodel;

import app1001.common.domain.model.isp.ISPResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import main.MainViewModel;

public final class IspContinuation extends ContinuationImpl {
    public Object result;
    public ISPResponse response;
    public Object result2;
    public final MainViewModel owner;
    public int label;

    public IspContinuation(MainViewModel mainViewModel, Continuation continuation) {
        super(continuation);
        this.owner = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.handleIspResponse(this.owner, null, this);
    }
}

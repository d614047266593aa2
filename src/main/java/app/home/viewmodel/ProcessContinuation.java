/*
 * Resumption state for MainViewModel.claimIspSubscription. invokeSuspend records the result, sets
 * label's sign bit, and re-enters claimIspSubscription on viewModel with two nulls and this
 * continuation; owner is a slot for a saved value.
 */
package app.home.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import main.MainViewModel;

public final class ProcessContinuation extends ContinuationImpl {
    public MainViewModel owner;
    public Object result;
    public int label;
    public final MainViewModel viewModel;

    public ProcessContinuation(MainViewModel mainViewModel, Continuation continuation) {
        this.viewModel = mainViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.claimIspSubscription(null, null, this);
    }
}

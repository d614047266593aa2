/*
 * Resumption state for MainViewModel.checkSafeModeEnabled. invokeSuspend keeps the result, sets
 * label's sign bit, and re-enters checkSafeModeEnabled(viewModel, false, this); owner and flag are
 * slots for saved values.
 */
package app.home.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import main.MainViewModel;

public final class ToggleContinuation extends ContinuationImpl {
    public MainViewModel owner;
    public boolean flag;
    public Object result;
    public final MainViewModel viewModel;
    public int label;

    public ToggleContinuation(MainViewModel mainViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.checkSafeModeEnabled(this.viewModel, false, this);
    }
}

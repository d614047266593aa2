/*
 * Holds the suspended state of MainViewModel.loadSync. When resumed, invokeSuspend records the
 * resumption value and calls loadSync again, passing this object, so loadSync continues from here.
 */
package app.home.viewmodel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import main.MainViewModel;

public final class LoadContinuation extends ContinuationImpl {
    public MainViewModel viewModel;
    public boolean downloadNewContent;
    /**
     * Value handed to invokeSuspend on resumption.
     */
    public Object result;
    public int label;
    public final MainViewModel owner;

    public LoadContinuation(MainViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption
        label |= 0x80000000;
        return MainViewModel.loadSync(owner, false, this);
    }
}

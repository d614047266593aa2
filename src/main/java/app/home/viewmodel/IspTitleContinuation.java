/*
 * Resumption state for MainViewModel.fetchIspUserName. The resumed value goes to result2, label
 * gets its sign bit set, and fetchIspUserName is re-entered on viewModel with two nulls and this
 * object; owner, response, result and title are slots for saved values.
 */
package app.home.viewmodel;

import app1001.common.domain.model.isp.ISPResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import main.MainViewModel;

public final class IspTitleContinuation extends ContinuationImpl {
    public MainViewModel owner;
    public ISPResponse response;
    public Object result;
    public String title;
    public Object result2;
    public final MainViewModel viewModel;
    public int label;

    public IspTitleContinuation(MainViewModel mainViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchIspUserName(null, null, this);
    }
}

package app.login.ui;

import aj.f0_2;
import jg.Function2;
import app.compose2.i1_2;
import wf.a0_2;

import java.util.List;

/**
 * Suspend body that reports the selected item to callback once per run, without suspending.
 */
public final class SelectedItemSuspendLambda extends cg.h_2 implements Function2 {
    public final jg.k_2 callback;
    public final List items;
    public final i1_2 selectedIndex;

    public SelectedItemSuspendLambda(jg.k_2 callback, List items, i1_2 selectedIndex, ag.d_2 continuation) {
        super(2, continuation);
        this.callback = callback;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final ag.d_2 create(Object obj, ag.d_2 continuation) {
        // Fresh instance per run, sharing the same callback, list and index holder.
        return new SelectedItemSuspendLambda(this.callback, this.items, this.selectedIndex, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SelectedItemSuspendLambda) create((f0_2) coroutineScope, (ag.d_2) continuation)).invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bg.a coroutineSingletons = bg.a.COROUTINE_SUSPENDED;
        // selectedIndex must be within the bounds of items, or List.get throws
        // IndexOutOfBoundsException before callback runs.
        ma.a.J(obj);
        // Passes the text of the currently selected item to the callback
        this.callback.invoke(((s7.a) this.items.get(((Number) this.selectedIndex.getValue()).intValue())).b);
        return a0_2.a;
    }
}

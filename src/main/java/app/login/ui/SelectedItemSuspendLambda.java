package app.login.ui;

import aj.f0_2;
import kotlin.jvm.functions.Function2;
import app.compose2.i1_2;
import wf.a0_2;

import java.util.List;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Suspend body that reports the selected item to callback once per run, without suspending.
 */
public final class SelectedItemSuspendLambda extends SuspendLambda implements Function2 {
    public final jg.k_2 callback;
    public final List items;
    public final i1_2 selectedIndex;

    public SelectedItemSuspendLambda(jg.k_2 callback, List items, i1_2 selectedIndex, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Fresh instance per run, sharing the same callback, list and index holder.
        return new SelectedItemSuspendLambda(this.callback, this.items, this.selectedIndex, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SelectedItemSuspendLambda) create((f0_2) coroutineScope, (Continuation) continuation)).invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // selectedIndex must be within the bounds of items, or List.get throws
        // IndexOutOfBoundsException before callback runs.
        ResultKt.throwOnFailure(obj);
        // Passes the text of the currently selected item to the callback
        this.callback.invoke(((s7.a) this.items.get(((Number) this.selectedIndex.getValue()).intValue())).b);
        return a0_2.a;
    }
}

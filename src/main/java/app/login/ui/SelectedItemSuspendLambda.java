/*
 * Coroutine body that takes the entry of items at the position held in selectedIndex and hands
 * that entry's b field to callback. The three captured values are fixed at construction. create
 * copies them into a fresh instance for each launch, and invoke builds that instance and runs it
 * straight through with Unit.
 */
package app.login.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import java.util.List;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class SelectedItemSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final List items;
    public final MutableState selectedIndex;

    /**
     * The arity 2 passed to SuspendLambda matches the scope and continuation pair that invoke
     * receives.
     */
    public SelectedItemSuspendLambda(Function1 callback, List items, MutableState selectedIndex, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectedItemSuspendLambda(this.callback, this.items, this.selectedIndex, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SelectedItemSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failed Result. After that, selectedIndex must hold a Number
        // within items' bounds and that entry must be an s7.a, or get and the cast throw.
        ResultKt.throwOnFailure(obj);
        // Passes the text of the currently selected item to the callback
        this.callback.invoke(((s7.a) this.items.get(((Number) this.selectedIndex.getValue()).intValue())).b);
        return Unit.INSTANCE;
    }
}

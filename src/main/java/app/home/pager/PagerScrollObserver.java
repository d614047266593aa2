/*
 * Coroutine body that marks a pager as scrolled. When it runs, it checks whether the pager is
 * scrolling at that moment and, if so, sets the shared state to true. It only ever writes true, so
 * the flag stays set until other code clears it. A new instance is created for each run, with the
 * same pager and state.
 */
package app.home.pager;

import kotlinx.coroutines.CoroutineScope;

import com.google.accompanist.pager.PagerState;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
public final class PagerScrollObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PagerState pagerState;
    public final MutableState scrollState;

    public PagerScrollObserver(PagerState pagerState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.pagerState = pagerState;
        this.scrollState = mutableState;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        return new PagerScrollObserver(this.pagerState, this.scrollState, continuation);
    }

    /**
     * The body has no suspension points, so it runs to completion here and Unit is returned
     * directly.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        PagerScrollObserver observer = (PagerScrollObserver) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown before the pager is read.
        ResultKt.throwOnFailure(obj);
        // Checks only at the moment the coroutine runs. A scroll that starts afterwards is not
        // seen by this run.
        if (this.pagerState.isScrollInProgress()) {
            MutableState mutableState = this.scrollState;
            Boolean bool = Boolean.TRUE;
            mutableState.setValue(bool);
        }
        return Unit.INSTANCE;
    }
}

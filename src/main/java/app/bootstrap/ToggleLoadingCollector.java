/*
 * Runs on each trigger from the loading state. When the captured LoadingState reports isLoading,
 * it asks the activity's main view model to handle loading; otherwise it does nothing. create
 * copies the activity and state into a new instance for each run, and invoke executes the body at
 * once because it never suspends.
 */
package app.bootstrap;

import mobile.app.Mobile1001Activity;

import kotlin.jvm.functions.Function2;
import loading.LoadingState;
import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleLoadingCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Mobile1001Activity $activity;
    public final State $statusState;

    public ToggleLoadingCollector(Mobile1001Activity mobile1001Activity, State stateHolder, Continuation continuation) {
        super(2, continuation);
        this.$activity = mobile1001Activity;
        this.$statusState = stateHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ToggleLoadingCollector(this.$activity, this.$statusState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ToggleLoadingCollector toggleLoadingCollector = (ToggleLoadingCollector) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        toggleLoadingCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The state is read when the run executes, so a value that has already turned false skips
        // handleLoading.
        if (((LoadingState) this.$statusState.getValue()).isLoading) {
            this.$activity.getMainViewModel().handleLoading();
        }
        return Unit.INSTANCE;
    }
}

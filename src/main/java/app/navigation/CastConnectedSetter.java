/*
 * Coroutine body that sets a Compose state to true when the captured cast state reports a
 * connected session. It never suspends: invoke copies it through create with the caller's
 * continuation and runs invokeSuspend once, which checks the connection and returns Unit.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;

import model.CastState;
import model.ConnectionState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import navigation.MenuItem;
import kotlin.ResultKt;

public final class CastConnectedSetter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CastState castState;
    /**
     * Only ever written with Boolean.TRUE here; any state other than connected leaves its current
     * value as it was.
     */
    public final MutableState stateFlow;

    public CastConnectedSetter(CastState castState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.castState = castState;
        this.stateFlow = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CastConnectedSetter(castState, stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CastConnectedSetter) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Example: CONNECTED writes true, while every other ConnectionState value skips the write
        // entirely.
        if (this.castState.connectionState == ConnectionState.CONNECTED) {
            MenuItem menuItem = TabStatus.Hidden;
            Boolean isConnected = Boolean.TRUE;
            this.stateFlow.setValue(isConnected);
        }
        return Unit.INSTANCE;
    }
}

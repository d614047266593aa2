/*
 * Update block for a Preferences DataStore that wipes every stored preference and then writes a
 * single locale value. Afterward, localeKey is the only entry left.
 */
package app.flow.emit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ResetSessionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String value;
    /**
     * Holds the MutablePreferences being edited, bound by create from the receiver; invokeSuspend
     * reads it. It is null on an instance made directly by the constructor.
     */
    public Object scope;

    public ResetSessionLambda(String value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // Each run gets a fresh instance that keeps value but binds the new receiver and
        // continuation.
        ResetSessionLambda resetSessionLambda = new ResetSessionLambda(this.value, continuation);
        resetSessionLambda.scope = receiver;
        return resetSessionLambda;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((ResetSessionLambda) create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.scope;
        // Clearing must come first; if it ran after the set, it would erase the locale just
        // written.
        preferences.clear();
        preferences.set(PreferencesRepository.localeKey, this.value);
        return Unit.INSTANCE;
    }
}

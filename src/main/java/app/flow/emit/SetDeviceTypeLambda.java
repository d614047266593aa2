/*
 * DataStore update block that writes one string under AppPreferences.deviceTypeKey and leaves
 * every other preference unchanged.
 */
package app.flow.emit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SetDeviceTypeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String value;
    /**
     * Holds the MutablePreferences being edited, set by create. It is null on an instance made
     * only by the constructor, so invokeSuspend relies on create having run first.
     */
    public Object scope;

    public SetDeviceTypeLambda(String value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SetDeviceTypeLambda setDeviceTypeLambda = new SetDeviceTypeLambda(this.value, continuation);
        setDeviceTypeLambda.scope = receiver;
        return setDeviceTypeLambda;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // Binds the receiver through create and runs the body at once. It returns Unit since the
        // body has no suspension point.
        return ((SetDeviceTypeLambda) create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.scope;
        Preferences.Key sessionUuidKey = AppPreferences.sessionUuidKey;
        // Replaces any earlier device type; no other key is touched.
        preferences.set(AppPreferences.deviceTypeKey, this.value);
        return Unit.INSTANCE;
    }
}

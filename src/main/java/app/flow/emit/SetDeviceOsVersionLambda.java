package app.flow.emit;

import base.Continuation;
import coroutines.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import prefs.EditablePreferences;
import prefs.PreferenceKey;
import result.ResultKt;
import unit.Unit;

/**
 * Edit block for the store's update that sets the device OS version entry to value. Every other
 * entry is left as it is.
 */
public final class SetDeviceOsVersionLambda extends SuspendLambda implements Function2 {
    public final String value;
    public Object scope;

    public SetDeviceOsVersionLambda(String value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // scope holds the preferences under edit and is set only here, so invokeSuspend must run
        // on an instance made by create.
        SetDeviceOsVersionLambda setDeviceOsVersionLambda = new SetDeviceOsVersionLambda(this.value, continuation);
        setDeviceOsVersionLambda.scope = receiver;
        return setDeviceOsVersionLambda;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((SetDeviceOsVersionLambda) create((EditablePreferences) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        EditablePreferences preferences = (EditablePreferences) this.scope;
        PreferenceKey sessionUuidKey = AppPreferences.sessionUuidKey;
        preferences.put(AppPreferences.deviceOsVersionKey, this.value);
        return Unit.INSTANCE;
    }
}

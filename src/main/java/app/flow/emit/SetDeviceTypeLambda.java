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
 * Edit block for the store's update that sets the device type entry to value. Every other entry is
 * left as it is.
 */
public final class SetDeviceTypeLambda extends SuspendLambda implements Function2 {
    public final String value;
    public Object scope;

    public SetDeviceTypeLambda(String value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // scope holds the preferences under edit and is set only here, so invokeSuspend must run
        // on an instance made by create.
        SetDeviceTypeLambda setDeviceTypeLambda = new SetDeviceTypeLambda(this.value, continuation);
        setDeviceTypeLambda.scope = receiver;
        return setDeviceTypeLambda;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((SetDeviceTypeLambda) create((EditablePreferences) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        EditablePreferences preferences = (EditablePreferences) this.scope;
        PreferenceKey sessionUuidKey = AppPreferences.sessionUuidKey;
        preferences.put(AppPreferences.deviceTypeKey, this.value);
        return Unit.INSTANCE;
    }
}

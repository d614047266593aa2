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
 * Edit block for the store's update that sets the isIspSubscriptionTypeKey flag to value. Every
 * other entry is left as it is.
 */
public final class SetFlagCLambda extends SuspendLambda implements Function2 {
    public final boolean value;
    public Object scope;

    public SetFlagCLambda(boolean value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // scope holds the preferences under edit and is set only here, so invokeSuspend must run
        // on an instance made by create.
        SetFlagCLambda setFlagCLambda = new SetFlagCLambda(this.value, continuation);
        setFlagCLambda.scope = receiver;
        return setFlagCLambda;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((SetFlagCLambda) create((EditablePreferences) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        EditablePreferences preferences = (EditablePreferences) this.scope;
        PreferenceKey localeKey = PreferencesRepository.localeKey;
        preferences.put(PreferencesRepository.isIspSubscriptionTypeKey, this.value);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine lambda that stores the value it is invoked with into its SeriesViewModel's stringValue
 * field. create copies the argument into value on the new instance, and invoke always runs that
 * new instance. Each call therefore writes its own argument, not one left from an earlier call.
 */
package app.episodes.viewmodel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class SetStringLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SeriesViewModel owner;

    public SetStringLambda(SeriesViewModel seriesViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = seriesViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetStringLambda setStringLambda = new SetStringLambda(this.owner, continuation);
        setStringLambda.value = obj;
        return setStringLambda;
    }

    @Override
    public final Object invoke(Object str, Object continuation) {
        SetStringLambda lambda = (SetStringLambda) create(str, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cast throws ClassCastException for a non-string argument, while null passes and
        // clears the field.
        this.owner.stringValue = (String) this.value;
        return Unit.INSTANCE;
    }
}

/*
 * A two-argument suspend lambda bound to an EpisodeViewModel. Each time it is invoked with a
 * package type, it reloads that view model's content.
 */
package app.content.details;

import app1001.common.domain.model.subscription.PackageType;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
public final class PackageTypeCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EpisodeViewModel viewModel;

    public PackageTypeCollector(EpisodeViewModel episodeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = episodeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Returns a fresh lambda bound to the same view model, so each invocation runs on its own
        // instance.
        return new PackageTypeCollector(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object packageType, Object continuation) {
        // The first argument must be a PackageType and the second a Continuation, or the casts
        // throw ClassCastException. The new instance runs to the end at once, and Unit is
        // returned.
        PackageTypeCollector packageTypeCollector = (PackageTypeCollector) create((PackageType) packageType, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        packageTypeCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure, so loadContent runs only on a normal start.
        ResultKt.throwOnFailure(obj);
        this.viewModel.loadContent();
        return Unit.INSTANCE;
    }
}

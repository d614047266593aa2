/*
 * Coroutine body that chooses how a SeriesViewModel loads its section, based on sectionType. A
 * continue-watching section starts RemoteSourceLoader, a recommendations section starts
 * SeriesDetailLoader, and any other type loads the first page through loadPage(0). The two loaders
 * run as separate coroutines in viewModelScope, while loadPage is called directly from this
 * coroutine.
 */
package app.episodes.viewmodel;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;

import kotlin.Unit;

public final class LoadSectionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SeriesViewModel viewModel;

    public LoadSectionLambda(SeriesViewModel seriesViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = seriesViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadSectionLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoadSectionLambda lambda = (LoadSectionLambda) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with before any loading starts.
        ResultKt.throwOnFailure(obj);
        SeriesViewModel seriesViewModel = this.viewModel;
        String str = seriesViewModel.sectionType;
        // areEqual tolerates null, so a null sectionType falls through to the loadPage branch.
        if (Intrinsics.areEqual(str, "CONTINUE_WATCHING")) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(seriesViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new RemoteSourceLoader(seriesViewModel, null));
        } else if (Intrinsics.areEqual(str, "RECOMMENDATIONS")) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(seriesViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new SeriesDetailLoader(seriesViewModel, null));
        } else {
            seriesViewModel.loadPage(0);
        }
        return Unit.INSTANCE;
    }
}

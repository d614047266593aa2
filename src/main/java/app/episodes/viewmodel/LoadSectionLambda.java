package app.episodes.viewmodel;

import ag.Continuation;
import ag.ControlsLayoutKt;

import bg.CoroutineSingletons;

import cg.SuspendLambda;

import ig.Equality;

import jg.Function2;

import jm.AppContainer;

import ma.ResultKt;

import wf.Unit;

public final class LoadSectionLambda extends SuspendLambda implements Function2 {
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
        ResultKt.throwOnFailure(obj);
        SeriesViewModel seriesViewModel = this.viewModel;
        // Only the exact strings CONTINUE_WATCHING and RECOMMENDATIONS pick a dedicated loader,
        // each launched in its own coroutine.
        String str = seriesViewModel.sectionType;
        if (Equality.areEqual(str, "CONTINUE_WATCHING")) {
            ControlsLayoutKt.launch(AppContainer.viewModelScope(seriesViewModel), null, 0,
                    new RemoteSourceLoader(seriesViewModel, null), 3);
        } else if (Equality.areEqual(str, "RECOMMENDATIONS")) {
            ControlsLayoutKt.launch(AppContainer.viewModelScope(seriesViewModel), null, 0,
                    new SeriesDetailLoader(seriesViewModel, null), 3);
        } else {
            // Any other section type loads from offset 0, called directly here rather than
            // launched.
            seriesViewModel.loadPage(0);
        }
        return Unit.INSTANCE;
    }
}

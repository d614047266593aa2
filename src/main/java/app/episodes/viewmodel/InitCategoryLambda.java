package app.episodes.viewmodel;

import ag.Continuation;
import ag.ControlsLayoutKt;

import bg.CoroutineSingletons;

import cg.SuspendLambda;

import jg.Function2;

import jm.AppContainer;

import ma.ResultKt;

import wf.Unit;

public final class InitCategoryLambda extends SuspendLambda implements Function2 {
    public final CategoryViewModel viewModel;

    public InitCategoryLambda(CategoryViewModel categoryViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = categoryViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitCategoryLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        InitCategoryLambda lambda = (InitCategoryLambda) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CategoryViewModel categoryViewModel = this.viewModel;
        // Loading runs in its own coroutine in the view model's scope, so this body returns at
        // once.
        ControlsLayoutKt.launch(AppContainer.viewModelScope(categoryViewModel), null, 0,
                new CategoryContentLoader(categoryViewModel, 0, null), 3);
        return Unit.INSTANCE;
    }
}

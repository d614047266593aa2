/*
 * Coroutine body started by the CategoryViewModel constructor. It launches a CategoryContentLoader
 * for offset 0 in viewModelScope and finishes at once, without waiting for that load. invoke
 * builds a new instance through create on every call, so the same lambda object can be run more
 * than once.
 */
package app.episodes.viewmodel;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;

import kotlin.Unit;

public final class InitCategoryLambda extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // Rethrows if the coroutine was resumed with a failure, before any load starts.
        ResultKt.throwOnFailure(obj);
        CategoryViewModel categoryViewModel = this.viewModel;
        BuildersKt.launch(ViewModelKt.getViewModelScope(categoryViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new CategoryContentLoader(categoryViewModel, 0, null));
        return Unit.INSTANCE;
    }
}

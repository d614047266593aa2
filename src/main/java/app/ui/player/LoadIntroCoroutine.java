/*
 * Coroutine body that copies the configuration's IntroAsset into the splash state: the custom
 * intro flag, the audio flag, the audio URL and the animation URL. It runs to the end without
 * suspending and writes the state with an atomic compare-and-set loop.
 */
package app.ui.player;

import app1001.common.domain.model.cms.IntroAsset;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import app.account.usecase.ConfigurationProvider;

public final class LoadIntroCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashViewModel viewModel;

    public LoadIntroCoroutine(SplashViewModel splashViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = splashViewModel;
    }

    @Override
    public final Continuation create(Object obj0, Continuation continuation) {
        return new LoadIntroCoroutine(this.viewModel, continuation);
    }

    @Override
    public Object invoke(Object obj0, Object obj1) {
        return ((LoadIntroCoroutine)this.create(((CoroutineScope)obj0), ((Continuation)obj1))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        IntroAsset introAsset = ((ConfigurationProvider) this.viewModel.dataSource).getConfiguration().getIntroAsset();
        MutableStateFlow stateFlow;
        Object current;
        // Retries until compareAndSet succeeds, so a state change made by another coroutine
        // between the read and the write is not lost.
        do {
            stateFlow = this.viewModel.state;
            current = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(current, SplashState.copy$default(((SplashState) current), introAsset.getCustomIntroEnabled(), introAsset.getIncludeAudio(), introAsset.getIntroAudioFileAndroid(), introAsset.getIntroFileAndroid(), false, false, 48)));
        return Unit.INSTANCE;
    }
}

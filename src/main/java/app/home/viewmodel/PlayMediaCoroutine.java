/*
 * Coroutine body that decides whether a media item may play. A logged-in user, or any
 * TrailerMedia, gets a PlayMediaEvent sent through the MainViewModel; otherwise the case is logged
 * as an error and familyModeFlow is set to true.
 */
package app.home.viewmodel;

import app1001.common.domain.model.AuthState;
import app1001.common.domain.model.Media;
import app1001.common.domain.model.TrailerMedia;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import main.PlayMediaEvent;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import timber.log.Timber;
import kotlin.Unit;
import main.MainViewModel;

public final class PlayMediaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final Media media;

    public PlayMediaCoroutine(MainViewModel mainViewModel, Media media, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.media = media;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores the passed value and copies viewModel and media into a fresh instance for each
        // launch.
        return new PlayMediaCoroutine(this.viewModel, this.media, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope must be a CoroutineScope or the cast throws. Unit is returned directly because
        // invokeSuspend has no suspension point.
        PlayMediaCoroutine playMediaCoroutine = (PlayMediaCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        playMediaCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure.
        ResultKt.throwOnFailure(obj);
        MainViewModel mainViewModel = this.viewModel;
        if (((AuthState) mainViewModel.authStateFlow.getValue()).isLoggedIn()) {
            mainViewModel.sendEvent(new PlayMediaEvent(this.media));
        } else if (this.media instanceof TrailerMedia) {
            mainViewModel.sendEvent(new PlayMediaEvent(this.media));
        } else {
            // Reached only for a logged-out user with non-trailer media; the Exception adds a
            // stack trace to the log.
            Timber.Forest.e("Incorrect flow reached for free content", new Exception("incorrect_flow"));
            MutableStateFlow accountFlowSource;
            Object value;
            // Atomically sets the flag to true.
            do {
                // Retries if another writer changes the value between getValue and compareAndSet;
                // the value read is cast to Boolean, so the flow must hold a Boolean.
                accountFlowSource = mainViewModel.familyModeFlow;
                value = accountFlowSource.getValue();
                ((Boolean) value).booleanValue();
            } while (!accountFlowSource.compareAndSet(value, Boolean.TRUE));
        }
        return Unit.INSTANCE;
    }
}

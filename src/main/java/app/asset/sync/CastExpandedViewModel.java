/*
 * Backs the Cast expanded screen by reading the asset from saved state, exposing a progress flow
 * and an auth-state flow, and owning a separate coroutine scope. authState starts collecting
 * during construction in viewModelScope. scope runs on the injected dispatcher under its own
 * SupervisorJob.
 */
package app.asset.sync;

import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.Job;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app1001.common.domain.model.Asset;
import app1001.common.domain.model.AuthState;
import app.account.usecase.AccountRepositoryAdapter;
import app.account.usecase.WatchProgressUseCase;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import domain.SaveProgressUseCase;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CastExpandedViewModel extends ViewModel {

    public final StateFlow<AuthState> authState;

    public final Asset expandedAsset;

    public Job collectionJob;

    public final MutableStateFlow<CastExpandedProgressState> progressState;

    public final SaveProgressUseCase repository;

    public final CoroutineScope scope;

    public CastExpandedViewModel(CoroutineDispatcher dispatcherProvider, SavedStateHandle savedStateHandle, AccountRepositoryAdapter accountRepository, WatchProgressUseCase repository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.repository = repository;
        // Null when the key is absent; the cast throws ClassCastException if the stored value is
        // not an Asset.
        expandedAsset = (Asset) savedStateHandle.get("KEY_ARG_CAST_EXPANDED_ASSET");
        // MutableStateFlow drops a new value equal to the current one under
        // CastExpandedProgressState.equals, so setting the same two durations again does not
        // re-emit.
        MutableStateFlow progressStateFlow = StateFlowKt.MutableStateFlow(new CastExpandedProgressState(-1L, -1L));
        progressState = progressStateFlow;
        // Eagerly starts collecting the home flow at once. Readers see AuthState.Anonymous until
        // the flow first emits, and collection ends when viewModelScope is cancelled.
        authState = kotlinx.coroutines.flow.FlowKt.stateIn(accountRepository.getHomeFlow(), androidx.lifecycle.ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), AuthState.Anonymous.INSTANCE);
        // The SupervisorJob keeps one failing child from cancelling the others in this scope. This
        // scope is separate from viewModelScope.
        scope = CoroutineScopeKt.CoroutineScope(dispatcherProvider.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)));
    }
}

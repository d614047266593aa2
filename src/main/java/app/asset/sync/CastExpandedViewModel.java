package app.asset.sync;

import a2.p_2;
import aj.g2_2;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app1001.common.domain.model.Asset;
import app1001.common.domain.model.AuthState;
import app.account.usecase.AccountRepositoryAdapter;
import app.account.usecase.WatchProgressUseCase;
import app.flow.c1_2;
import app.flow.u1_2;
import app.flow.v1_2;
import domain.MutableState;
import fj.g_2;
import gj.c_2;
import rd.l_2;

public final class CastExpandedViewModel extends ViewModel {

    public final c1_2 authState;

    public final Asset expandedAsset;

    public g2_2 collectionJob;

    public final u1_2 progressState;

    public final MutableState repository;

    public final g_2 scope;

    public CastExpandedViewModel(c_2 dispatcherProvider, SavedStateHandle savedStateHandle, AccountRepositoryAdapter accountRepository, WatchProgressUseCase repository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.repository = repository;
        // Read from the saved state under this key; null when the argument is missing.
        expandedAsset = (Asset) savedStateHandle.b("KEY_ARG_CAST_EXPANDED_ASSET");
        // Both durations start at -1 rather than 0, so the initial state differs from a real
        // position of zero.
        u1_2 progressStateFlow = v1_2.a(new CastExpandedProgressState(-1L, -1L));
        progressState = progressStateFlow;
        authState = ag.e_2.k4(accountRepository.getHomeFlow(), jm.b_2.N(this), p_2.S, AuthState.Anonymous.INSTANCE);
        scope = sb.a.z(l_2.s(dispatcherProvider, sb.a.I()));
    }
}

/*
 * View model for the manage-subscription screen. It publishes a ManageSubscriptionViewState
 * through a state flow and builds a billing client from the given context. During construction it
 * starts a loading coroutine in its own scope. The billing client is disconnected in onCleared.
 */
package app.subscription.manage;

import android.content.Context;

import app.account.usecase.ContentSource;
import app.account.usecase.SignUpUseCase;

import app.billing.BillingClientHelper;

import app.flows.ScopeHolder;

import app1001.common.domain.model.subscription.PackageType;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Manages subscription state
public final class ManageSubscriptionViewModel extends ScopeHolder {
    public final SignUpUseCase repository;
    public final ContentSource billing;
    public final MutableStateFlow<ManageSubscriptionViewState> state;
    public final BillingClientHelper billingClient;

    public ManageSubscriptionViewModel(final SignUpUseCase repository, final ContentSource billing, final Context context) {
        this.repository = repository;
        this.billing = billing;
        // The starting state has no subscription, an empty item list, the Free package code and
        // every flag false, so observers have a value before loading finishes.
        this.state = StateFlowKt.MutableStateFlow(new ManageSubscriptionViewState(null, CollectionsKt.emptyList(), PackageType.Free.INSTANCE.getCode(), false, false, null, false, false));
        // Each client is built while holding the helper's shared lock, so view models created at
        // the same time build their clients one after another.
        synchronized (BillingClientHelper.lock) {
            this.billingClient = new BillingClientHelper(context);
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSubscriptionCoroutine(this, null));
    }

    @Override
    public void onCleared() {
        this.billingClient.disconnect();
    }

    @Override
    public StateFlow getState() {
        return this.state;
    }
}

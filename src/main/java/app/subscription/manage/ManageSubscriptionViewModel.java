package app.subscription.manage;

import android.content.Context;

import app.account.usecase.ContentSource;
import app.account.usecase.SignUpUseCase;
import app.account.usecase.impl.ContentSourceImpl;
import app.account.usecase.impl.SignUpUseCaseImpl;

import app.billing.BillingClientHelper;

import app.flows.ScopeHolder;

import app1001.common.domain.model.subscription.PackageType;

import app.flow.a1_2;
import app.flow.u1_2;
import app.flow.v1_2;

import xf.w_2;
import androidx.lifecycle.ViewModelKt;

// Manages subscription state
public final class ManageSubscriptionViewModel extends ScopeHolder {
    public final SignUpUseCase repository;
    public final ContentSource billing;
    public final u1_2 state;
    public final BillingClientHelper billingClient;

    public ManageSubscriptionViewModel(final SignUpUseCaseImpl repository, final ContentSourceImpl billing, final Context context) {
        this.repository = repository;
        this.billing = billing;
        // Initial state: no subscription, item list w_2.a_2, the Free package code, no purchase
        // and every flag false.
        this.state = v1_2.a(new ManageSubscriptionViewState(null, w_2.a_2, PackageType.Free.INSTANCE.getCode(), false, false, null, false, false));
        // Building the helper holds BillingClientHelper.lock, so it does not run alongside other
        // code holding that lock.
        synchronized (BillingClientHelper.lock) {
            this.billingClient = new BillingClientHelper(context);
        }
        // Loading starts during construction, after state and billingClient are set.
        ag.e_2.v3(ViewModelKt.getViewModelScope(this), null, 0, new LoadSubscriptionCoroutine(this, null), 3);
    }

    @Override
    public void onCleared() {
        // Releases the billing connection when the model is cleared.
        this.billingClient.disconnect();
    }

    @Override
    public a1_2 getState() {
        return this.state;
    }
}

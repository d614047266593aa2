/*
 * Reacts to ISP activation effects by opening a link from the activity. The two activation-success
 * effects open an external URL taken from the current activation state, or a built-in default.
 * OnActivateViaIsp opens the redirection URL it carries, and any other effect is ignored. Failures
 * while opening are caught, so emit returns normally.
 */
package app.bootstrap;

import app1001.common.domain.model.isp.ISPActivationEffect;

import mobile.app.Mobile1001Activity;

import stateaccess.StateReaders;
import support.AppSupport;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class IspActivationEffectCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final Mobile1001Activity activity;
    public final State statusState;

    public IspActivationEffectCollector(CoroutineScope coroutineScope, Mobile1001Activity activity, State stateHolder) {
        this.activity = activity;
        this.statusState = stateHolder;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        String externalUrl;
        String externalUrl2;
        // The cast assumes the flow emits only ISPActivationEffect values; anything else throws
        // ClassCastException here.
        ISPActivationEffect effect = (ISPActivationEffect) value;
        String todUrl = "https://play.google.com/store/apps/details?id=com.todtv.tod";
        String osnUrl = "https://open.osnplus.com/MxNNleue9Mb";
        if (Intrinsics.areEqual(effect, ISPActivationEffect.OnOsnActivationSuccess.INSTANCE)) {
            try {
                Mobile1001Activity mobile1001Activity = this.activity;
                externalUrl = StateReaders.activationState(this.statusState).getExternalUrl();
                // A null or empty external URL keeps the default. An empty string from the state
                // leaves the built-in OnOsnActivationSuccess link in place, while any non-empty
                // value replaces it.
                if (externalUrl != null) {
                    boolean hasUrl = true;
                    if (externalUrl.length() <= 0) {
                        hasUrl = false;
                    }
                    if (!hasUrl) {
                        externalUrl = null;
                    }
                    if (externalUrl != null) {
                        osnUrl = externalUrl;
                    }
                }
                // This case uses openExternalUrl, while the other two cases use openUrl with a
                // callback that does nothing.
                AppSupport.openExternalUrl(mobile1001Activity, osnUrl);
            } catch (Throwable error) {
                // Each Throwable is caught and wrapped into a failure that is not used, so an
                // error opening the link ends this emit normally and collection continues.
                kotlin.ResultKt.createFailure(error);
            }
        } else if (Intrinsics.areEqual(effect, ISPActivationEffect.OnTodActivationSuccess.INSTANCE)) {
            try {
                Mobile1001Activity mobile1001Activity2 = this.activity;
                externalUrl2 = StateReaders.activationState(this.statusState).getExternalUrl();
                if (externalUrl2 != null) {
                    boolean hasUrl2 = true;
                    if (externalUrl2.length() <= 0) {
                        hasUrl2 = false;
                    }
                    if (!hasUrl2) {
                        externalUrl2 = null;
                    }
                    if (externalUrl2 != null) {
                        todUrl = externalUrl2;
                    }
                }
                AppSupport.openUrl(mobile1001Activity2, todUrl, () -> Unit.INSTANCE);
            } catch (Throwable error2) {
                kotlin.ResultKt.createFailure(error2);
            }
        } else if (effect instanceof ISPActivationEffect.OnActivateViaIsp) {
            try {
                AppSupport.openUrl(this.activity, ((ISPActivationEffect.OnActivateViaIsp) effect).getRedirectionUrl(), () -> Unit.INSTANCE);
            } catch (Throwable error3) {
                kotlin.ResultKt.createFailure(error3);
            }
        }
        return Unit.INSTANCE;
    }
}

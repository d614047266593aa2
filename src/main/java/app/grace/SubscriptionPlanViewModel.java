/*
 * Keeps the subscription plan screen's state in a MutableStateFlow and turns UI events into
 * coroutines. The constructor reads the banner-hidden flag synchronously, seeds the state,
 * launches the subscription load, and then stores the configured image base URL. Each later update
 * rebuilds the current value with copy$default inside a compare-and-set retry.
 */
package app.grace;



import app.flows.ScopeHolder;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.flow.emit.AppConfigRepository;
import app.flow.emit.HideEndedGracePeriodBannerLambda;
import app.flow.emit.PreferencesRepository;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;


import app.account.usecase.SessionMediaController;
import app.account.usecase.SignUpUseCase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SubscriptionPlanViewModel extends ScopeHolder {
   public final SignUpUseCase subscriptionAccess;
   public final SessionMediaController gracePeriodHandler;
   public final SignUpUseCase userSession;
   /**
    * Exposed read-only through getState, where readers see whatever the latest successful
    * compare-and-set stored.
    */
   public final MutableStateFlow<SubscriptionPlanViewState> state;

   @Override
   public final StateFlow getState() {
      return this.state;
   }

   public final void onEvent(SubscriptionPlanEvent event) {
      // Event equality is by type, so any instance of either event class matches here; other
      // events are ignored.
      if(Intrinsics.areEqual(event, HideGracePeriodAlertBanner.INSTANCE)) {
         BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetStateContinuation(this, null));
      } else if(Intrinsics.areEqual(event, GracePeriodActivateViaIsp.INSTANCE)) {
         this.runInScope(new RedirectToIspContinuation(this, null));
      }
   }

   public SubscriptionPlanViewModel(SignUpUseCase subscriptionAccess, SessionMediaController gracePeriodHandler, SignUpUseCase userSession, AppConfigRepository appConfigRepository, PreferencesRepository preferencesRepository) {
      this.subscriptionAccess = subscriptionAccess;
      this.gracePeriodHandler = gracePeriodHandler;
      this.userSession = userSession;
      boolean gracePeriodAlertHidden;
      try {
         // Blocks the creating thread until the preference read returns, so the first state
         // already carries the stored banner flag.
         gracePeriodAlertHidden = (Boolean)BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new HideEndedGracePeriodBannerLambda(preferencesRepository, null));
      } catch(InterruptedException e) {
         // runBlocking declares it; an interrupted read leaves no flag to start from.
         Thread.currentThread().interrupt();
         throw new IllegalStateException(e);
      }
      // The seed has no subscription, is loading, has an empty base URL and has no grace period
      // status.
      this.state = StateFlowKt.MutableStateFlow(new SubscriptionPlanViewState(null, true, "", null, gracePeriodAlertHidden));
      // Retry until the state is swapped atomically.
      MutableStateFlow loadingState;
      Object prevValue;
      // Mask 29 = 1+4+8+16 keeps every field except isLoading, which becomes true.
      do {
         loadingState = this.state;
      } while(!loadingState.compareAndSet(prevValue = loadingState.getValue(), SubscriptionPlanViewState.copy$default((SubscriptionPlanViewState)prevValue, null, true, null, null, false, 29)));

      // Because the write below retries on compare-and-set, any change this coroutine makes in the
      // meantime is re-read, not lost.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSubscriptionContinuation(this, null));
      MutableStateFlow configState = this.state;
      Object configPrevValue;
      // Mask 27 = 1+2+8+16 replaces only baseImageUrl, with the configured image resizer URL. The
      // false passed for isLoading is ignored, since bit 2 keeps the old value.
      while(!configState.compareAndSet(configPrevValue = configState.getValue(), SubscriptionPlanViewState.copy$default((SubscriptionPlanViewState)configPrevValue, null, false, appConfigRepository.loadConfiguration().getImageResizerServiceUrl(), null, false, 27))) {
      }
   }
}

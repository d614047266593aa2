/*
 * Keeps the code-entry screen state in a MutableStateFlow and changes it in response to OtpEvents
 * passed to handleEvent. Each change runs a compareAndSet loop around OtpValidationState.copy, so
 * only the fields cleared in the mask change, even when writers overlap. New-code requests and
 * validations run as coroutines. The timer runs as a single job on the IO dispatcher, kept in
 * verificationJob and replaced on each restart. One-off effects for the UI are read through
 * events.
 */
package app.otp;

import kotlinx.coroutines.Job;
import androidx.lifecycle.ViewModelKt;


import app.flows.ScopeHolder;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

import app.account.usecase.AccountSettingsUpdater;
import app.account.usecase.ConfigurationProvider;
import app.account.usecase.ContentSorter;

import repository.ConfigRepository;
import repository.OtpRepository;
import repository.SessionRepository;

import app.analytics2.Analytics;

import di.AppContainer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class OtpViewModel extends ScopeHolder {
   public final OtpRepository otpRepository;
   public final SessionRepository sessionRepository;
   public final ConfigRepository configProvider;
   /**
    * Running timer coroutine; null until the first restart, and cancelled before a new one is
    * started.
    */
   public Job verificationJob;
   public final MutableStateFlow _state;
   /**
    * Plain counter kept outside the state flow, so changing it never emits a new state.
    */
   public int changePhoneClickCount;
   /**
    * One-off effects for the UI (OnOtpValidated), read from the base's value channel.
    */
   public final Flow events;

   public OtpViewModel(AccountSettingsUpdater otpRepository, ContentSorter sessionRepository, ConfigurationProvider configProvider) {
      this.otpRepository = otpRepository;
      this.sessionRepository = sessionRepository;
      this.configProvider = configProvider;
      this._state = StateFlowKt.MutableStateFlow(OtpValidationState.initialState);
      this.events = FlowKt.receiveAsFlow(this.getValueChannel());
      Object value;
      // Mask 1919 replaces only timerValue. If the config gives 30, the first state is
      // initialState with timerValue 30. The loop retries with a fresh value whenever another
      // write wins the race.
      while (!this._state.compareAndSet(value = this._state.getValue(),
              OtpValidationState.copy((OtpValidationState) value, null, false, false, false, false, false, ((ConfigurationProvider) this.configProvider).getConfiguration().getResendOTPTimer(), false, 1919))) {
      }
   }

   @Override
   public StateFlow getState() {
      // Exposes the mutable flow under the read-only StateFlow type.
      return this._state;
   }

   /**
    * Dispatches on event type; events matching no branch change nothing.
    */
   public void handleEvent(OtpEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      if (event instanceof OnRequestNewCode) {
         // This job is launched on the view model scope but not stored, so a timer restart does
         // not cancel it.
         BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestNewCodeContinuation(this, ((OnRequestNewCode)event).phoneNumber, null));
      } else {
         boolean isRestartTimer = Intrinsics.areEqual(event, OnRestartTimer.INSTANCE);
         MutableStateFlow state = this._state;
         if (isRestartTimer) {
            Job runningJob = this.verificationJob;
            if (runningJob != null) {
               runningJob.cancel(null);
            }

            Object value;
            // Mask 1647 clears bits 16, 128 and 256. It therefore sets isOtpRequestSuccess false,
            // timerValue 0 and startCountDown true, keeping the other eight fields.
            while (!state.compareAndSet(value = state.getValue(),
                    OtpValidationState.copy((OtpValidationState) value, null, false, false, false, false, false, 0, true, 1647))) {
            }

            int resendOTPTimer = ((ConfigurationProvider) this.configProvider).getConfiguration().getResendOTPTimer();
            // The previous step just set the timer to 0, so this normally holds. The timer is then
            // refilled from config, replacing only timerValue, before the countdown job starts.
            if (((OtpValidationState) state.getValue()).timerValue == 0) {
               Object current;
               while (!state.compareAndSet(current = state.getValue(),
                       OtpValidationState.copy((OtpValidationState) current, null, false, false, false, false, false, resendOTPTimer, false, 1919))) {
               }
            }

            Job previousJob = this.verificationJob;
            if (previousJob != null) {
               previousJob.cancel(null);
            }

            // The new job is stored so the next restart can cancel it, keeping at most one timer
            // running.
            this.verificationJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TimerContinuation(this, null));
         } else if (Intrinsics.areEqual(event, OnTimerFinished.INSTANCE)) {
            Object value;
            // Writes back the current state's own timerValue; mask 1919 leaves every other field
            // as it was.
            while (!state.compareAndSet(value = state.getValue(),
                    OtpValidationState.copy((OtpValidationState) value, null, false, false, false, false, false, ((OtpValidationState) state.getValue()).timerValue, false, 1919))) {
            }
         } else if (event instanceof OnUpdateChangePhoneNumberClickCounter) {
            ++this.changePhoneClickCount;
         } else if (event instanceof OnUpdateOTPCode) {
            Object value;
            // Mask 2046 replaces only code, e.g. typing "123" stores code "123" and leaves the
            // timer and flags intact.
            while (!state.compareAndSet(value = state.getValue(),
                    OtpValidationState.copy((OtpValidationState) value, ((OnUpdateOTPCode)event).code, false, false, false, false, false, 0, false, 2046))) {
            }
         } else if (Intrinsics.areEqual(event, OnUpdateStateForOTPField.INSTANCE)) {
            Object value;
            // Mask 2043 clears bit 4, so isError becomes false and everything else is kept.
            while (!state.compareAndSet(value = state.getValue(),
                    OtpValidationState.copy((OtpValidationState) value, null, false, false, false, false, false, 0, false, 2043))) {
            }
         } else if (event instanceof OnValidateOTPCode) {
            ((Analytics) AppContainer.getAnalyticsHub()).report("otp_signup");
            // Validation runs through the base class's runAction, after the "otp_signup" event has
            // been reported to analytics.
            this.runAction(new ValidateOtpContinuation(this, ((OnValidateOTPCode)event).phoneNumber, null));
         }
      }

   }
}

/*
 * A two-argument suspend lambda bound to one Mobile1001Activity. When run, it reads the activity's
 * MainViewModel and, if the package type is free or the user is not logged in, launches
 * refreshSubscriptionLambda in that view model's scope. create copies the bound activity into a
 * fresh instance with the new continuation, invoke runs that copy's body once, and invokeSuspend
 * does the check without suspending itself, so the launched refresh runs on its own after this
 * body returns.
 */
package app.bootstrap;

import app1001.common.domain.model.AuthState;
import app1001.common.domain.model.subscription.PackageType;

import kotlin.jvm.functions.Function2;

import mobile.app.Mobile1001Activity;

import app.home.viewmodel.RefreshSubscriptionLambdaKt;
import main.MainViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SubscriptionCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Mobile1001Activity activity;

   public SubscriptionCheckCoroutine(Mobile1001Activity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Only the activity is carried over; the incoming value argument is not kept.
      return new SubscriptionCheckCoroutine(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SubscriptionCheckCoroutine coroutine = (SubscriptionCheckCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure passed in as the result is rethrown before the view model is touched.
      ResultKt.throwOnFailure(result);
      // The check reads the current values of packageType and authState at the moment the body
      // runs; later changes do not trigger it again.
      MainViewModel viewModel = this.activity.getMainViewModel();
      // Only for a free package or a logged-out user.
      if (((PackageType) viewModel.packageType.getValue()).isFree() || !((AuthState) viewModel.authState.getValue()).isLoggedIn()) {
         // Launched in the view model's own scope with default start, so the refresh is tied to
         // that view model and is cancelled when it is cleared, not when this lambda ends.
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> RefreshSubscriptionLambdaKt.refreshSubscriptionLambda(viewModel, completion));
      }

      return Unit.INSTANCE;
   }
}

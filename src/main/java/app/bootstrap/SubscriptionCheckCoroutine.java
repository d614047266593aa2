package app.bootstrap;

import app1001.common.domain.model.AuthState;
import app1001.common.domain.model.subscription.PackageType;

import jg.Function2;

import mobile.app.Mobile1001Activity;

import app.home.viewmodel.k1_2;
import app.home.viewmodel.p2_2;

public final class SubscriptionCheckCoroutine extends cg.h_2 implements Function2 {
   public final Mobile1001Activity activity;

   public SubscriptionCheckCoroutine(Mobile1001Activity activity, ag.d_2 completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final ag.d_2 create(Object value, ag.d_2 completion) {
      return new SubscriptionCheckCoroutine(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh instance for each invocation so calls share no state. The body never
      // returns the suspension marker, so Unit is returned directly.
      SubscriptionCheckCoroutine coroutine = (SubscriptionCheckCoroutine) this.create((aj.f0_2) scope, (ag.d_2) completion);
      wf.a0_2 unit = wf.a0_2.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      bg.a suspended = bg.a.COROUTINE_SUSPENDED;
      ma.a.J(result);
      p2_2 viewModel = this.activity.getMainViewModel();
      // Only for a free package or a logged-out user.
      if (((PackageType) viewModel.packageType.getValue()).isFree() || !((AuthState) viewModel.authState.getValue()).isLoggedIn()) {
         ag.e_2.v3(jm.b_2.N(viewModel), null, 0, new k1_2(viewModel, null), 3);
      }

      return wf.a0_2.a;
   }
}

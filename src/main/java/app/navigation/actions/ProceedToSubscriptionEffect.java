/*
 * Coroutine body that reports a proceed-to-subscription analytics event when its captured flag is
 * true and otherwise does nothing. Nothing in it suspends, so invokeSuspend returns Unit directly,
 * and invoke makes a new copy via create and runs it immediately.
 */
package app.navigation.actions;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ik.RouteParams;

import kotlin.jvm.functions.Function2;

import di.AppContainer;

import kotlin.ResultKt;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsHub;

import kotlin.Unit;

public final class ProceedToSubscriptionEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final boolean $enabled;

   public ProceedToSubscriptionEffect(boolean $enabled, Continuation $completion) {
      super(2, $completion);
      this.$enabled = $enabled;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows when the incoming value holds a failure; invoke passes Unit, so calls through
      // invoke skip that path.
      ResultKt.throwOnFailure($result);
      if(this.$enabled) {
         Analytics analytics = AppContainer.getAnalytics();
         RouteParams event = RouteParams.PROCEED_EVENT;
         ((AnalyticsHub)analytics).track(event);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ProceedToSubscriptionEffect effect = (ProceedToSubscriptionEffect)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      effect.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The first argument is ignored, and only the captured flag and the new completion carry
      // over.
      Function2 lambda = new ProceedToSubscriptionEffect(this.$enabled, completion);
      return (Continuation)lambda;
   }
}

/*
 * Suspend lambda that copies each emitted string into the view model's query field and never
 * suspends.
 */
package details.viewstate;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class SetQueryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object L$0;
   public final DetailsViewModel this$0;

   public SetQueryContinuation(DetailsViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.this$0 = viewModel;
   }

   /**
    * A fresh instance per emitted value keeps each value in its own L$0, so one emission's value
    * is never overwritten by the next.
    */
   public final Continuation create(Object value, Continuation completion) {
      SetQueryContinuation continuation = new SetQueryContinuation(this.this$0, completion);
      continuation.L$0 = value;
      return continuation;
   }

   public final Object invoke(Object value, Object completion) {
      // A non-String value throws ClassCastException here, before any state changes.
      return ((SetQueryContinuation)this.create((String)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the lambda was resumed with a failure, so a failed result never reaches the
      // assignment.
      ResultKt.throwOnFailure(result);
      String query = (String)this.L$0;
      DetailsViewModel viewModel = this.this$0;
      // A null query throws here and leaves the previous query in place.
      Intrinsics.checkNotNullParameter(query, "<set-?>");
      viewModel.query = query;
      return Unit.INSTANCE;
   }
}

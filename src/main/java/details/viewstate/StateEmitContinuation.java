/*
 * Suspension state for ActionCollector.emit. On resume it saves the result, marks label's sign bit
 * as the resumption flag, and calls emit again with itself so it continues where it stopped.
 */
package details.viewstate;

import app.flow.actions.ActionCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class StateEmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ActionCollector collector;

   public StateEmitContinuation(ActionCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}

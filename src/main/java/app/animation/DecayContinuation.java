/*
 * Holds the suspended state of AnimationRunner.decay, keeping the resumed value in result and
 * progress in label so decay can pick up where it paused.
 */
package app.animation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecayContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final AnimationRunner owner;

  public DecayContinuation(AnimationRunner runner, Continuation completion) {
     super(completion);
     this.owner = runner;
  }


	  @Override
	  public final Object invokeSuspend(Object $result) {
	     this.result = $result;
	     // Sets the sign bit of label so that re-entering decay with this object is marked as a
	     // resumption, not a new call.
	     this.label |= Integer.MIN_VALUE;
	     AnimationRunner owner = this.owner;
	     return owner.decay(null, 0.0f, null, this);
	  }
	}

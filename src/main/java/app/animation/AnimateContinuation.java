/*
 * Holds the suspended state of AnimationRunner.animate between suspension and resumption: result
 * receives the resumed value, label tracks progress, and block keeps a lambda alive across the
 * pause.
 */
package app.animation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class AnimateContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final AnimationRunner owner;
   public Function1 block;


 public AnimateContinuation(AnimationRunner runner, Continuation completion) {
     super(completion);
     this.owner = runner;
  }


	  @Override
	  public final Object invokeSuspend(Object $result) {
	     this.result = $result;
	     // Sets the sign bit of label before re-entering animate with this object, so the call is
	     // marked as a resumption rather than a fresh call.
	     this.label |= Integer.MIN_VALUE;
	     AnimationRunner owner = this.owner;
	     return owner.animate(null, 0.0f, null, this);
	  }
	}

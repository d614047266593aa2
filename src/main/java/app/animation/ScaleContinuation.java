/*
 * Holds the suspended state of the static AnimationRunner.scale, with owner passed back as its
 * first argument when resumed.
 */
package app.animation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScaleContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final AnimationRunner owner;

  public ScaleContinuation(AnimationRunner runner, Continuation completion) {
     super(completion);
     this.owner = runner;
  }


	  @Override
	  public final Object invokeSuspend(Object $result) {
	     this.result = $result;
	     // Sets the sign bit of label before calling scale again, marking the call as a resumption
	     // of this continuation.
	     this.label |= Integer.MIN_VALUE;
	     AnimationRunner owner = this.owner;
	     return AnimationRunner.scale(owner, null, 0.0f, 0.0f, null, this);
	  }
	}

/*
 * Common contract for keyframe-backed values: expose keyframes, report whether fixed, build an
 * animator.
 */
package animation.keyframes;

import java.util.List;

import animations.BaseAnimation;

public interface KeyframeValue {

   BaseAnimation createAnimator();

   List getKeyframes();

   boolean isStatic();
}

/*
 * Keyframe container for single float values: the constructor passes the list up with the argument
 * 3, and createAnimator always wraps the stored value in a FloatAnimation.
 */
package animation.keyframes;

import java.util.ArrayList;
import java.util.List;

import animations.BaseAnimation;
import animations.FloatAnimation;

import containers.ValueContainer;

public final class ShapeKeyframeValue extends ValueContainer {

   public ShapeKeyframeValue(ArrayList arrayList) {
      super(arrayList, 3);
   }

   @Override
   public final BaseAnimation createAnimator() {
      return new FloatAnimation((List) this.value);
   }
}

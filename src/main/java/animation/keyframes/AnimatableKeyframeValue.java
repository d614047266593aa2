/*
 * Holds a list of keyframes plus an integer type that decides which animator and which adapter the
 * value produces. The list constructor fixes the type to 1. Before storing, it makes the two ends
 * of each keyframe share one sorted set of positions, so the animator built later sees matching
 * lengths. The other constructors keep the type they are given.
 */
package animation.keyframes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapters.ColorValueAdapter;
import adapters.DefaultValueAdapter;
import adapters.GradientValueAdapter;
import adapters.ValueAdapter;

import animations.BaseAnimation;
import animations.ColorAnimation;
import animations.IntegerAnimation;
import animations.MultiModeAnimation;
import animations.PointAnimation;
import animations.ScaleAnimation;

import containers.ValueContainer;

import frames.Keyframe;

import models.PositionedValue;

public final class AnimatableKeyframeValue extends ValueContainer {

   /**
    * Set once at construction; createAnimator and createAdapter both switch on it.
    */
   public final int keyframeType;
   public AnimatableKeyframeValue(int i) {
      super();
      this.keyframeType = i;
   }



   /**
    * Entries of the caller's list are rewritten in place, so that same list object afterwards
    * holds the resized keyframes.
    */
   public AnimatableKeyframeValue(ArrayList arrayList) {
      super(arrayList, 3);
      this.keyframeType = 1;
      // Give both ends of a keyframe the same sorted, de-duplicated set of positions.
      for (int index = 0; index < arrayList.size(); index++) {
         Keyframe pair = (Keyframe) arrayList.get(index);
         PositionedValue start = (PositionedValue) pair.startValue;
         PositionedValue end = (PositionedValue) pair.endValue;
         // Keyframes whose ends already have equal position counts, or that have a null end, are
         // left as they are, even when their positions differ.
         if (start != null && end != null && start.positions.length != end.positions.length) {
            float[] startPositions = start.positions;
            int length = startPositions.length;
            float[] endPositions = end.positions;
            int mergedLength = length + endPositions.length;
            float[] merged = new float[mergedLength];
            System.arraycopy(startPositions, 0, merged, 0, startPositions.length);
            System.arraycopy(endPositions, 0, merged, startPositions.length, endPositions.length);
            Arrays.sort(merged);
            int count = 0;
            // NaN as the starting marker means the first sorted value is always kept, because NaN
            // compares unequal to everything.
            float last = Float.NaN;
            // Example: start [0, 0.5, 1] and end [0, 1] merge to [0, 0, 0.5, 1, 1] and compact to
            // [0, 0.5, 1] with count 3.
            for (int j = 0; j < mergedLength; j++) {
               float value = merged[j];
               if (value != last) {
                  merged[count] = value;
                  count++;
                  last = merged[j];
               }
            }
            float[] unique = Arrays.copyOfRange(merged, 0, count);
            PositionedValue resizedStart = start.withPositions(unique);
            PositionedValue resizedEnd = end.withPositions(unique);
            pair = new Keyframe(resizedStart, resizedEnd);
         }
         arrayList.set(index, pair);
      }
   }

   @Override
   public final BaseAnimation createAnimator() {
      // Types 3 and 4 use the same class as type 1 but pass modes 1 and 2 instead of 0. Any value
      // outside 0 to 5, negatives included, yields a ScaleAnimation.
      switch (this.keyframeType) {
         case 0:
            return new ColorAnimation((List) this.value);
         case 1:
            return new MultiModeAnimation((List) this.value, 0);
         case 2:
            return new IntegerAnimation((List) this.value);
         case 3:
            return new MultiModeAnimation((List) this.value, 1);
         case 4:
            return new MultiModeAnimation((List) this.value, 2);
         case 5:
            return new PointAnimation((List) this.value);
         default:
            return new ScaleAnimation((List) this.value);
      }
   }

   @Override
   public final ValueAdapter createAdapter() {
      // Only types 0 and 1 get their own adapters; every other type, including 2 to 5, uses the
      // default adapter.
      switch (this.keyframeType) {
         case 0:
            return new ColorValueAdapter(this);
         case 1:
            return new GradientValueAdapter(this);
         default:
            return new DefaultValueAdapter(this);
      }
   }

   public AnimatableKeyframeValue(List list, int i) {
      super(list, 3);
      this.keyframeType = i;
   }
}

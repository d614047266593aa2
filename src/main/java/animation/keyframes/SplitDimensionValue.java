/*
 * Combines separate x and y float values into one value whose animator drives both, and which
 * counts as static only when both halves are.
 */
package animation.keyframes;

import java.util.List;

import animations.BaseAnimation;
import animations.FloatAnimation;
import animations.SplitDimensionAnimation;

public final class SplitDimensionValue implements KeyframeValue {
    public final ShapeKeyframeValue xValue;
    public final ShapeKeyframeValue yValue;

    public SplitDimensionValue(ShapeKeyframeValue xValue, ShapeKeyframeValue yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    /**
     * There is no single merged keyframe list, so this always throws
     * UnsupportedOperationException.
     */
    public final List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    public final boolean isStatic() {
        return xValue.isStatic() && yValue.isStatic();
    }

    public final BaseAnimation createAnimator() {
        // The casts hold because ShapeKeyframeValue always returns a FloatAnimation.
        return new SplitDimensionAnimation((FloatAnimation) xValue.createAnimator(), (FloatAnimation) yValue.createAnimator());
    }
}

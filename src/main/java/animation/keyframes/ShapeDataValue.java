/*
 * Groups one keyframe list and eight animatable values into a content model, each held in a final
 * field set by the constructor. The no-argument constructor leaves all nine null. pathValue and
 * scaleValue get animators that depend on their own keyframe type, while xValue, rotationValue,
 * opacityValue, positionValue and anchorValue always animate floats.
 */
package animation.keyframes;

import contents.Content;

import layers.BaseLayer;

import models.ContentModel;

import rendering.RenderComposition;
import rendering.RenderDrawable;

public final class ShapeDataValue implements ContentModel {

    public final KeyframeList keyframes;
    /**
     * Typed only by the interface, so it may be any KeyframeValue, such as a KeyframeList or a
     * SplitDimensionValue.
     */
    public final KeyframeValue animatableValue;
    public final AnimatableKeyframeValue pathValue;
    public final ShapeKeyframeValue xValue;
    public final AnimatableKeyframeValue scaleValue;
    public final ShapeKeyframeValue rotationValue;
    public final ShapeKeyframeValue opacityValue;
    public final ShapeKeyframeValue positionValue;
    public final ShapeKeyframeValue anchorValue;
    public boolean hasUpdated = false;

    /**
     * Code reading fields of an instance built here must handle null for every one of them.
     */
    public ShapeDataValue() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public ShapeDataValue(KeyframeList keyframes,
                          KeyframeValue animatableValue,
                          AnimatableKeyframeValue pathValue,
                          ShapeKeyframeValue xValue,
                          AnimatableKeyframeValue scaleValue,
                          ShapeKeyframeValue rotationValue,
                          ShapeKeyframeValue opacityValue,
                          ShapeKeyframeValue positionValue,
                          ShapeKeyframeValue anchorValue) {
        this.keyframes = keyframes;
        this.animatableValue = animatableValue;
        this.pathValue = pathValue;
        this.xValue = xValue;
        this.scaleValue = scaleValue;
        this.rotationValue = rotationValue;
        this.opacityValue = opacityValue;
        this.positionValue = positionValue;
        this.anchorValue = anchorValue;
    }

    public final Content toContent(RenderDrawable drawable, RenderComposition composition, BaseLayer baseLayer) {
        return null;
    }

}

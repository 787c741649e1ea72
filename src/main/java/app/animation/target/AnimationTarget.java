package app.animation.target;

/**
 * The object a KeyframeAnimatorBuilder animates. The builder's FloatProperty/IntProperty values
 * set its state; the animator itself only holds it as its target.
 */
public class AnimationTarget {
}

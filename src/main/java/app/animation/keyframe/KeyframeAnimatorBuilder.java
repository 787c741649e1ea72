/*
 * Turns per-property arrays of keyframe fractions and values into one ObjectAnimator that repeats
 * forever on the target. Callers fill the properties map through addFloatValues or addIntValues,
 * which check that both arrays have the same length. They may also set duration, offset or an
 * interpolator (easeInOut builds one), then call build. build walks every stored property, rotates
 * its keyframes so the one at offset comes first, and wraps them into PropertyValuesHolder objects
 * for the animator.
 */
package app.animation.keyframe;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import app.animation.keyframe.interpolator.KeyframeInterpolator;
import app.animation.target.AnimationTarget;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * <p>
 * Builds a repeating {@link ObjectAnimator} from keyframe fractions and values per property.
 * Use {@link #addFloatValues(float[], Property, Float[])} to add {@link FloatValues}
 * or {@link #addIntValues(float[], Property, Integer[])} to add {@link IntValues}
 * and then call {@link #build()} to build the {@link ObjectAnimator}.
 *
 * <p>
 * The values are applied through each {@link Property}'s set method.
 */
public class KeyframeAnimatorBuilder {
    public AnimationTarget target;

    /**
     * Length of one pass over all keyframes in milliseconds; after each pass the infinite repeat
     * starts over.
     */
    public long duration = 2000L;
    /**
     * Index of the keyframe that build places first; it must be below every fractions length, or
     * build throws ArrayIndexOutOfBoundsException.
     */
    public int offset = 0;
    public Interpolator interpolator;
    /**
     * Keyed by property name, so adding a second set of values under the same name replaces the
     * first.
     */
    public Map<String, PropertyValues> properties = new HashMap<>();

    public KeyframeAnimatorBuilder(AnimationTarget target) {
        this.target = target;
    }


    public ObjectAnimator build() {
        PropertyValuesHolder[] toValuesHolder = new PropertyValuesHolder[properties.size()];
        int index = 0;
        for (Map.Entry<String, PropertyValues> property : properties.entrySet()) {
            PropertyValues values = property.getValue();

            float[] fractions = values.fractions;
            Keyframe[] keyframes = new Keyframe[fractions.length];

            // Frames start at the offset and wrap around to the beginning
            float previousPart = fractions[offset];
            // Shifts each fraction by the one at offset and adds the last fraction when the result
            // is negative. With fractions {0, 0.5, 1} and offset 1, the frames get 0 (value index
            // 1), 0.5 (value index 2) and -0.5 + 1 = 0.5 (value index 0).
            for (int frameIndex = offset; frameIndex < values.values.length + offset; frameIndex++) {
                int index2 = frameIndex - offset;
                int index1 = frameIndex % values.values.length;
                float currentPart = fractions[index1] - previousPart;
                if (currentPart < 0) {
                    currentPart += fractions[fractions.length - 1];
                }
                // The add methods store only IntValues or FloatValues, so the ofObject branch is
                // reached only for other PropertyValues put straight into the public map.
                if (values instanceof IntValues) {
                    keyframes[index2] = Keyframe.ofInt(currentPart, (Integer) values.values[index1]);
                } else if (values instanceof FloatValues) {
                    keyframes[index2] = Keyframe.ofFloat(currentPart, (Float) values.values[index1]);
                } else {
                    keyframes[index2] = Keyframe.ofObject(currentPart, (Object) values.values[index1]);
                }
            }
            toValuesHolder[index++] = PropertyValuesHolder.ofKeyframe(values.property, keyframes);
        }

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, toValuesHolder);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE); //0 is default
        // Stays null unless easeInOut was called; ValueAnimator treats null as linear
        // interpolation.
        animator.setInterpolator(interpolator);
        return animator;
    }


    public class PropertyValues<T> {
        public float[] fractions;
        public Property property;
        public T[] values;

        public PropertyValues(float[] fractions, Property property, T[] values) {
            this.fractions = fractions;
            this.property = property;
            this.values = values;
        }
    }

    public class IntValues extends PropertyValues<Integer> {
        public IntValues(float[] fractions, Property property, Integer[] values) {
            super(fractions, property, values);
        }
    }

    public class FloatValues extends PropertyValues<Float> {
        public FloatValues(float[] fractions, Property property, Float[] values) {
            super(fractions, property, values);
        }
    }

    /**
     * Uses an ease-in-out curve as the base of a keyframe interpolator
     * with the given fractions.
     */
    public KeyframeAnimatorBuilder easeInOut(float... control) {
        // The control points 0.42, 0, 0.58, 1 give the standard ease-in-out cubic Bezier curve,
        // and the control fractions are stored on the KeyframeInterpolator that wraps it.
        Interpolator interpolater = new KeyframeInterpolator(new PathInterpolator(0.42F, 0.0F, 0.58F, 1.0F));
        ((KeyframeInterpolator) interpolater).fractions = control;
        this.interpolator = interpolater;
        return this;
    }

    /**
     * Throws IllegalStateException naming both lengths when they differ, so build, which indexes
     * fractions by positions in values, stays within both arrays.
     */
    public final void checkLengths(int fraction, int value) {
        if (fraction != value) {
            throw new IllegalStateException(String.format(Locale.getDefault(), "The fractions.length must equal values.length, fraction.length[%d], values.length[%d]", fraction, value));
        }
    }

    public final void addFloatValues(float[] fractions, Property property, Float[] values) {
        checkLengths(fractions.length, values.length);
        this.properties.put(property.getName(), new FloatValues(fractions, property, values));
    }

    public final void addIntValues(float[] fractions, Property property, Integer[] values) {
        checkLengths(fractions.length, values.length);
        this.properties.put(property.getName(), new IntValues(fractions, property, values));
    }
}

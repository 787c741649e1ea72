/*
 * Remaps the animator's input fraction so the wrapped curve repeats within each keyframe segment;
 * fractions must be assigned before the first frame is computed.
 */
package app.animation.keyframe.interpolator;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

/**
 * Eases each keyframe segment on its own: an input inside [fractions[i], fractions[i+1]] is
 * mapped to that segment's 0..1, passed through the wrapped TimeInterpolator and mapped back, so
 * every segment starts and ends on its keyframe. Outside the fractions (or with fewer than two)
 * the wrapped interpolator is applied to the whole input.
 */
public class KeyframeInterpolator implements Interpolator {
    public TimeInterpolator interpolator;
    /**
     * A null array throws on the first call, since the loop reads its length.
     */
    public float[] fractions;

    public KeyframeInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public synchronized float getInterpolation(float input) {
        for (int i = 0; i < fractions.length - 1; i++) {
            float start = fractions[i];
            float end = fractions[i + 1];
            float length = end - start;
            // Zero-length segments from repeated fractions are skipped; an input on a shared
            // boundary matches the earlier segment.
            if (input >= start && input <= end && length > 0) {
                // With fractions {0, 0.5, 1} and input 0.25, the local fraction is 0.5, giving 0 +
                // wrapped(0.5) × 0.5.
                return start + interpolator.getInterpolation((input - start) / length) * length;
            }
        }
        return interpolator.getInterpolation(input);
    }
}

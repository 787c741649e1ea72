/*
 * Checks that the builder drives two float properties through their keyframes on one animator,
 * with a single ease applied to the shared time fraction.
 */
package app.animation.keyframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import app.animation.target.AnimationTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyframeAnimatorBuilderTest {
    /**
     * Minimal target whose fields the anonymous properties write, so each assertion reads the
     * animated value directly.
     */
    static class Dot extends AnimationTarget {
        float scale, alpha;
    }

    @Test
    public void twoFloatPropertiesRunTheirKeyframesWithTheEase() {
        Dot dot = new Dot();
        KeyframeAnimatorBuilder builder = new KeyframeAnimatorBuilder(dot);
        builder.addFloatValues(new float[]{0f, 0.5f, 1f}, new FloatProperty<Dot>("scale") {
            @Override public void setValue(Dot d, float v) { d.scale = v; }
            @Override public Object get(Object d) { return ((Dot) d).scale; }
        }, new Float[]{0f, 1f, 0f});
        // Alpha has one segment over the whole cycle, 0 to 100, while scale rises and falls across
        // two.
        builder.addFloatValues(new float[]{0f, 1f}, new FloatProperty<Dot>("alpha") {
            @Override public void setValue(Dot d, float v) { d.alpha = v; }
            @Override public Object get(Object d) { return ((Dot) d).alpha; }
        }, new Float[]{0f, 100f});
        ObjectAnimator animator = builder.easeInOut(0f, 0.5f, 1f).build();
        animator.start();

        animator.setCurrentPlayTime(1000); // half of the 2000 ms cycle: the middle keyframe
        assertEquals(1f, dot.scale, 1e-4);
        assertEquals(50f, dot.alpha, 1e-4);
        animator.setCurrentPlayTime(250); // a quarter into the first segment, eased: slower than linear
        assertTrue(dot.scale > 0f && dot.scale < 0.5f);
        // Both properties see the same eased fraction f: in the first half scale is 2f and alpha
        // is 100f, so alpha equals 50 times scale.
        assertEquals(dot.scale * 50f, dot.alpha, 1e-3);
        animator.setCurrentPlayTime(1500); // the second segment eases back down symmetrically
        // The test expects the midpoint of the second segment to ease to its own midpoint, leaving
        // scale halfway between 1 and 0.
        assertEquals(0.5f, dot.scale, 1e-4);
        assertEquals(ValueAnimator.INFINITE, shadowOf(animator).getActualRepeatCount()); // Robolectric reports 1
        animator.cancel();
    }
}

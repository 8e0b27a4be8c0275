/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.animation.Easing (not served here):
 * the easing curves a chart animation can follow.
 */
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad;

        /** The eased fraction for a linear fraction t of the animation (0 to 1). */
        public float getInterpolation(float t) {
            t *= 2f;
            if (t < 1f) {
                return 0.5f * t * t;
            }
            t -= 1f;
            return -0.5f * (t * (t - 2f) - 1f);
        }
    }
}

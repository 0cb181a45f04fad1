// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.animation;

public class Easing {

    /** Only linear easing is used by the project. */
    public enum EasingOption {
        Linear
    }
}

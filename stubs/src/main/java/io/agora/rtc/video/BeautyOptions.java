// Stand-in for the Agora RTC 3.x SDK (not served here): only the members this app calls.
package io.agora.rtc.video;

/**
 * Beauty filter levels (0.0 to 1.0).
 */
public class BeautyOptions {
    public static final int LIGHTENING_CONTRAST_LOW = 0;
    public static final int LIGHTENING_CONTRAST_NORMAL = 1;
    public static final int LIGHTENING_CONTRAST_HIGH = 2;

    public int lighteningContrastLevel = LIGHTENING_CONTRAST_NORMAL;
    public float lighteningLevel;
    public float smoothnessLevel;
    public float rednessLevel;

    public BeautyOptions() {
    }

    public BeautyOptions(int contrastLevel, float lightening, float smoothness, float redness) {
        this.lighteningContrastLevel = contrastLevel;
        this.lighteningLevel = lightening;
        this.smoothnessLevel = smoothness;
        this.rednessLevel = redness;
    }
}

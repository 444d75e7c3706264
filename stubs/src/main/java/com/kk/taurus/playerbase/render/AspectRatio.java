// Stand-in for the PlayerBase library (not served): only the members this app calls.
package com.kk.taurus.playerbase.render;

/**
 * How the video fills the view.
 */
public enum AspectRatio {
    /** Whole video visible, letterboxed (the default). */
    AspectRatio_FIT_PARENT,
    /** Video as tall as the view, keeping its ratio; the sides may be cut. */
    AspectRatio_FILL_HEIGHT
}

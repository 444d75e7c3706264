// Stand-in for the PlayerBase library (not served): only the members this app calls.
package com.kk.taurus.playerbase.render;

/**
 * How the video fills the view (without one: whole video visible, letterboxed).
 */
public enum AspectRatio {
    /** Video as tall as the view, keeping its ratio; the sides may be cut. */
    AspectRatio_FILL_HEIGHT
}

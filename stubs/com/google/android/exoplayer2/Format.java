/*
 * Holds only a video's width and height; the real Format also carries codec, bitrate and frame
 * rate, and uses NO_VALUE for an unknown size.
 */
package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.9.6's Format, which is not served here: only a video's size in pixels.
 */
public class Format {
    public final int width;
    public final int height;

    public Format(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

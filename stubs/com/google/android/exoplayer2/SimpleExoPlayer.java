/*
 * Returns whatever the public fields hold, with no playback behind them; the real class is built
 * through ExoPlayerFactory and has no public no-argument constructor.
 */
package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.9.6's SimpleExoPlayer, which is not served here. It plays nothing: it
 * holds what a real player reports, and its caller sets that state through the public fields.
 */
public class SimpleExoPlayer {
    /**
     * Null until a video format is known.
     */
    public Format videoFormat;
    public long currentPositionMs;
    public long durationMs;

    public Format getVideoFormat() {
        return videoFormat;
    }

    public long getCurrentPosition() {
        return currentPositionMs;
    }

    /**
     * Gives 0 until the field is set, whereas the real player returns C.TIME_UNSET while the
     * duration is unknown.
     */
    public long getDuration() {
        return durationMs;
    }
}

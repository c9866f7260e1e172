/*
 * Wraps the SDK's ExoPlayer in a public field that callers assign and read directly.
 */
package am.mediastre.mediastreamplatformsdkandroid;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * The SDK's player. msPlayer is null until a player is set.
 */
public class MediastreamPlayer {
    public SimpleExoPlayer msPlayer;
}

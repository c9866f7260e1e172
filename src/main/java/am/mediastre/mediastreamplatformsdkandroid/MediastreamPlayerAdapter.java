/*
 * Exposes a MediastreamPlayer's playback state through the StreamAdapter interface. The adapter
 * keeps only a weak reference, so it never extends the player's lifetime. Every value is read live
 * from msPlayer at call time rather than cached. Position and duration are converted from
 * milliseconds to whole seconds, and the frame size comes from the current video format.
 */
package am.mediastre.mediastreamplatformsdkandroid;

import android.os.Build;

import de.spring.mobile.StreamAdapter;

import java.lang.ref.WeakReference;

/**
 * Adapts a MediastreamPlayer to StreamAdapter. Every getter returns 0 once the player is collected
 * or has no msPlayer, so callers never see an exception from a missing player. Each getter holds
 * the player before checking it, so it cannot be collected between the check and its use.
 */
public class MediastreamPlayerAdapter implements StreamAdapter {
    /**
     * Weak so that holding the adapter does not keep the player reachable; it is assigned once in
     * the constructor and only read afterwards.
     */
    private WeakReference<MediastreamPlayer> mediastreamPlayerWeakReference;

    /**
     * Fails at once on null, so the getters only have to handle a player that was collected after
     * construction, never one that was missing from the start.
     */
    public MediastreamPlayerAdapter(MediastreamPlayer mediastreamPlayer) {
        if (mediastreamPlayer == null) {
            throw new NullPointerException("MediastreamPlayer may not be null");
        }else {
            this.mediastreamPlayerWeakReference = new WeakReference<>(mediastreamPlayer);
        }
    }
    // True when the player has been collected or its underlying player is not set
    private Boolean checkIfPlayerIsNull()
    {
        MediastreamPlayer player = mediastreamPlayerWeakReference.get();
        if(player != null)
        {
            if(player.msPlayer == null)
            {
                return true;
            }else {
                return false;
            }
        }else {
            return true;
        }
    }
    @Override
    public Meta getMeta() {

        // A new anonymous Meta is built on each call, and its size getters read the player when
        // they are called, so a Meta kept by the caller still reflects later format changes.
        return new Meta() {
            @Override
            public String getPlayerName () {
                // A fixed string, not read from msPlayer.
                return "com.google.android.exoplayer:exoplayer:2.9.6";
            }
            @Override
            public String getPlayerVersion () {
                // Reports the Android OS release string, not a player library version.
                return Build.VERSION.RELEASE;
            }
            @Override
            public int getScreenWidth () {
                MediastreamPlayer player = mediastreamPlayerWeakReference.get();
                if(checkIfPlayerIsNull())
                {
                    return 0;
                }else {
                    // Zero is also returned when msPlayer reports no video format.
                    if(player.msPlayer.getVideoFormat() != null)
                    {
                        // This is the video frame width, the same value getWidth returns, not the
                        // device screen size.
                        return player.msPlayer.getVideoFormat().width;
                    }else {
                        return 0;
                    }
                }
            }
            @Override
            public int getScreenHeight () {
                MediastreamPlayer player = mediastreamPlayerWeakReference.get();
                if(checkIfPlayerIsNull())
                {
                    return 0;
                }else {
                    if(player.msPlayer.getVideoFormat() != null)
                    {
                        return player.msPlayer.getVideoFormat().height;
                    }else {
                        return 0;
                    }
                }
            }

        };
    }

    // Position in seconds (player reports milliseconds)
    @Override
    public int getPosition() {
        MediastreamPlayer player = mediastreamPlayerWeakReference.get();
        if(checkIfPlayerIsNull())
        {
            return 0;
        }else {
            // The division is done in double and then cast to int, which truncates toward zero:
            // 125999 ms gives 125.999, which becomes 125 seconds.
            return (int) ((double) player.msPlayer.getCurrentPosition()/1000);
        }
    }

    // Duration in seconds (player reports milliseconds)
    @Override
    public int getDuration() {
        MediastreamPlayer player = mediastreamPlayerWeakReference.get();
        if(checkIfPlayerIsNull())
        {
            return 0;
        }else {
            // Truncated the same way as getPosition, so 90500 ms gives 90. A stream shorter than
            // one second reports 0, the same as a missing player.
            return (int) ((double) player.msPlayer.getDuration()/1000);

        }
    }

    @Override
    public int getWidth() {
        MediastreamPlayer player = mediastreamPlayerWeakReference.get();
        if(checkIfPlayerIsNull())
        {
            return 0;
        }else {
            // Zero here means no video format is reported, and callers cannot tell that case apart
            // from a collected player.
            if(player.msPlayer.getVideoFormat() != null)
            {
                return player.msPlayer.getVideoFormat().width;
            }else {
                return 0;
            }
        }
    }

    @Override
    public int getHeight() {
        MediastreamPlayer player = mediastreamPlayerWeakReference.get();
        if(checkIfPlayerIsNull())
        {
            return 0;
        }else {
            if(player.msPlayer.getVideoFormat() != null)
            {
                return player.msPlayer.getVideoFormat().height;
            }else {
                return 0;
            }
        }
    }

    @Override
    public boolean isCasting() {
        // Always false: the adapter reports no cast state, whatever castAvailable is set to in the
        // config.
        return false;
    }
}

/*
 * Tests the adapter that turns a MediastreamPlayer's ExoPlayer state into the figures the stream
 * sensor polls. playerAt builds a player whose fields fix position, duration and video format.
 * assertReports checks every figure the adapter gives, and it also requires the Meta screen size
 * to equal the width and height. The cases cover normal state, a missing format or player, a
 * player that has been garbage-collected, and a null player.
 */
package am.mediastre.mediastreamplatformsdkandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.os.Build;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;

import de.spring.mobile.StreamAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediastreamPlayerAdapterTest {
    private static MediastreamPlayer playerAt(long positionMs, long durationMs, Format format) {
        MediastreamPlayer player = new MediastreamPlayer();
        player.msPlayer = new SimpleExoPlayer();
        player.msPlayer.currentPositionMs = positionMs;
        player.msPlayer.durationMs = durationMs;
        player.msPlayer.videoFormat = format;
        return player;
    }

    private static void assertReports(StreamAdapter adapter, int position, int duration, int width, int height) {
        assertEquals(position, adapter.getPosition());
        assertEquals(duration, adapter.getDuration());
        assertEquals(width, adapter.getWidth());
        assertEquals(height, adapter.getHeight());
        assertEquals(width, adapter.getMeta().getScreenWidth());
        assertEquals(height, adapter.getMeta().getScreenHeight());
    }

    @Test
    public void reportsPlayerStateAsTheSensorReadsIt() {
        // 1999 ms and 90500 ms read as 1 and 90, so milliseconds are cut down to whole seconds,
        // not rounded.
        StreamAdapter adapter = new MediastreamPlayerAdapter(playerAt(1999, 90500, new Format(1280, 720)));
        assertReports(adapter, 1, 90, 1280, 720);
        assertEquals("com.google.android.exoplayer:exoplayer:2.9.6", adapter.getMeta().getPlayerName());
        // The expected version is the Android release string that Robolectric reports, not the
        // player library's version.
        assertEquals(Build.VERSION.RELEASE, adapter.getMeta().getPlayerVersion());
        assertFalse(adapter.isCasting());
    }

    @Test
    public void reportsZeroForWhatThePlayerDoesNotKnow() {
        assertReports(new MediastreamPlayerAdapter(playerAt(5000, 60000, null)), 5, 60, 0, 0);
        // A MediastreamPlayer whose msPlayer is still null must also give zeros instead of
        // throwing.
        assertReports(new MediastreamPlayerAdapter(new MediastreamPlayer()), 0, 0, 0, 0);
    }

    /**
     * The adapter is built in its own method so that no local variable in the test keeps the
     * player reachable; only the adapter refers to it, and the adapter must not keep it alive.
     */
    private static StreamAdapter adapterOfUnheldPlayer() {
        return new MediastreamPlayerAdapter(playerAt(5000, 60000, new Format(640, 360)));
    }

    @Test
    public void reportsZeroOnceThePlayerIsCollected() throws InterruptedException {
        StreamAdapter adapter = adapterOfUnheldPlayer();
        // Polls up to 100 times with 10 ms sleeps, roughly a second in all, and stops as soon as
        // the position drops to 0 after collection.
        for (int i = 0; i < 100 && adapter.getPosition() != 0; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertReports(adapter, 0, 0, 0, 0);
    }

    @Test
    public void refusesNullPlayer() {
        assertThrows(NullPointerException.class, () -> new MediastreamPlayerAdapter(null));
    }
}

/*
 * Checks a new MediastreamPlayerConfig's defaults, the strings its enums print, and how
 * getAdQueryString builds the ad query from custom attributes.
 */
package am.mediastre.mediastreamplatformsdkandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MediastreamPlayerConfigTest {
    @Test
    public void newConfigCarriesDeclaredDefaults() {
        MediastreamPlayerConfig config = new MediastreamPlayerConfig();
        assertTrue(config.autoplay);
        assertEquals(MediastreamPlayerConfig.Environment.PRODUCTION, config.environment);
        assertEquals(MediastreamPlayerConfig.PlayerType.DEFAULT, config.playerType);
        assertEquals(MediastreamPlayerConfig.AudioVideoFormat.DEFAULT, config.videoFormat);
        assertEquals(MediastreamPlayerConfig.VideoTypes.VOD, config.type);
        // The attribute list starts empty rather than null, so attributes can be added at once.
        assertTrue(config.adCustomAtributtes.isEmpty());
    }

    @Test
    public void enumsGiveTheirWireValues() {
        assertEquals("[live-stream, video, episode]",
                java.util.Arrays.toString(MediastreamPlayerConfig.VideoTypes.values()));
        assertEquals("[http://develop.streamhost.example, https://streamhost.example]",
                java.util.Arrays.toString(MediastreamPlayerConfig.Environment.values()));
        // Two AudioVideoFormat constants both print mp4 and two PlayerType constants both print
        // video, so the printed value does not tell those constants apart.
        assertEquals("[mpd, mp4, mp4, mp3, hls]",
                java.util.Arrays.toString(MediastreamPlayerConfig.AudioVideoFormat.values()));
        assertEquals("[audio, video, video]",
                java.util.Arrays.toString(MediastreamPlayerConfig.PlayerType.values()));
    }

    @Test
    public void adQueryStringListsAttributesInOrderAdded() {
        MediastreamPlayerConfig config = new MediastreamPlayerConfig();
        // With no attributes added, only the fixed mobile flag is sent.
        assertEquals("?mobile=true", config.getAdQueryString());
        config.addAdCustomAttribute("a", "1");
        config.addAdCustomAttribute("b", "2");
        // Adding a key again appends a second pair rather than replacing the first, and pairs keep
        // the order they were added in.
        config.addAdCustomAttribute("a", "3");
        assertEquals("?mobile=true&custom.a=1&custom.b=2&custom.a=3", config.getAdQueryString());
    }

    @Test
    public void adQueryStringRefusesNullValue() {
        MediastreamPlayerConfig config = new MediastreamPlayerConfig();
        // A null value is accepted when it is added; the failure comes only when the query string
        // is built.
        config.addAdCustomAttribute("a", null);
        assertThrows(NullPointerException.class, config::getAdQueryString);
    }
}

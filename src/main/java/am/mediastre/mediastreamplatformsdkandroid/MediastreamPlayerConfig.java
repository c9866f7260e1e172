/*
 * Holds the settings for one Mediastream player session as public mutable fields, with defaults
 * set where they are declared. The nested enums map each choice to the string that toString()
 * yields, covering the content type, the base host, the stream format and the player type. Ad
 * targeting attributes are collected with addAdCustomAttribute and rendered into a query string by
 * getAdQueryString. DRM settings are grouped in DrmData.
 */
package am.mediastre.mediastreamplatformsdkandroid;

import java.util.ArrayList;

public class MediastreamPlayerConfig {
    /**
     * Each constant's toString() gives its wire value, so code must use toString() rather than
     * name(): LIVE yields "live-stream", not "LIVE".
     */
    public enum VideoTypes {
        LIVE {
            public String toString()
            {
                return "live-stream";
            }
        },
        VOD {
            public String toString()
            {
                return "video";
            }
        },
        EPISODE
                {
                    public String toString()
                    {
                        return "episode";
                    }
                }
    }
    /**
     * toString() returns the base URL of the host for that environment, with no trailing slash.
     */
    public enum Environment
    {
        DEV
                {
                    public String toString()
                    {
                        return "http://develop.streamhost.example";
                    }
                },
        PRODUCTION
                {
                    public String toString()
                    {
                        return "https://streamhost.example";
                    }
                }
    }
    /**
     * Several constants share a string: MP4 and M4A both give "mp4", so the string alone cannot
     * tell them apart, and DEFAULT gives "hls".
     */
    public enum AudioVideoFormat{
        DASH {
            public String toString() {
                return "mpd";
            }
        },
        MP4
                {
                    public String toString()
                    {
                        return "mp4";
                    }
                },
        M4A
                {
                    public String toString()
                    {
                        return "mp4";
                    }
                },
        MP3
                {
                    public String toString()
                    {
                        return "mp3";
                    }
                },
        DEFAULT
                {
                    public String toString()
                    {
                        return "hls";
                    }
                }
    }
    /**
     * VIDEO and DEFAULT both give "video", so only AUDIO produces a different string.
     */
    public enum PlayerType
    {
        AUDIO
                {
                    public String toString() {
                        return "audio";
                    }
                },
        VIDEO
                {
                    public String toString()
                    {
                        return "video";
                    }
                },
        DEFAULT
                {
                    public String toString()
                    {
                        return "video";
                    }
                }
    }

    public String accountID;
    public String src;
    public String customerID;
    public String id;
    public String accessToken;
    /**
     * Starts empty rather than null, which addAdCustomAttribute relies on. getAdQueryString also
     * accepts a null list.
     */
    public ArrayList<AdCustomAtributte> adCustomAtributtes = new ArrayList<>();
    public String adURL;
    public String maxProfile;
    public String analyticsCustom;
    /**
     * Boxed Boolean, so unlike the primitive flags it can be set to null.
     */
    public Boolean autoplay = true;
    public DrmData drmData;
    /**
     * The declared defaults select the production host, the "hls" format, the "video" player type
     * and VOD content.
     */
    public Environment environment = Environment.PRODUCTION;
    public PlayerType playerType = PlayerType.DEFAULT;
    public AudioVideoFormat videoFormat = AudioVideoFormat.DEFAULT;
    public String referer;
    public VideoTypes type = VideoTypes.VOD;
    public int windowDvr = 0;
    public Boolean mute = false;
    public Float volume;
    public boolean subtitles = false;
    public boolean dvr = false;
    /**
     * Has no initializer, so it takes Java's default of false.
     */
    public boolean loop;
    public boolean debug = false;
    public boolean showControls  = true;
    public boolean showDismissButton = false;
    public boolean needReload = false;
    public boolean initPlayerOnFullScreenMode = false;
    public boolean castAvailable = false;
    public String appName;
    public String appVersion;
    public String distributorId;
    public boolean loadNextAutomatically = false;
    public boolean trackEnable = true;
    public int startAt = 0;
    public boolean nextPrevAutomatically = false;




    // Builds "?mobile=true" followed by "&custom.<key>=<value>" for each custom attribute
    public String getAdQueryString()
    {
        // The mobile flag is always present, so with no attributes the result is just
        // "?mobile=true".
        String queryString = "?mobile=true";
        if(adCustomAtributtes != null)
        {
            for (AdCustomAtributte adCustomAtributte: adCustomAtributtes) {
                // Keys and values are appended as given, without URL encoding. A null key becomes
                // "custom.null".
                queryString = queryString + "&".concat("custom." + adCustomAtributte.key);
                // String.concat throws NullPointerException on a null value, so a single attribute
                // with a null value makes the whole call fail. For example, key "genre" with value
                // "news" yields "?mobile=true&custom.genre=news".
                queryString = queryString + "=".concat(adCustomAtributte.value);
            }
        }


        return queryString;
    }
    public void addAdCustomAttribute(String key,String value)
    {
        // Duplicate keys are kept as separate entries, and each one appears in the query string in
        // insertion order.
        adCustomAtributtes.add(new AdCustomAtributte(key,value));
    }
    /**
     * A non-static inner class, so each instance holds a reference to its config. Because it is
     * private, attributes can only be added through addAdCustomAttribute.
     */
    private class AdCustomAtributte
    {
        public String key;
        public String value;
        public AdCustomAtributte(String key, String value)
        {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Static, so it can be built without a config instance. The constructor stores the caller's
     * array reference as given, so later changes to that array show here.
     */
    public static class DrmData
    {
        public String drmUrl;
        public String[] drmHeaders;
        public DrmData( String drmUrl, String[] drmHeaders)
        {
            this.drmUrl = drmUrl;
            this.drmHeaders = drmHeaders;
        }
    }



}

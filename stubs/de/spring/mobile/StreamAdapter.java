/*
 * Declares what a polling sensor reads from a player: position and duration in seconds, video
 * size, casting state, and player and screen metadata.
 */
package de.spring.mobile;

/**
 * Stand-in for the stream sensor library's StreamAdapter, which is not served here. The sensor
 * polls an adapter for the stream's state; this holds only the members the SDK's adapter overrides.
 */
public interface StreamAdapter {
    /**
     * Describes the player and the screen the stream is shown on.
     */
    interface Meta {
        String getPlayerName();
        String getPlayerVersion();
        int getScreenWidth();
        int getScreenHeight();
    }

    Meta getMeta();

    // Position and duration in whole seconds
    int getPosition();
    int getDuration();

    int getWidth();
    int getHeight();
    boolean isCasting();
}

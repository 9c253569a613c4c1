// Stand-in for the YouTube Android Player API (no YouTube service here): a player that plays nothing.
package com.google.android.youtube.player;

/** Outcome of YouTubePlayerView.initialize; the stand-in always succeeds. */
public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}

// Stand-in for the YouTube Android Player API (no YouTube service here): a player that plays nothing.
package com.google.android.youtube.player;

import android.app.Activity;

/** Base activity for screens holding a YouTubePlayerView; adds nothing to Activity. */
public class YouTubeBaseActivity extends Activity {
}

// Stand-in for the YouTube Android Player API (no YouTube service here): a player that plays nothing.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Player view that shows nothing. initialize() reports success later on the main thread with a
 * player whose cueVideo only logs and reports onLoading / onLoaded.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String apiKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, new SilentPlayer(), false);
            }
        });
    }

    private static class SilentPlayer implements YouTubePlayer {

        private PlayerStateChangeListener stateListener;

        @Override
        public void cueVideo(String videoId, int timeMillis) {
            Log.i("YouTubePlayer", "cueVideo " + videoId + " at " + timeMillis + " ms");
            if (stateListener != null) {
                stateListener.onLoading();
                stateListener.onLoaded(videoId);
            }
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        /** Nothing ever plays, so playback events never happen; the listener is not kept. */
        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
        }
    }
}

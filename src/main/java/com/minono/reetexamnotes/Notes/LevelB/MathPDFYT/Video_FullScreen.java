/*
 * Plays one YouTube video through the YouTube Android Player API. The title and the video come
 * from the "Title" and "Videourl" extras that MathBYT sets. onCreate shows the title and starts
 * player initialization with the API_KEY string resource. The player arrives in
 * onInitializationSuccess, where this activity registers itself for state and playback events. If
 * the player was not restored, it then cues the video, which loads it without starting playback.
 * The failure callback and all the event callbacks have empty bodies.
 */
package com.minono.reetexamnotes.Notes.LevelB.MathPDFYT;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.minono.reetexamnotes.R;

/**
 * The player API requires a YouTubePlayerView to be hosted in a YouTubeBaseActivity, which is why
 * this class extends it.
 */
public class Video_FullScreen extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener,
        YouTubePlayer.PlaybackEventListener, YouTubePlayer.PlayerStateChangeListener {

    YouTubePlayerView youTubePlayerView;
    String title,videourl;
    YouTubePlayer tubePlayer;
    /**
     * The start offset in milliseconds passed to cueVideo. Nothing shown here changes it, so
     * cueing starts at 0.
     */
    int currenttime= 0;
    boolean FULLSCREEN = false;
    TextView txttitle;
    LinearLayout cutomAdview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video__full_screen);

        title = getIntent().getStringExtra("Title");
        // This value is passed to cueVideo, which takes a YouTube video id.
        videourl = getIntent().getStringExtra("Videourl");

        txttitle = findViewById(R.id.layout_title);
        txttitle.setText(title);
        youTubePlayerView = findViewById(R.id.youtubePlayer);
        // Initialization is asynchronous, and its result arrives in one of the two callbacks
        // below.
        youTubePlayerView.initialize(getResources().getString(R.string.API_KEY),this);
        loadNativeAd();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // Registering this activity for both event types happens before cueing, so loading events
        // from the cue reach it.
        youTubePlayer.setPlayerStateChangeListener(Video_FullScreen.this);
        youTubePlayer.setPlaybackEventListener(Video_FullScreen.this);
        tubePlayer = youTubePlayer;
        // When wasRestored, the player has already restored its own video and position, and cueing
        // again would reset them.
        if (!wasRestored) {
            tubePlayer.cueVideo(videourl,currenttime);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }

    private void loadNativeAd() {
    }

    @Override
    public void onPlaying() {

    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onBuffering(boolean b) {

    }

    @Override
    public void onSeekTo(int i) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoaded(String s) {

    }

    @Override
    public void onAdStarted() {

    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onVideoEnded() {

    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {

    }
}

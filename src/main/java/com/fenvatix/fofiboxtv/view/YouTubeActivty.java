/*
 * Plays one fixed YouTube video in a YouTubePlayerView using the YouTube Android Player API.
 * onCreate starts player initialization with the API key. The library then calls back either
 * onInitializationSuccess, which loads the video from its start and sets the chromeless style, or
 * onInitializationFailure, which shows a toast. The state-change and playback listeners it
 * attaches have empty bodies.
 */
package com.fenvatix.fofiboxtv.view;

import android.os.Bundle;
import android.widget.Toast;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.ToastUtil;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * An activity that plays media using {@link YouTubePlayer}.
 */
public class YouTubeActivty extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener {

    /**
     * Loaded only when the player is not being restored from an earlier state.
     */
    public static final String VIDEO_ID = "kpfV38Hcnds";
    public static final String API_KEY = "YOUR_API_KEY";

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_player);
        YouTubePlayerView playerView = findViewById(R.id.youtube_player);
        // Initialization is asynchronous; the outcome arrives through this activity's
        // OnInitializedListener methods, not as a return value.
        playerView.initialize(API_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player, boolean wasRestored) {

        // With no player there is nothing to configure, so the method returns before loading the
        // video or attaching listeners.
        if (null == player) {
            return;
        }

        // A restored player already has its video, so loading again would restart it at 0
        // milliseconds.
        if (!wasRestored) {
            player.loadVideo(VIDEO_ID, 0);
        }
        // CHROMELESS hides the player's own on-screen controls.
        player.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);

        // Reacts to state change events triggered by the {@link YouTubePlayer}
        YouTubePlayer.PlayerStateChangeListener playerStateChangeListener
                = new YouTubePlayer.PlayerStateChangeListener() {
            @Override
            public void onLoaded(String videoId) {

            }
            @Override
            public void onAdStarted() {

            }

            @Override
            public void onLoading() {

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
        };
        // Both listeners are registered but every method body is empty, so player state and
        // playback events cause no action.
        player.setPlayerStateChangeListener(playerStateChangeListener);

        player.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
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
            public void onBuffering(boolean isBuffering) {

            }
            @Override
            public void onSeekTo(int newPositionMillis) {
            }

        });
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult error) {
        // The reason in error is not inspected; every initialization failure gets the same long
        // toast.
        new ToastUtil(this, Toast.LENGTH_LONG, 2, "Failed to initialize.")
                .show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

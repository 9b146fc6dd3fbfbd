/*
 * Plays one fixed YouTube video in a fragment that uses the base fragment's own player view, and
 * pushes playback to continue. onCreateView stores that view in playerView and then calls
 * loadView, which starts asynchronous initialization. On success, the listener saves the player in
 * youTubePlayer, loads the video in minimal style and installs a playback listener. When playback
 * pauses or stops, and when the fragment pauses or resumes, the code calls play and clicks
 * playerView. The listeners and the lifecycle methods share both fields, so playerView must be set
 * before any listener runs.
 */
package com.fenvatix.fofiboxtv.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvatix.fofiboxtv.common.LogUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Fragment that starts the player in its own player view each time the view is created, so every
 * new view gets its own initialization.
 */
public class YouTubePlayerFragmentActivity extends YouTubePlayerSupportFragment{

    public static final String VIDEO_ID = "kpfV38Hcnds";
    public static final String API_KEY = "YOUR_YOUTUBE_API_KEY";

    private int seekTime = 0;

    YouTubePlayerView playerView;

    /**
     * Initialization finishes later, through the listener, so youTubePlayer stays null until
     * onInitializationSuccess runs.
     */
    public void loadView(){
        initialize(API_KEY, new YouTubePlayer.OnInitializedListener() {


            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer player, boolean wasRestored) {
                // Stored here so onPause and onResume can call play; until then their null checks
                // skip that call.
                youTubePlayer = player;
                player.loadVideo(VIDEO_ID);
                player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);

                // wasRestored is true when the player comes back from saved state, so only a fresh
                // player gets the explicit play and clicks here.
                if(!wasRestored){
                    LogUtil.Logs("booleanb", "booleanb");
                    player.play();
                    // performClick and callOnClick each run any click listener set on the view;
                    // performClick also sends the accessibility click event.
                    playerView.performClick();
                    playerView.callOnClick();
                }

                // Keep playback running: resume whenever the player pauses or stops
                player.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
                    @Override
                    public void onBuffering(boolean isBuffering) {
                        LogUtil.Logs("buffering", "buffering");
                    }

                    @Override
                    public void onPaused() {
                        LogUtil.Logs("paused", "paused");
                        // Calling play from onPaused resumes playback at once, so a pause from the
                        // user or from the player is undone.
                        player.play();
                        playerView.performClick();
                        playerView.callOnClick();
                    }

                    @Override
                    public void onPlaying() {
                    }

                    @Override
                    public void onSeekTo(int newPositionMillis) {

                    }

                    @Override
                    public void onStopped() {
                        player.play();
                        playerView.performClick();
                        playerView.callOnClick();
                    }
                });

            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {



            }
        });
    }
    /**
     * Null until initialization succeeds; only the success listener assigns it.
     */
    private YouTubePlayer youTubePlayer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment's own player view, which any host can show; one inflated from a layout
        // needs a YouTubeBaseActivity.
        View view=super.onCreateView(inflater, container, savedInstanceState);

        // The cast throws ClassCastException if the base fragment's view is not a
        // YouTubePlayerView.
        playerView = (YouTubePlayerView) view;


        // Must run after playerView is assigned, because the player's listener clicks it.
        loadView();

        return view;
    }

    @Override
    public void onPause() {
        // Asks the player to play rather than pause, so playback goes on while the fragment is
        // paused.
        super.onPause();
        LogUtil.Logs("youtubepause", "youtubepause");
        if (youTubePlayer != null) {
            youTubePlayer.play();
        }
        playerView.performClick();
        playerView.callOnClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.Logs("youtuberesume", "youtuberesume");
        if (youTubePlayer != null) {
            youTubePlayer.play();
        }
        playerView.performClick();
        playerView.callOnClick();
    }

    @Override
    public void onStop() {
        // Only logs; the stop itself is left to the base class.
        LogUtil.Logs("youtubestop", "youtubestop");
        super.onStop();
    }
}

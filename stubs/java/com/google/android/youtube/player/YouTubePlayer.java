// Stand-in for the YouTube Android Player API's YouTubePlayer (a renderer that can't be had here):
// the player interface with the nested types the app uses. The stand-in player behind it is in
// YouTubePlayerView; it keeps the loaded video, play/pause state and position, and plays no media.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void loadVideo(String videoId);

    void loadVideo(String videoId, int startTimeMillis);

    void play();

    void pause();

    boolean isPlaying();

    void seekToMillis(int millis);

    int getCurrentTimeMillis();

    int getDurationMillis();

    void setPlayerStyle(PlayerStyle style);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    /**
     * Lacks DEFAULT, which the library's PlayerStyle also has.
     */
    enum PlayerStyle { MINIMAL, CHROMELESS }

    /**
     * No constants here; the library's enum names each playback error.
     */
    enum ErrorReason { }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }
}

// Stand-in for the YouTube Android Player API's YouTubePlayerView (a renderer that can't be had
// here): a black panel naming the loaded video and whether it plays. Initializing it always succeeds.
// As the real view, one made outside the player fragments needs a YouTubeBaseActivity as its context.
// Its player keeps the video id, the play/pause state and the position, which runs on the clock while
// playing up to a fixed length (no media is fetched), and tells its listeners on the main thread,
// after the call, as the real player does.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    /** The length of every video: the stand-in fetches no media, so it knows no real one. */
    static final int DURATION_MILLIS = 10 * 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView label;
    private final Player player = new Player();

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, context instanceof YouTubeBaseActivity);
    }

    /** The player fragments' own view (hosted true), or one that must have a YouTubeBaseActivity as its context. */
    YouTubePlayerView(Context context, AttributeSet attrs, boolean hosted) {
        super(context, attrs);
        if (!hosted) throw new IllegalStateException("A YouTubePlayerView can only be created with an Activity which extends YouTubeBaseActivity as its context.");
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        // Always succeeds and ignores the key; the library's view can answer
        // onInitializationFailure instead, for instance when the YouTube service is missing.
        handler.post(() -> listener.onInitializationSuccess(this, player, false));
    }

    /** Like the real view, a view taken off the screen releases its player: nothing more is told. */
    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    private class Player implements YouTubePlayer {
        private String videoId;
        private boolean playing;
        private int position;
        private long startedAt;
        private PlaybackEventListener playback;
        private PlayerStateChangeListener state;
        private final Runnable end = () -> {
            position = DURATION_MILLIS;
            playing = false;
            label.setText("Video " + videoId + ": ended");
            if (playback != null) playback.onStopped();
            if (state != null) state.onVideoEnded();
        };

        @Override
        public void loadVideo(String videoId) {
            loadVideo(videoId, 0);
        }

        @Override
        public void loadVideo(final String videoId, int startTimeMillis) {
            playing = false;
            this.videoId = videoId;
            position = startTimeMillis;
            handler.post(() -> {
                if (state != null) {
                    state.onLoading();
                    state.onLoaded(videoId);
                    state.onVideoStarted();
                }
            });
            play();
        }

        @Override
        public void play() {
            if (videoId == null || playing) return;
            if (position >= DURATION_MILLIS) position = 0;
            playing = true;
            run();
            changed();
        }

        @Override
        public void pause() {
            if (!playing) return;
            position = getCurrentTimeMillis();
            playing = false;
            handler.removeCallbacks(end);
            changed();
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void seekToMillis(final int millis) {
            position = Math.max(0, Math.min(millis, DURATION_MILLIS));
            if (playing) run();
            handler.post(() -> {
                if (playback != null) playback.onSeekTo(millis);
            });
        }

        @Override
        public int getCurrentTimeMillis() {
            return playing ? (int) Math.min(DURATION_MILLIS, position + SystemClock.uptimeMillis() - startedAt) : position;
        }

        @Override
        public int getDurationMillis() {
            // Not the video's real length: every loaded video reports the same fixed ten minutes.
            return videoId == null ? 0 : DURATION_MILLIS;
        }

        /** The stand-in draws no controls in any style. */
        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playback = listener;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            state = listener;
        }

        /** Runs the clock from the current position and ends the video when it reaches the length. */
        private void run() {
            startedAt = SystemClock.uptimeMillis();
            handler.removeCallbacks(end);
            handler.postDelayed(end, DURATION_MILLIS - position);
        }

        private void changed() {
            final boolean nowPlaying = playing;
            label.setText("Video " + videoId + (nowPlaying ? ": playing" : ": paused"));
            handler.post(() -> {
                if (playback == null) return;
                if (nowPlaying) playback.onPlaying();
                else playback.onPaused();
            });
        }
    }
}

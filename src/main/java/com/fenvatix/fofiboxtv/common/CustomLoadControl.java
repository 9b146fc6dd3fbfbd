package com.fenvatix.fofiboxtv.common;

import android.os.Handler;

import com.google.android.exoplayer2.DefaultLoadControl;

/**
 * The player's default buffering rules, reporting each buffered duration the player asks about
 * to a listener on the given handler's thread (the stats overlay's buffer health).
 */
public class CustomLoadControl extends DefaultLoadControl {

    public interface EventListener {
        void onBufferedDurationSample(long bufferedDurationUs);
    }

    private final EventListener bufferedDurationListener;
    private final Handler eventHandler;

    public CustomLoadControl(EventListener listener, Handler handler) {
        bufferedDurationListener = listener;
        eventHandler = handler;
    }

    @Override
    public boolean shouldContinueLoading(long playbackPositionUs, final long bufferedDurationUs, float playbackSpeed) {
        boolean continueLoading = super.shouldContinueLoading(playbackPositionUs, bufferedDurationUs, playbackSpeed);
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                bufferedDurationListener.onBufferedDurationSample(bufferedDurationUs);
            }
        });
        return continueLoading;
    }
}

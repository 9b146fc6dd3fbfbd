/*
 * Keeps one lazily created player and view for the whole process, built on the application
 * context. Each getSharedInstance call installs the caller's progress listener, so only the latest
 * caller hears buffering changes. playStream replaces the current source and starts playback.
 */
package com.fenvatix.fofiboxtv.view;

import android.content.Context;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

/**
 * One player shared by the screens that play a movie's video file: a SimpleExoPlayer with its
 * PlayerView, playing progressive (mp4) URLs and telling the current screen when it is buffering.
 */
public class ExoPlayerManager {

    public interface showProgress {
        void progressmanager(boolean isLoading);
    }

    /**
     * Static and never cleared, so the player lives as long as the process.
     */
    private static ExoPlayerManager sharedInstance;
    private final SimpleExoPlayer player;
    private final PlayerView playerView;
    private showProgress progressListener;

    private ExoPlayerManager(Context context) {
        player = new SimpleExoPlayer.Builder(context).build();
        playerView = new PlayerView(context);
        playerView.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Sends true for STATE_BUFFERING and false for ready, ended or idle, so a progress
                // indicator hides once data arrives or playback stops.
                progressListener.progressmanager(state == Player.STATE_BUFFERING);
            }
        });
    }

    public static ExoPlayerManager getSharedInstance(Context context, showProgress listener) {
        if (sharedInstance == null) {
            // Built on the application context, so the static player does not hold on to the first
            // caller's activity.
            sharedInstance = new ExoPlayerManager(context.getApplicationContext());
        }
        sharedInstance.progressListener = listener;
        return sharedInstance;
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    public void playStream(String url) {
        player.setMediaSource(new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory())
                .createMediaSource(MediaItem.fromUri(url)));
        // prepare starts loading the newly set source; setPlayWhenReady(true) then starts playback
        // as soon as enough is buffered.
        player.prepare();
        player.setPlayWhenReady(true);
    }
}

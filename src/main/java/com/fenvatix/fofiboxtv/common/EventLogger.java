/*
 * Turns player, analytics and metadata callbacks into debug log lines under one tag, with errors
 * and audio underruns at error level. Its only state is the track selector, which it queries on
 * each track change to name every renderer and the format it plays. Each group of lines appears
 * only for the listener roles the instance is registered in.
 */
package com.fenvatix.fofiboxtv.common;

import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Logs a player's events: its state, loading and errors, the track chosen for each renderer,
 * the audio renderer's events and the stream's metadata.
 */
public class EventLogger implements Player.EventListener, AnalyticsListener, MetadataOutput {

    private static final String TAG = "EventLogger";
    /**
     * Read only in onTracksChanged, where its mapped track info lines up renderer indexes with the
     * selections passed in.
     */
    private final MappingTrackSelector trackSelector;

    public EventLogger(MappingTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // The player's numeric state constant is logged as is, e.g. "state [3]" for ready.
        Log.d(TAG, "state [" + state + "]");
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Log.d(TAG, "loading [" + isLoading + "]");
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.e(TAG, "playerFailed", error);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();
        // Null before the selector has mapped any tracks; then a single empty list is logged.
        if (trackInfo == null) {
            Log.d(TAG, "tracks []");
            return;
        }
        // Index i serves both the renderer info and the selection array, which hold one entry per
        // renderer in the same order.
        for (int i = 0; i < trackInfo.getRendererCount(); i++) {
            TrackSelection selection = trackSelections.get(i);
            // A renderer with no selection logs "none"; otherwise only the selection's first
            // format is shown, even when it spans several.
            Log.d(TAG, "renderer " + trackInfo.getRendererName(i) + " ["
                    + (selection == null ? "none" : Format.toLogString(selection.getFormat(0))) + "]");
        }
    }

    @Override
    public void onAudioEnabled(EventTime eventTime, DecoderCounters counters) {
        Log.d(TAG, "audioEnabled");
    }

    @Override
    public void onAudioDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        Log.d(TAG, "audioDecoderInitialized [" + decoderName + "]");
    }

    @Override
    public void onAudioInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        Log.d(TAG, "audioFormatChanged [" + Format.toLogString(format) + "]");
    }

    @Override
    public void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        // The values are the buffer size in bytes, its length in ms and the ms since it was last
        // fed.
        Log.e(TAG, "audioTrackUnderrun [" + bufferSize + ", " + bufferSizeMs + ", " + elapsedSinceLastFeedMs + "]");
    }

    @Override
    public void onAudioDisabled(EventTime eventTime, DecoderCounters counters) {
        Log.d(TAG, "audioDisabled");
    }

    @Override
    public void onMetadata(Metadata metadata) {
        // One metadata object may carry several entries; each gets its own line.
        for (int i = 0; i < metadata.length(); i++) {
            Log.d(TAG, "metadata [" + metadata.get(i) + "]");
        }
    }
}

package com.fenvatix.fofiboxtv.common;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

/**
 * Keeps a player's track selector together with the adaptive track selection factory it selects
 * with. PlayerFragment builds one for each player it sets up.
 */
public class TrackSelectionHelper {

    private final MappingTrackSelector selector;
    private final ExoTrackSelection.Factory adaptiveTrackSelectionFactory;

    public TrackSelectionHelper(MappingTrackSelector selector, ExoTrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.selector = selector;
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }
}

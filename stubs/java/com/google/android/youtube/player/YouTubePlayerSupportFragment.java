// Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment (a renderer that can't be had
// here): a support-library Fragment whose view is a stand-in YouTubePlayerView. initialize() called before
// the view exists is carried out when the view is made.
package com.google.android.youtube.player;

import android.support.v4.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private YouTubePlayerView playerView;
    private String developerKey;
    private YouTubePlayer.OnInitializedListener listener;

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        this.developerKey = developerKey;
        this.listener = listener;
        if (playerView != null) playerView.initialize(developerKey, listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        playerView = new YouTubePlayerView(getActivity(), null, true);
        if (listener != null) playerView.initialize(developerKey, listener);
        return playerView;
    }
}

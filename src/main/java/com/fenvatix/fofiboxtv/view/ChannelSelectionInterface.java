package com.fenvatix.fofiboxtv.view;

/**
 * A player that can be told to switch to a channel's stream.
 */
public interface ChannelSelectionInterface {
    /**
     * Gets the name to show and the URL to play.
     */
    void SelectedChannel(String channelName, String streamUrl);
}

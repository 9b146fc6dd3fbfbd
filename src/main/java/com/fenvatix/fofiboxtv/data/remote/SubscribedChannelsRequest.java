package com.fenvatix.fofiboxtv.data.remote;

/**
 * Request body for the customer's subscribed channels. Nothing in the app sends it yet.
 */
public class SubscribedChannelsRequest {

    /**
     * There are no getters. Gson reads the fields directly, so these field names are the JSON
     * keys.
     */
    private String userid;
    private String username;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

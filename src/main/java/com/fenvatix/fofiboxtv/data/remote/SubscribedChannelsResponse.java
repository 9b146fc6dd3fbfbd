package com.fenvatix.fofiboxtv.data.remote;

/**
 * Reply to the subscribed channels request. Nothing in the app sends that request yet.
 */
public class SubscribedChannelsResponse extends FeedbackResponse {
}

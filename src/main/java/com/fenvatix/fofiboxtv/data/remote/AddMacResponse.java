package com.fenvatix.fofiboxtv.data.remote;

/**
 * Reply to registering a MAC address. Nothing in the app sends that request yet.
 */
public class AddMacResponse extends FeedbackResponse {
}

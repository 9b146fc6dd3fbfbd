package com.fenvatix.fofiboxtv.data.remote;

/**
 * Reply to cancelling a transaction; err_code 0 means it was cancelled.
 */
public class KillTransactionResponse extends FeedbackResponse {
}

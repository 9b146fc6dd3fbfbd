package com.fenvatix.fofiboxtv.data.remote;

/**
 * Reply to generating an order: err_code 0 or 1 and err_msg, which the success screen shows.
 */
public class GenerateOrderModel extends FeedbackResponse {
}

package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

/**
 * General information about the operator's services: body is a list of service names.
 */
public class SubscriptionInfoResponse extends FeedbackResponse {

    /**
     * body is null when the reply omits it. toString then prints body=null.
     */
    private List<String> body;

    public List<String> getBody() {
        return body;
    }

    @Override
    public String toString() {
        return "SubscriptionInfoResponse{" +
                "status=" + getStatus() +
                ", body=" + body +
                '}';
    }
}

package com.fenvatix.fofiboxtv.data.remote;

/**
 * Reply carrying only a status; the reply type of feedback, complaints and logout. The replies
 * written with it (order, cancelled transaction, filter options, service price, service
 * information, added MAC, subscribed channels) extend it for their status.
 */
public class FeedbackResponse {

    /**
     * status is null when the reply has no status object. Check getStatus() for null before
     * reading err_code.
     */
    private StatusBean status;

    public StatusBean getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "FeedbackResponse{" +
                "status=" + status +
                '}';
    }

    public static class StatusBean {

        /**
         * 0 means success; a missing err_code reads as 0.
         */
        private int err_code;
        /**
         * err_msg stays null when the reply omits it, and toString then prints err_msg='null'.
         */
        private String err_msg;

        public int getErr_code() {
            return err_code;
        }

        public String getErr_msg() {
            return err_msg;
        }

        @Override
        public String toString() {
            return "StatusBean{" +
                    "err_code=" + err_code +
                    ", err_msg='" + err_msg + '\'' +
                    '}';
        }
    }
}

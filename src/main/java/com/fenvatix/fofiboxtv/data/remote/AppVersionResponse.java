/*
 * Holds the version check reply: a status code and message, plus a body with the server's version
 * string, a change message and a download link, all kept as received.
 */
package com.fenvatix.fofiboxtv.data.remote;

/**
 * Response of the app version check
 */
public class AppVersionResponse {

    private BodyBean body;
    private StatusBean status;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public static class BodyBean {

        /**
         * Kept as a String, so comparing it with the request's current_version is the caller's
         * job. A plain string comparison would rank "10" below "9".
         */
        private String appversion;
        private String verchngmsg;
        private String appdwnldlink;

        public String getAppdwnldlink() {
            return appdwnldlink;
        }

        public void setAppdwnldlink(String appdwnldlink) {
            this.appdwnldlink = appdwnldlink;
        }

        public String getAppversion() {
            return appversion;
        }

        public void setAppversion(String appversion) {
            this.appversion = appversion;
        }

        public String getVerchngmsg() {
            return verchngmsg;
        }

        public void setVerchngmsg(String verchngmsg) {
            this.verchngmsg = verchngmsg;
        }
    }

    public static class StatusBean {

        /**
         * When the reply has no err_code, this falls back to Java's default of 0.
         */
        private int err_code;
        private String err_msg;

        public int getErr_code() {
            return err_code;
        }

        public void setErr_code(int err_code) {
            this.err_code = err_code;
        }

        public String getErr_msg() {
            return err_msg;
        }

        public void setErr_msg(String err_msg) {
            this.err_msg = err_msg;
        }
    }
}

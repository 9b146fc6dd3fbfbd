/*
 * Holds the parsed app lock reply in two parts: a status with an error code and message, and a
 * body of String values for the lock flag and several links and messages. Nothing here validates
 * or fills in defaults, so either part is null when the reply omits it.
 */
package com.fenvatix.fofiboxtv.data.remote;

/**
 * Response of the app lock check
 */
public class AppLockResponse {

    /**
     * There is no toString override, so logging this object prints only the class name and hash
     * code.
     */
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

    /**
     * Every value, including lock, is kept as a raw String, so interpreting it is left to the
     * caller.
     */
    public static class BodyBean {

        private String lock;
        private String fb_link;
        private String utube_link;
        private String web_url;
        private String subs_msg;
        private String subs_link;
        private String testappmsg;

        public String getFb_link() {
            return fb_link;
        }

        public void setFb_link(String fb_link) {
            this.fb_link = fb_link;
        }

        public String getLock() {
            return lock;
        }

        public void setLock(String lock) {
            this.lock = lock;
        }

        public String getSubs_link() {
            return subs_link;
        }

        public void setSubs_link(String subs_link) {
            this.subs_link = subs_link;
        }

        public String getSubs_msg() {
            return subs_msg;
        }

        public void setSubs_msg(String subs_msg) {
            this.subs_msg = subs_msg;
        }

        public String getTestappmsg() {
            return testappmsg;
        }

        public void setTestappmsg(String testappmsg) {
            this.testappmsg = testappmsg;
        }

        public String getUtube_link() {
            return utube_link;
        }

        public void setUtube_link(String utube_link) {
            this.utube_link = utube_link;
        }

        public String getWeb_url() {
            return web_url;
        }

        public void setWeb_url(String web_url) {
            this.web_url = web_url;
        }
    }

    public static class StatusBean {

        /**
         * This is an int, so when the reply has no err_code it stays at Java's default 0, which
         * cannot be told apart from an explicit 0. Each response class declares its own
         * StatusBean, making these separate types despite their identical fields.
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

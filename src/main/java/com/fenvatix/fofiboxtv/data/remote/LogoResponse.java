/*
 * Mutable result object for a logo reply. It pairs a status, made of an int err_code and an
 * err_msg, with a body that carries a single logo_path string. None of the three classes overrides
 * toString.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class LogoResponse {

    private BodyBean body;
    private StatusBean status;

    public BodyBean getBody() {
        return body;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public static class BodyBean {

        /**
         * Stays null until setLogo_path is called, and the getter returns it without any check or
         * default.
         */
        private String logo_path;

        public String getLogo_path() {
            return logo_path;
        }

        public void setLogo_path(String logo_path) {
            this.logo_path = logo_path;
        }
    }

    public static class StatusBean {

        private int err_code;
        private String err_msg;

        public int getErr_code() {
            return err_code;
        }

        public String getErr_msg() {
            return err_msg;
        }

        public void setErr_code(int err_code) {
            this.err_code = err_code;
        }

        public void setErr_msg(String err_msg) {
            this.err_msg = err_msg;
        }
    }
}

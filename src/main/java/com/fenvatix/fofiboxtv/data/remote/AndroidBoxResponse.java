/*
 * Response holding a StatusBean with an int error code and message, and a BodyBean with one boxno
 * string.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class AndroidBoxResponse {

    private StatusBean status;
    /**
     * A single object that is null when absent, so check it before calling getBoxno.
     */
    private BodyBean body;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class StatusBean {

        /**
         * 0 when unset, so a missing code reads the same as 0.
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

    public static class BodyBean {

        private String boxno;

        public String getBoxno() {
            return boxno;
        }

        public void setBoxno(String boxno) {
            this.boxno = boxno;
        }
    }
}

/*
 * Response holding a StatusBean with an int error code and message, and a list of BodyBean entries
 * that pair a mobileno with an avl string. The outer class and both nested beans override toString
 * to print every field, so logging the response shows the status and the body in full.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class AddDeviceResponse {

    private StatusBean status;
    /**
     * Null when absent, which differs from an empty list, so check for null before iterating.
     */
    private List<BodyBean> body;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "AddDeviceResponse{" +
                "status=" + status +
                ", body=" + body +
                '}';
    }

    public static class StatusBean {

        /**
         * Defaults to 0 when not set, so a missing code reads the same as a code of 0.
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

        @Override
        public String toString() {
            return "StatusBean{" +
                    "err_code=" + err_code +
                    ", err_msg='" + err_msg + '\'' +
                    '}';
        }
    }

    public static class BodyBean {

        private String mobileno;
        /**
         * Kept as a string, not a boolean; callers compare its text.
         */
        private String avl;

        public String getAvl() {
            return avl;
        }

        public void setAvl(String avl) {
            this.avl = avl;
        }

        public String getMobileno() {
            return mobileno;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        @Override
        public String toString() {
            return "BodyBean{" +
                    "mobileno='" + mobileno + '\'' +
                    ", avl='" + avl + '\'' +
                    '}';
        }
    }
}

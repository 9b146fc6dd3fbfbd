/*
 * Mutable result object for an OTP login reply. It holds a status, made of an int err_code and an
 * err_msg, and a list of body entries, each with an int otpcode and a msg. The outer toString
 * prints the status through its own toString and the list through each entry's toString.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class LoginOtpResponse {

    private StatusBean status;
    /**
     * Unlike the single-body responses, the body here is a list. It is null until set and may also
     * be empty.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "LoginOtpResponse{" +
                "status=" + status +
                ", body=" + body +
                '}';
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

        @Override
        public String toString() {
            return "StatusBean{" +
                    "err_code=" + err_code +
                    ", err_msg='" + err_msg + '\'' +
                    '}';
        }
    }

    public static class BodyBean {

        /**
         * A primitive int, so an entry without a code reads 0. Leading zeros do not survive in an
         * int: a code parsed as the number 0427 is held as 427.
         */
        private int otpcode;
        private String msg;

        public String getMsg() {
            return msg;
        }

        public int getOtpcode() {
            return otpcode;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setOtpcode(int otpcode) {
            this.otpcode = otpcode;
        }

        /**
         * Prints no class name, only braces, so a list of one unset entry inside the outer
         * toString reads body=[{otpcode=0, msg='null'}].
         */
        @Override
        public String toString() {
            return "{" +
                    "otpcode=" + otpcode +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }
}

/*
 * Models a reply made of a status part and a list of body entries, each carrying one background
 * path; the classes only store and print values.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class ottscreenbgResponse {

    private StatusBean status;
    /**
     * Null until set; each entry holds one bgpath string, so several backgrounds arrive as several
     * entries.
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
        return "ottscreenbgResponse{" +
                "status=" + status +
                ", body=" + body +
                '}';
    }

    /**
     * An int code that reads 0 when unset and a message that is null when unset.
     */
    public static class StatusBean {
        /**
         * err_code : 0
         * err_msg : success
         */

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
            // Prints only the braces and values, without the class name, as BodyBean's toString
            // also does.
            return "{" +
                    "err_code=" + err_code +
                    ", err_msg='" + err_msg + '\'' +
                    '}';
        }
    }

    public static class BodyBean {

        private String bgpath;


        public String getBgpath() {
            return bgpath;
        }

        public void setBgpath(String bgpath) {
            this.bgpath = bgpath;
        }

        @Override
        public String toString() {
            return "{" +
                    "bgpath='" + bgpath + '\'' +
                    '}';
        }
    }
}

/*
 * Response holding a StatusBean with an error code and message, and a list of BodyBean entries
 * that each hold one adpath string.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class AdsResponse
{

    private StatusBean status;
    /**
     * Null when the reply carries no body list; check before reading the ads.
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
        return "AdsResponse{" +
                "status=" + status +
                ", body=" + body +
                '}';
    }

    /**
     * Unlike BodyBean and the outer class, StatusBean has no toString, so the outer toString
     * prints status in the default class-name-and-hash form.
     */
    public static class StatusBean {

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

        private String adpath;

        public String getAdpath() {
            return adpath;
        }

        public void setAdpath(String adpath) {
            this.adpath = adpath;
        }

        @Override
        public String toString() {
            return "BodyBean{" +
                    "adpath='" + adpath + '\'' +
                    '}';
        }
    }
}

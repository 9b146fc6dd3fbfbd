/*
 * Mutable result object for a last-subscribed reply. It holds a status, made of an int err_code
 * and an err_msg, and a body holding a directpay flag and two lists of string ids. None of its
 * three classes overrides toString, so printing any of them gives only the default Object form.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class IptvLastSubscribedResponse {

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

    public static class BodyBean {

        /**
         * A primitive boolean, so it reads false whenever it was never set.
         */
        private boolean directpay;
        /**
         * The getters hand back the stored list itself, so changes made through a returned list
         * show up in this body. Either list is null until its setter is called.
         */
        private List<String> channelid;
        private List<String> packageid;

        public List<String> getChannelid() {
            return channelid;
        }

        public List<String> getPackageid() {
            return packageid;
        }

        public boolean isDirectpay() {
            return directpay;
        }

        public void setChannelid(List<String> channelid) {
            this.channelid = channelid;
        }

        public void setDirectpay(boolean directpay) {
            this.directpay = directpay;
        }

        public void setPackageid(List<String> packageid) {
            this.packageid = packageid;
        }
    }
}

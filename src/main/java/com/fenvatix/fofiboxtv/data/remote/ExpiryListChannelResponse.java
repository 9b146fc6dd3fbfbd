/*
 * Models the reply to an expiry channel-list request. It has the same status, body and channels
 * tree as the channel-list reply, but each channel carries an expirydate in place of a subscribed
 * value. The classes only hold data and declare no constructors or toString methods. The implicit
 * no-arg constructors leave every String and List field null until set. Getters return stored
 * references unchanged.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class ExpiryListChannelResponse {

    /**
     * Null until setStatus is called or a mapper assigns it.
     */
    private StatusBean status;
    /**
     * Kept by reference, so changes through getBody's list affect this response.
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

    public static class StatusBean {

        /**
         * A primitive int, so it is 0 when never set, and an absent code reads the same as 0.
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
    }

    public static class BodyBean {

        private String msg;
        /**
         * Null when unset, and shared rather than copied on get and set.
         */
        private List<ChannelsBean> channels;

        public List<ChannelsBean> getChannels() {
            return channels;
        }

        public String getMsg() {
            return msg;
        }

        public void setChannels(List<ChannelsBean> channels) {
            this.channels = channels;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * Unlike the ChannelsBean in the channel-list reply, this one has no constructor that
         * pre-fills empty strings, so an unset field here is null, not "".
         */
        public static class ChannelsBean {

            private String chid;
            private String bcid;
            private String grid;
            private String langid;
            private String chno;
            private String chtitle;
            private String chdetails;
            private String chlogo;
            private String streamlink;
            /**
             * Kept as a raw String, with no date parsing here, so any format or comparison is left
             * to callers.
             */
            private String expirydate;

            public String getBcid() {
                return bcid;
            }

            public String getChdetails() {
                return chdetails;
            }

            public String getChid() {
                return chid;
            }

            public String getChlogo() {
                return chlogo;
            }

            public String getChno() {
                return chno;
            }

            public String getChtitle() {
                return chtitle;
            }

            /**
             * Returns the stored text or null, and does not check that the value is a valid date.
             */
            public String getExpirydate() {
                return expirydate;
            }

            public String getGrid() {
                return grid;
            }

            public String getLangid() {
                return langid;
            }

            public String getStreamlink() {
                return streamlink;
            }

            public void setBcid(String bcid) {
                this.bcid = bcid;
            }

            public void setChdetails(String chdetails) {
                this.chdetails = chdetails;
            }

            public void setChid(String chid) {
                this.chid = chid;
            }

            public void setChlogo(String chlogo) {
                this.chlogo = chlogo;
            }

            public void setChno(String chno) {
                this.chno = chno;
            }

            public void setChtitle(String chtitle) {
                this.chtitle = chtitle;
            }

            public void setExpirydate(String expirydate) {
                this.expirydate = expirydate;
            }

            public void setGrid(String grid) {
                this.grid = grid;
            }

            public void setLangid(String langid) {
                this.langid = langid;
            }

            public void setStreamlink(String streamlink) {
                this.streamlink = streamlink;
            }
        }
    }
}

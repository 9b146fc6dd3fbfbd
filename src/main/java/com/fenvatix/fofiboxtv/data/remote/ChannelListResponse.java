/*
 * Models a decoded channel-list reply as a tree of three nested classes: a StatusBean, a list of
 * BodyBean entries, and inside each body a list of ChannelsBean entries. The classes do no
 * checking or conversion. Every getter returns the stored reference, and every setter replaces it.
 * Only ChannelsBean declares constructors, and they differ in how they initialise unset fields.
 * The toString methods let the whole tree be printed in one call, except for the status part.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class ChannelListResponse {

    /**
     * Stays null until setStatus runs or a mapper assigns it, because nothing here creates a
     * default StatusBean.
     */
    private StatusBean status;
    /**
     * The list is kept by reference with no copy, so edits made through the list returned by
     * getBody change this object, and a null list stays null.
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
        // Status is printed through Object.toString because StatusBean declares none, so it
        // appears as a class name and hash, or as null. Body is printed through List.toString,
        // which calls BodyBean.toString on each element.
        return "ChannelListResponse{" +
                "status=" + status +
                ", body=" + body +
                '}';
    }

    public static class StatusBean {

        /**
         * As a primitive int this reads 0 when never set, so an unset code cannot be told apart
         * from a code of 0.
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
         * Stored and returned by reference like body above, so callers share the same list
         * instance.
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

        @Override
        public String toString() {
            // The msg value is wrapped in single quotes so that an empty message shows as '' and a
            // null one as 'null'. Channels are printed element by element through
            // ChannelsBean.toString.
            return "BodyBean{" +
                    "msg='" + msg + '\'' +
                    ", channels=" + channels +
                    '}';
        }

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
            private String subscribed;

            /**
             * Sets only chid, so the other nine String fields stay null, unlike the no-arg
             * constructor below, which makes every field empty.
             */
            public ChannelsBean(String chid) {
                this.chid = chid;
            }

            /**
             * Starting all ten fields at "" means a getter returns an empty string rather than
             * null for any field not set later. This holds whether the instance is built directly
             * or by a mapper that calls this constructor before filling in the keys it finds.
             */
            public ChannelsBean() {
                this.chid = "";
                this.bcid = "";
                this.grid = "";
                this.langid = "";
                this.chno = "";
                this.chtitle = "";
                this.chdetails = "";
                this.chlogo = "";
                this.streamlink = "";
                this.subscribed = "";
            }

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

            public String getGrid() {
                return grid;
            }

            public String getLangid() {
                return langid;
            }

            public String getStreamlink() {
                return streamlink;
            }

            /**
             * Returned as the raw String, with no conversion to a boolean or number, so callers
             * decide how to read it.
             */
            public String getSubscribed() {
                return subscribed;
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

            public void setGrid(String grid) {
                this.grid = grid;
            }

            public void setLangid(String langid) {
                this.langid = langid;
            }

            public void setStreamlink(String streamlink) {
                this.streamlink = streamlink;
            }

            public void setSubscribed(String subscribed) {
                this.subscribed = subscribed;
            }

            @Override
            public String toString() {
                // Every field is quoted, which keeps empty strings (from the no-arg constructor)
                // visibly distinct from nulls (from the one-argument constructor).
                return "ChannelsBean{" +
                        "chid='" + chid + '\'' +
                        ", bcid='" + bcid + '\'' +
                        ", grid='" + grid + '\'' +
                        ", langid='" + langid + '\'' +
                        ", chno='" + chno + '\'' +
                        ", chtitle='" + chtitle + '\'' +
                        ", chdetails='" + chdetails + '\'' +
                        ", chlogo='" + chlogo + '\'' +
                        ", streamlink='" + streamlink + '\'' +
                        ", subscribed='" + subscribed + '\'' +
                        '}';
            }
        }
    }
}

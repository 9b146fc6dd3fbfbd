/*
 * Models the reply to a stream request as status plus a list of bodies. Each body holds a message
 * and a list of StreamBean entries. Each stream entry carries channel details, stream and key
 * fields, and its own list of EpgBean programme entries. As in the other reply models, the classes
 * only hold data: getters return stored references, setters replace them, and nothing is derived
 * or checked. No constructors are declared, so the implicit no-arg constructor leaves every object
 * field null and every int at 0 until set.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class ChannelStreamResponse {

    /**
     * Left null until setStatus is called or a mapper fills it.
     */
    private StatusBean status;
    /**
     * Kept by reference, so a list obtained through getBody is the same object the response holds.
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
         * A primitive int, so it defaults to 0 and an absent code is indistinguishable from 0.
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
         * Stored and returned without copying, and null when the reply carried no stream list.
         */
        private List<StreamBean> stream;

        public String getMsg() {
            return msg;
        }

        public List<StreamBean> getStream() {
            return stream;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setStream(List<StreamBean> stream) {
            this.stream = stream;
        }

        public static class StreamBean {

            private String chtitle;
            private String authval;
            private String authkey;
            /**
             * The channelid field exists alongside chid below, and channelno alongside any
             * chno-style value, but the setters never keep these pairs in step, so each pair must
             * be read and written separately.
             */
            private String channelid;
            private String bcid;
            private String grid;
            private String langid;
            private String channelno;
            private String chdetails;
            private String chlogo;
            private String streamlink;
            private String streamformat;
            private String provider;
            private String streamenckey;
            private String expirydate;
            private String viewcount;
            private String epgid;
            /**
             * The chid field is separate from channelid above, and setChid does not touch
             * channelid.
             */
            private String chid;
            /**
             * Nested programme entries for this stream, kept by reference with no copy. The list
             * stays null when unset.
             */
            private List<EpgBean> epg;

            public String getAuthkey() {
                return authkey;
            }

            public String getAuthval() {
                return authval;
            }

            public String getBcid() {
                return bcid;
            }

            public String getChannelid() {
                return channelid;
            }

            public String getChannelno() {
                return channelno;
            }

            public String getChdetails() {
                return chdetails;
            }

            /**
             * Returns only chid, never falling back to channelid when chid is null.
             */
            public String getChid() {
                return chid;
            }

            public String getChlogo() {
                return chlogo;
            }

            public String getChtitle() {
                return chtitle;
            }

            public List<EpgBean> getEpg() {
                return epg;
            }

            public String getEpgid() {
                return epgid;
            }

            public String getExpirydate() {
                return expirydate;
            }

            public String getGrid() {
                return grid;
            }

            public String getLangid() {
                return langid;
            }

            public String getProvider() {
                return provider;
            }

            public String getStreamenckey() {
                return streamenckey;
            }

            public String getStreamformat() {
                return streamformat;
            }

            public String getStreamlink() {
                return streamlink;
            }

            public String getViewcount() {
                return viewcount;
            }

            public void setAuthkey(String authkey) {
                this.authkey = authkey;
            }

            public void setAuthval(String authval) {
                this.authval = authval;
            }

            public void setBcid(String bcid) {
                this.bcid = bcid;
            }

            public void setChannelid(String channelid) {
                this.channelid = channelid;
            }

            public void setChannelno(String channelno) {
                this.channelno = channelno;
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

            public void setChtitle(String chtitle) {
                this.chtitle = chtitle;
            }

            /**
             * Replaces the whole list reference, so the previous list is no longer reachable
             * through this object.
             */
            public void setEpg(List<EpgBean> epg) {
                this.epg = epg;
            }

            public void setEpgid(String epgid) {
                this.epgid = epgid;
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

            public void setProvider(String provider) {
                this.provider = provider;
            }

            public void setStreamenckey(String streamenckey) {
                this.streamenckey = streamenckey;
            }

            public void setStreamformat(String streamformat) {
                this.streamformat = streamformat;
            }

            public void setStreamlink(String streamlink) {
                this.streamlink = streamlink;
            }

            public void setViewcount(String viewcount) {
                this.viewcount = viewcount;
            }

            public static class EpgBean {

                private String title;
                private String description;
                /**
                 * Both start and end are primitive ints, so they read 0 when unset. Nothing here
                 * checks that start is no later than end.
                 */
                private int start;
                private int end;

                public String getDescription() {
                    return description;
                }

                public int getEnd() {
                    return end;
                }

                public int getStart() {
                    return start;
                }

                public String getTitle() {
                    return title;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setEnd(int end) {
                    this.end = end;
                }

                public void setStart(int start) {
                    this.start = start;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}

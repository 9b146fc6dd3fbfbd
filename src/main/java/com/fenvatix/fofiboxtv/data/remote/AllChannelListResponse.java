/*
 * Response for a channel list, holding a StatusBean with an int error code and message and a
 * BodyBean with a total channel count and a list of ResultBean entries, one per channel.
 * ResultBean keeps most channel fields as strings, two fields as untyped Object, and an isSelected
 * flag that callers can set on each channel. None of these classes define toString, so logging
 * them prints only class names and hashes.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class AllChannelListResponse {
    private StatusBean status;
    /**
     * A single object, not a list as in AddDeviceResponse or AdsResponse, so callers reach the
     * channels through getBody().getResult() after checking both for null.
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

    /**
     * Same shape as the StatusBean in the other responses, but a separate class, so one cannot be
     * assigned to another.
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

        /**
         * An int held separately from result; it defaults to 0 when absent, and nothing here keeps
         * it equal to result.size().
         */
        private int totchannels;
        /**
         * Null when absent; check before iterating.
         */
        private List<ResultBean> result;

        public int getTotchannels() {
            return totchannels;
        }

        public void setTotchannels(int totchannels) {
            this.totchannels = totchannels;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private String chid;
            private String broadcaster;
            private String chtitle;
            private String provider;
            private String providerid;
            private String lcochid;
            private String lcochcode;
            private String chtype;
            /**
             * genres and language are single strings here, while the request sends lists of them;
             * any splitting is left to callers.
             */
            private String genres;
            private String language;
            /**
             * chmrp and agentprice are strings, so sums need a parse first, e.g.
             * Double.parseDouble("10.5") gives 10.5, and text that is not a number throws
             * NumberFormatException.
             */
            private String chmrp;
            private String chlogo;
            private String channelno;
            private String chstatus;
            /**
             * agentid and priceid are typed as Object, so they accept any value; callers must
             * check the runtime type, e.g. with instanceof String, before casting.
             */
            private Object agentid;
            private Object priceid;
            private String agentprice;
            /**
             * A string, not a boolean; callers compare its text.
             */
            private String issubscribed;

            /**
             * Starts false on each new ResultBean; isSelected and setSelected read and write it.
             */
            private boolean isSelected;
            public String getChid() {
                return chid;
            }

            public void setChid(String chid) {
                this.chid = chid;
            }

            public String getBroadcaster() {
                return broadcaster;
            }

            public void setBroadcaster(String broadcaster) {
                this.broadcaster = broadcaster;
            }

            public String getChtitle() {
                return chtitle;
            }

            public void setChtitle(String chtitle) {
                this.chtitle = chtitle;
            }

            public String getProvider() {
                return provider;
            }

            public void setProvider(String provider) {
                this.provider = provider;
            }

            public String getProviderid() {
                return providerid;
            }

            public void setProviderid(String providerid) {
                this.providerid = providerid;
            }

            public String getLcochid() {
                return lcochid;
            }

            public void setLcochid(String lcochid) {
                this.lcochid = lcochid;
            }

            public String getLcochcode() {
                return lcochcode;
            }

            public void setLcochcode(String lcochcode) {
                this.lcochcode = lcochcode;
            }

            public String getChtype() {
                return chtype;
            }

            public void setChtype(String chtype) {
                this.chtype = chtype;
            }

            public String getGenres() {
                return genres;
            }

            public void setGenres(String genres) {
                this.genres = genres;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public String getChmrp() {
                return chmrp;
            }

            public void setChmrp(String chmrp) {
                this.chmrp = chmrp;
            }

            public String getChlogo() {
                return chlogo;
            }

            public void setChlogo(String chlogo) {
                this.chlogo = chlogo;
            }

            public String getChannelno() {
                return channelno;
            }

            public void setChannelno(String channelno) {
                this.channelno = channelno;
            }

            public String getChstatus() {
                return chstatus;
            }

            public void setChstatus(String chstatus) {
                this.chstatus = chstatus;
            }

            public Object getAgentid() {
                return agentid;
            }

            public void setAgentid(Object agentid) {
                this.agentid = agentid;
            }

            public Object getPriceid() {
                return priceid;
            }

            public void setPriceid(Object priceid) {
                this.priceid = priceid;
            }

            public String getAgentprice() {
                return agentprice;
            }

            public void setAgentprice(String agentprice) {
                this.agentprice = agentprice;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public String getIssubscribed() {
                return issubscribed;
            }

            public void setIssubscribed(String issubscribed) {
                this.issubscribed = issubscribed;
            }
        }
    }
}

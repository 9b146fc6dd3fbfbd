/*
 * Mutable result object for a package's channel listing. Its status holds an int err_code and an
 * err_msg, and its body holds a totals block and a list of channel entries. Each entry has an id,
 * a title, a logo, an mrp value and two type strings. The totals hold channel counts, a summed
 * channel price and a package price. Every count and price is a string, and nothing here ties the
 * totals to the list, so any sum or comparison is left to callers.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class PackageChannelResponse {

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

    public static class BodyBean {

        /**
         * Null until set, so readers must check it before calling getPkgprice or the count
         * getters.
         */
        private TotalsBean totals;
        /**
         * Returned as the stored list itself, possibly null or empty. Its size is not tied to
         * totalchnls in any way.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public TotalsBean getTotals() {
            return totals;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public void setTotals(TotalsBean totals) {
            this.totals = totals;
        }

        public static class ResultBean {

            private String chid;
            private String chtitle;
            private String chlogo;
            /**
             * A price held as text. To add prices up, for example two entries of 10 and 15 into
             * 25, a caller must parse each string and handle null or non-numeric text.
             */
            private String chmrp;
            private String chtype;
            private String ptype;

            public String getChid() {
                return chid;
            }

            public String getChlogo() {
                return chlogo;
            }

            public String getChmrp() {
                return chmrp;
            }

            public String getChtitle() {
                return chtitle;
            }

            public String getChtype() {
                return chtype;
            }

            public String getPtype() {
                return ptype;
            }

            public void setChid(String chid) {
                this.chid = chid;
            }

            public void setChlogo(String chlogo) {
                this.chlogo = chlogo;
            }

            public void setChmrp(String chmrp) {
                this.chmrp = chmrp;
            }

            public void setChtitle(String chtitle) {
                this.chtitle = chtitle;
            }

            public void setChtype(String chtype) {
                this.chtype = chtype;
            }

            public void setPtype(String ptype) {
                this.ptype = ptype;
            }
        }

        /**
         * Holds five counts and prices, all strings, so comparing them as text goes wrong: "9"
         * sorts after "10" unless both are parsed first.
         */
        public static class TotalsBean {

            private String totalchnls;
            private String totpaidchnls;
            private String totftachnls;
            private String totchnlprice;
            private String pkgprice;

            public String getPkgprice() {
                return pkgprice;
            }

            public String getTotalchnls() {
                return totalchnls;
            }

            public String getTotchnlprice() {
                return totchnlprice;
            }

            public String getTotftachnls() {
                return totftachnls;
            }

            public String getTotpaidchnls() {
                return totpaidchnls;
            }

            public void setPkgprice(String pkgprice) {
                this.pkgprice = pkgprice;
            }

            public void setTotalchnls(String totalchnls) {
                this.totalchnls = totalchnls;
            }

            public void setTotchnlprice(String totchnlprice) {
                this.totchnlprice = totchnlprice;
            }

            public void setTotftachnls(String totftachnls) {
                this.totftachnls = totftachnls;
            }

            public void setTotpaidchnls(String totpaidchnls) {
                this.totpaidchnls = totpaidchnls;
            }
        }
    }

    /**
     * Same shape as the status classes of the other responses but a separate type, so it cannot be
     * passed where one of those is expected.
     */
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
}

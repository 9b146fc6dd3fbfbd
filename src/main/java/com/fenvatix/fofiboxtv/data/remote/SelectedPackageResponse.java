/*
 * Models a selected-packages reply: a status plus a list of package entries. Each entry is a bean
 * of string fields for ids, code, name, category, channel count, prices, icon, subscription flag
 * and selection type. Data moves only through getters and setters, and nothing is computed or
 * checked here, so any totals or comparisons happen in callers.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class SelectedPackageResponse {

    private StatusBean status;
    /**
     * body is a list here, unlike the single body object in the other response beans, so callers
     * iterate it; it is null, not empty, until setBody is called.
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

    public static class BodyBean {

        /**
         * issubscribed is text rather than a boolean, so callers must compare its string value
         * themselves.
         */
        private String issubscribed;
        private String pkgid;
        private String pkgcode;
        private String pkgname;
        /**
         * The channel count and both prices are strings, so summing or sorting them needs parsing
         * first, and a non-numeric value only fails at that point.
         */
        private String totchnls;
        private String pkgctg;
        private String totchnlprice;
        private String pkgprice;
        private String pkgicon;
        /**
         * selectiontype is a free string; the bean holds no list of accepted values.
         */
        private String selectiontype;


        public String getIssubscribed() {
            return issubscribed;
        }

        public String getPkgcode() {
            return pkgcode;
        }

        public String getPkgctg() {
            return pkgctg;
        }

        public String getPkgicon() {
            return pkgicon;
        }

        public String getPkgid() {
            return pkgid;
        }

        public String getPkgname() {
            return pkgname;
        }

        public String getPkgprice() {
            return pkgprice;
        }

        public String getSelectiontype() {
            return selectiontype;
        }

        public String getTotchnlprice() {
            return totchnlprice;
        }

        public String getTotchnls() {
            return totchnls;
        }

        public void setIssubscribed(String issubscribed) {
            this.issubscribed = issubscribed;
        }

        public void setPkgcode(String pkgcode) {
            this.pkgcode = pkgcode;
        }

        public void setPkgctg(String pkgctg) {
            this.pkgctg = pkgctg;
        }

        public void setPkgicon(String pkgicon) {
            this.pkgicon = pkgicon;
        }

        public void setPkgid(String pkgid) {
            this.pkgid = pkgid;
        }

        public void setPkgname(String pkgname) {
            this.pkgname = pkgname;
        }

        public void setPkgprice(String pkgprice) {
            this.pkgprice = pkgprice;
        }

        public void setSelectiontype(String selectiontype) {
            this.selectiontype = selectiontype;
        }

        public void setTotchnlprice(String totchnlprice) {
            this.totchnlprice = totchnlprice;
        }

        public void setTotchnls(String totchnls) {
            this.totchnls = totchnls;
        }
    }

    /**
     * err_code is an int and is 0 until set; err_msg is null until set.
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

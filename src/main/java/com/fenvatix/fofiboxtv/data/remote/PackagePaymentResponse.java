/*
 * Holds a package-catalogue response: a status block with an error code and message, and a list of
 * categories, each holding its own list of packages. Callers read getStatus() and getBody(), then
 * walk each category's getPackages(). The nested classes share no state and only store what is
 * set. Unset fields keep Java defaults, so body, packages and every string may be null, and
 * isSelected starts false. The toString methods nest, so printing the response prints every
 * category and every package in turn.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class PackagePaymentResponse {

    /**
     * Error block of the response; if it is never set, getStatus() returns null rather than an
     * empty StatusBean.
     */
    private StatusBean status;
    /**
     * One entry per category. The getter hands back this same list object, so changes a caller
     * makes to it are seen by every later getBody() call.
     */
    private List<BodyBean> body;

    public StatusBean getStatus() {
        return status;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // List.toString calls each BodyBean.toString, which in turn prints its packages, so one
        // call renders the whole tree; a null status or body appears as the text "null".
        return "PackagePaymentResponse{" +
                "status=" + status +
                ", body=" + body +
                '}';
    }

    /**
     * Error code and message of the response; err_code reads 0 when it was never set, and err_msg
     * reads null.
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

        @Override
        public String toString() {
            return "StatusBean{" +
                    "err_code=" + err_code +
                    ", err_msg='" + err_msg + '\'' +
                    '}';
        }
    }

    /**
     * One category with an id, a display name, a selection type and the packages that belong to
     * it.
     */
    public static class BodyBean {
        private String category_id;
        private String category_name;
        /**
         * Kept apart from PackagesBean.selectiontype: setting the category's value leaves each
         * package's own value unchanged, and the reverse also holds.
         */
        private String selectiontype;
        private List<PackagesBean> packages;

        public String getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getSelectiontype() {
            return selectiontype;
        }

        public List<PackagesBean> getPackages() {
            return packages;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setSelectiontype(String selectiontype) {
            this.selectiontype = selectiontype;
        }

        public void setPackages(List<PackagesBean> packages) {
            this.packages = packages;
        }

        @Override
        public String toString() {
            return "BodyBean{" +
                    "category_id='" + category_id + '\'' +
                    ", category_name='" + category_name + '\'' +
                    ", selectiontype='" + selectiontype + '\'' +
                    ", packages=" + packages +
                    '}';
        }

        /**
         * One package. Prices and channel counts are held as text, so any arithmetic needs parsing
         * first, e.g. Float.parseFloat(getPkgprice()) before adding two prices.
         */
        public static class PackagesBean {
            private String pkgid;
            private String pkgname;
            private String pkgicon;
            private String pkgprice;
            private String totchnls;
            private String totchnlprice;
            private String pkgcode;
            private String pkgctg;
            /**
             * Held as a String, not a boolean, so a check on it has to compare text with equals
             * rather than test true or false.
             */
            private String issubscribed;
            /**
             * The one boolean in the package; it defaults to false and is changed only through
             * setSelected, and a change affects this object alone.
             */
            private boolean isSelected;
            private String selectiontype;

            public String getPkgid() {
                return pkgid;
            }

            public String getPkgname() {
                return pkgname;
            }

            public String getPkgicon() {
                return pkgicon;
            }

            public String getPkgprice() {
                return pkgprice;
            }

            public String getTotchnls() {
                return totchnls;
            }

            public String getTotchnlprice() {
                return totchnlprice;
            }

            public String getPkgcode() {
                return pkgcode;
            }

            public String getPkgctg() {
                return pkgctg;
            }

            public String getIssubscribed() {
                return issubscribed;
            }

            public void setPkgid(String pkgid) {
                this.pkgid = pkgid;
            }

            public void setPkgname(String pkgname) {
                this.pkgname = pkgname;
            }

            public void setPkgicon(String pkgicon) {
                this.pkgicon = pkgicon;
            }

            public void setPkgprice(String pkgprice) {
                this.pkgprice = pkgprice;
            }

            public void setTotchnls(String totchnls) {
                this.totchnls = totchnls;
            }

            public void setTotchnlprice(String totchnlprice) {
                this.totchnlprice = totchnlprice;
            }

            public void setPkgcode(String pkgcode) {
                this.pkgcode = pkgcode;
            }

            public void setPkgctg(String pkgctg) {
                this.pkgctg = pkgctg;
            }

            public void setIssubscribed(String issubscribed) {
                this.issubscribed = issubscribed;
            }

            public boolean isSelected() {
                return isSelected;
            }

            /**
             * The parameter name differs from the field name, so the plain assignment reaches the
             * field without needing this.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public String getSelectiontype() {
                return selectiontype;
            }

            public void setSelectiontype(String selectiontype) {
                this.selectiontype = selectiontype;
            }

            @Override
            public String toString() {
                return "PackagesBean{" +
                        "pkgid='" + pkgid + '\'' +
                        ", pkgname='" + pkgname + '\'' +
                        ", pkgicon='" + pkgicon + '\'' +
                        ", pkgprice='" + pkgprice + '\'' +
                        ", totchnls='" + totchnls + '\'' +
                        ", totchnlprice='" + totchnlprice + '\'' +
                        ", pkgcode='" + pkgcode + '\'' +
                        ", pkgctg='" + pkgctg + '\'' +
                        ", issubscribed='" + issubscribed + '\'' +
                        ", isSelected=" + isSelected +
                        ", selectiontype='" + selectiontype + '\'' +
                        '}';
            }
        }
    }
}

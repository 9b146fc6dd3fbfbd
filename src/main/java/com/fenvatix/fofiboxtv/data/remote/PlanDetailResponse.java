/*
 * Models a plan-detail reply as a tree of nested static beans. The outer object holds a body and a
 * status, and the body holds plan and price ids, two button-state blocks and a list of subscribed
 * services. All nesting is by plain references with getters and setters, so any level can be null
 * when it was never set, and a caller walking down from getBody() must check each step. The nested
 * classes are static, so each can be built on its own without an outer instance.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class PlanDetailResponse {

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

    /**
     * Groups the plan identifiers with the renewal block, the selection block and the
     * subscribed-service list; planid and priceid are kept as strings, so any numeric use needs
     * parsing by the caller.
     */
    public static class BodyBean {

        private String planid;
        private String priceid;
        private MultiServiceRenewalBean multi_service_renewal;
        private ChnlsPkgsSelectionBean chnls_pkgs_selection;
        /**
         * The list is returned by reference from getSubscribed_services, and it is null, not
         * empty, when no list was set.
         */
        private List<SubscribedServicesBean> subscribed_services;

        public MultiServiceRenewalBean getMulti_service_renewal() {
            return multi_service_renewal;
        }

        public String getPlanid() {
            return planid;
        }

        public String getPriceid() {
            return priceid;
        }

        public List<SubscribedServicesBean> getSubscribed_services() {
            return subscribed_services;
        }

        public ChnlsPkgsSelectionBean getChnls_pkgs_selection() {
            return chnls_pkgs_selection;
        }

        public void setChnls_pkgs_selection(ChnlsPkgsSelectionBean chnls_pkgs_selection) {
            this.chnls_pkgs_selection = chnls_pkgs_selection;
        }

        public void setMulti_service_renewal(MultiServiceRenewalBean multi_service_renewal) {
            this.multi_service_renewal = multi_service_renewal;
        }

        public void setPlanid(String planid) {
            this.planid = planid;
        }

        public void setPriceid(String priceid) {
            this.priceid = priceid;
        }

        public void setSubscribed_services(List<SubscribedServicesBean> subscribed_services) {
            this.subscribed_services = subscribed_services;
        }

        /**
         * One subscribed service; expirydate is stored as raw text, so the bean does no date
         * parsing or comparison, and any ordering by expiry is up to the reader.
         */
        public static class SubscribedServicesBean {

            private String title;
            private String planname;
            private String servicekey;
            private String expirydate;

            public String getExpirydate() {
                return expirydate;
            }

            public String getPlanname() {
                return planname;
            }

            public String getServicekey() {
                return servicekey;
            }

            public String getTitle() {
                return title;
            }

            public void setExpirydate(String expirydate) {
                this.expirydate = expirydate;
            }

            public void setPlanname(String planname) {
                this.planname = planname;
            }

            public void setServicekey(String servicekey) {
                this.servicekey = servicekey;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Has the same two fields as ChnlsPkgsSelectionBean but is a separate type, so an instance
         * of one cannot be passed where the other is expected.
         */
        public static class MultiServiceRenewalBean {

            private String btn_status;
            private String message;

            public String getBtn_status() {
                return btn_status;
            }

            public String getMessage() {
                return message;
            }

            public void setBtn_status(String btn_status) {
                this.btn_status = btn_status;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }

        /**
         * Holds a button status and a message for the channel and package selection block;
         * btn_status is a string, so the bean fixes no set of allowed values.
         */
        public static class ChnlsPkgsSelectionBean {

            private String btn_status;
            private String message;

            public String getBtn_status() {
                return btn_status;
            }

            public String getMessage() {
                return message;
            }

            public void setBtn_status(String btn_status) {
                this.btn_status = btn_status;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }
    }

    /**
     * err_code is an int and reads 0 when never set, so a status that arrived without a code
     * cannot be told apart from one whose code was 0.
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

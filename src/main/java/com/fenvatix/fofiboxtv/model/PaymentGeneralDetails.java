/*
 * Models a payment-details reply as a status part and a single body object rather than a list. The
 * body carries a display string, a numeric service id, a user name and a list of plan extension
 * choices. The classes only store values and have no toString, so printing them gives Object's
 * default class-and-hash text.
 */
package com.fenvatix.fofiboxtv.model;

import java.util.List;

public class PaymentGeneralDetails {

    private StatusBean status;
    /**
     * A single BodyBean, null until set.
     */
    private BodyBean body;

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
     * The int code reads 0 when unset and the message reads null.
     */
    public static class StatusBean {
        /**
         * err_code : 0
         * err_msg : success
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
        /**
         * plan_ext_days : [{"label":"14 Days","period":14},{"label":"30 Days","period":30}]
         */

        private String pkgdisplay;
        /**
         * servid is an int here, so it reads 0 when not set.
         */
        private int servid;
        private String username;
        /**
         * Null until set; each element pairs a label with a period in days, as in the sample
         * above.
         */
        private List<PlanExtDaysBean> plan_ext_days;

        public String getPkgdisplay() {
            return pkgdisplay;
        }

        public List<PlanExtDaysBean> getPlan_ext_days() {
            return plan_ext_days;
        }

        public int getServid() {
            return servid;
        }

        public String getUsername() {
            return username;
        }

        public void setPkgdisplay(String pkgdisplay) {
            this.pkgdisplay = pkgdisplay;
        }

        public void setPlan_ext_days(List<PlanExtDaysBean> plan_ext_days) {
            this.plan_ext_days = plan_ext_days;
        }

        public void setServid(int servid) {
            this.servid = servid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * label and period are set separately and nothing keeps them in step, so a label's text
         * need not match its period.
         */
        public static class PlanExtDaysBean {
            /**
             * label : 14 Days
             * period : 14
             */

            private String label;
            private int period;

            public String getLabel() {
                return label;
            }

            public int getPeriod() {
                return period;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setPeriod(int period) {
                this.period = period;
            }
        }
    }
}

/*
 * Models a plan-extension-period reply: a status with an error code and message, and a body
 * holding an allowed day range and a list of labelled periods. Values move only through the
 * getters and setters of nested static beans, and every reference starts null until it is set.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class PlanExtensionPeriodResponse {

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
         * days_range and periods sit side by side in the body; nothing here ties a period's number
         * to the min and max of the range.
         */
        private DaysRangeBean days_range;
        private List<PeriodsBean> periods;

        public DaysRangeBean getDays_range() {
            return days_range;
        }

        public List<PeriodsBean> getPeriods() {
            return periods;
        }

        public void setDays_range(DaysRangeBean days_range) {
            this.days_range = days_range;
        }

        public void setPeriods(List<PeriodsBean> periods) {
            this.periods = periods;
        }

        /**
         * min and max are plain ints that both default to 0, and the class does not keep min at or
         * below max.
         */
        public static class DaysRangeBean {

            private int max;
            private int min;

            public int getMax() {
                return max;
            }

            public int getMin() {
                return min;
            }

            public void setMax(int max) {
                this.max = max;
            }

            public void setMin(int min) {
                this.min = min;
            }
        }

        /**
         * Pairs a numeric period with its display label; period defaults to 0 and label to null.
         */
        public static class PeriodsBean {

            private int period;
            private String label;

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

    /**
     * This StatusBean is its own nested type, distinct from the same-named classes in the other
     * response beans even though it has the same fields.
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

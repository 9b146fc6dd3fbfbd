/*
 * Holds a payment breakdown response: a status block plus one body of prices, quantities, channel
 * totals, tax, discount, other charges, balance and total, along with a list of per-tax lines. No
 * method here derives one amount from another, so each getter returns exactly what was last set.
 * Several setters come in int and float pairs that store into the same float field. Unset numbers
 * read 0 and unset strings and lists read null.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class PayemntInfoResponse {

    /**
     * A single object, not a list as in the package response, so there is one breakdown per
     * response.
     */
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

    @Override
    public String toString() {
        return "PayemntInfoResponse{" +
                "status=" + status +
                ", body=" + body +
                '}';
    }

    /**
     * Amounts are stored independently of each other: total_amt is not computed from price, tax,
     * discount or other_amt, so nothing checks that they add up.
     */
    public static class BodyBean {
        /**
         * float keeps about seven significant digits, so a value such as 0.1f is not stored
         * exactly, and sums of many amounts can drift in their last digits.
         */
        private float package_price;
        private float package_qty;
        private float channel_price;
        /**
         * Held as text, unlike package_qty, which is a float, so using it as a count needs
         * parsing.
         */
        private String channel_qty;
        private float total_fta_channels;
        private float total_paid_channels;
        private float total_channels;
        private float total_channel_price;
        /**
         * The only double among the amounts; all the other money fields are float.
         */
        private double tax;
        /**
         * Stored as text; its getter sits apart from the others, near the end of the class.
         */
        private String ncf;
        private float discount_amt;
        private float other_amt;
        private float balance_amt;
        private float total_amt;
        private String other_lbl;
        private String discount_lbl;
        private String tax_type;
        private String transactionid;
        private String currenttime;
        private String bussinessshare;

        public float getPackage_price() {
            return package_price;
        }

        public float getPackage_qty() {
            return package_qty;
        }

        public float getChannel_price() {
            return channel_price;
        }

        public String getChannel_qty() {
            return channel_qty;
        }

        public float getTotal_channels() {
            return total_channels;
        }

        public float getTotal_channel_price() {
            return total_channel_price;
        }

        public double getTax() {
            return tax;
        }

        public float getDiscount_amt() {
            return discount_amt;
        }

        public float getOther_amt() {
            return other_amt;
        }

        public float getBalance_amt() {
            return balance_amt;
        }

        public float getTotal_amt() {
            return total_amt;
        }

        public String getOther_lbl() {
            return other_lbl;
        }

        public String getDiscount_lbl() {
            return discount_lbl;
        }

        public String getTax_type() {
            return tax_type;
        }

        public String getTransactionid() {
            return transactionid;
        }

        public String getCurrenttime() {
            return currenttime;
        }

        public String getBussinessshare() {
            return bussinessshare;
        }

        public float getTotal_fta_channels() {
            return total_fta_channels;
        }

        public float getTotal_paid_channels() {
            return total_paid_channels;
        }

        public void setPackage_price(float package_price) {
            this.package_price = package_price;
        }

        /**
         * The float form of the package_qty setter; the int overload below stores into the same
         * field.
         */
        public void setPackage_qty(float package_qty) {
            this.package_qty = package_qty;
        }

        /**
         * The int argument widens to float, so setPackage_qty(3) stores 3.0f. Ints above
         * 16,777,216 cannot all be held exactly, and 16777217 becomes 16777216.0f.
         */
        public void setPackage_qty(int package_qty) {
            this.package_qty = package_qty;
        }

        public void setChannel_price(float channel_price) {
            this.channel_price = channel_price;
        }

        public void setChannel_qty(String channel_qty) {
            this.channel_qty = channel_qty;
        }

        /**
         * Same widening as the package_qty pair: the int and float setters both write the one
         * float field.
         */
        public void setTotal_channels(int total_channels) {
            this.total_channels = total_channels;
        }

        public void setTotal_channels(float total_channels) {
            this.total_channels = total_channels;
        }

        /**
         * The int overload widens to float, so setTotal_channel_price(150) stores 150.0f.
         */
        public void setTotal_channel_price(int total_channel_price) {
            this.total_channel_price = total_channel_price;
        }

        public void setTotal_channel_price(float total_channel_price) {
            this.total_channel_price = total_channel_price;
        }

        public void setTax(double tax) {
            this.tax = tax;
        }

        public void setNcf(String ncf) {
            this.ncf = ncf;
        }

        public void setDiscount_amt(float discount_amt) {
            this.discount_amt = discount_amt;
        }

        public void setOther_amt(float other_amt) {
            this.other_amt = other_amt;
        }

        public void setBalance_amt(float balance_amt) {
            this.balance_amt = balance_amt;
        }

        /**
         * Same widening rule: setTotal_amt(250) stores 250.0f.
         */
        public void setTotal_amt(int total_amt) {
            this.total_amt = total_amt;
        }

        public void setTotal_amt(float total_amt) {
            this.total_amt = total_amt;
        }

        public void setOther_lbl(String other_lbl) {
            this.other_lbl = other_lbl;
        }

        public void setDiscount_lbl(String discount_lbl) {
            this.discount_lbl = discount_lbl;
        }

        public void setTax_type(String tax_type) {
            this.tax_type = tax_type;
        }

        public void setTransactionid(String transactionid) {
            this.transactionid = transactionid;
        }

        public void setCurrenttime(String currenttime) {
            this.currenttime = currenttime;
        }

        public void setBussinessshare(String bussinessshare) {
            this.bussinessshare = bussinessshare;
        }

        public void setTotal_fta_channels(float total_fta_channels) {
            this.total_fta_channels = total_fta_channels;
        }

        public void setTotal_paid_channels(float total_paid_channels) {
            this.total_paid_channels = total_paid_channels;
        }

        public String getNcf() {
            return ncf;
        }

        @Override
        public String toString() {
            // The string includes tax_details, which is declared further down; in Java, field
            // order does not limit access from methods. TaxDetailsBean has no toString of its own,
            // so each of its elements prints as a class name followed by a hash code.
            return "BodyBean{" +
                    "package_price=" + package_price +
                    ", package_qty=" + package_qty +
                    ", channel_price=" + channel_price +
                    ", channel_qty='" + channel_qty + '\'' +
                    ", total_fta_channels=" + total_fta_channels +
                    ", total_paid_channels=" + total_paid_channels +
                    ", total_channels=" + total_channels +
                    ", total_channel_price=" + total_channel_price +
                    ", tax=" + tax +
                    ", ncf='" + ncf + '\'' +
                    ", discount_amt=" + discount_amt +
                    ", other_amt=" + other_amt +
                    ", balance_amt=" + balance_amt +
                    ", total_amt=" + total_amt +
                    ", other_lbl='" + other_lbl + '\'' +
                    ", discount_lbl='" + discount_lbl + '\'' +
                    ", tax_type='" + tax_type + '\'' +
                    ", transactionid='" + transactionid + '\'' +
                    ", currenttime='" + currenttime + '\'' +
                    ", bussinessshare='" + bussinessshare + '\'' +
                    ", tax_details=" + tax_details +
                    '}';
        }

        /**
         * The per-tax lines; this list is separate from the single tax value above, and nothing
         * ties the sum of the lines' amt values to tax.
         */
        private List<TaxDetailsBean> tax_details;

        public List<TaxDetailsBean> getTax_details() {
            return tax_details;
        }

        public void setTax_details(List<TaxDetailsBean> tax_details) {
            this.tax_details = tax_details;
        }

        /**
         * One tax line. amt is numeric, while percent stays text and must be parsed before use in
         * any calculation.
         */
        public static class TaxDetailsBean {
            private double amt;
            private String percent;
            private String title;

            public double getAmt() {
                return amt;
            }

            public String getPercent() {
                return percent;
            }

            public String getTitle() {
                return title;
            }

            public void setAmt(double amt) {
                this.amt = amt;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * It has the same shape as the status classes in the other responses, but it is a separate
     * nested type, so the classes cannot be passed in place of each other.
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
}

package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

/**
 * Price of the chosen channels and packages for a plan period, with the taxes, and what the
 * payment gateway needs: the transaction id, the customer's client id and the split of the
 * amount between the businesses (as a list and as JSON text).
 */
public class ServicePaymentInfoResponse extends FeedbackResponse {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * A numeric field the reply omits reads 0, so a missing quantity or price looks the same
         * as a zero one.
         */
        private int package_qty;
        private double package_price;
        private int channel_qty;
        private double channel_price;
        private double ncf;
        private List<TaxDetailsBean> tax_details;
        /**
         * total_amt is taken as sent. Nothing here checks it against the prices, ncf and taxes.
         */
        private double total_amt;
        private String transactionid;
        /**
         * currenttime stays text. Nothing here parses its format.
         */
        private String currenttime;
        private List<String> bussinessshare;
        private String bussinessshare_json;
        private CustDetailsBean cust_details;

        public int getPackage_qty() {
            return package_qty;
        }

        public double getPackage_price() {
            return package_price;
        }

        public int getChannel_qty() {
            return channel_qty;
        }

        public double getChannel_price() {
            return channel_price;
        }

        public double getNcf() {
            return ncf;
        }

        /**
         * The two taxes, in the order the summary shows them.
         */
        public List<TaxDetailsBean> getTax_details() {
            return tax_details;
        }

        public double getTotal_amt() {
            return total_amt;
        }

        public String getTransactionid() {
            return transactionid;
        }

        public String getCurrenttime() {
            return currenttime;
        }

        public List<String> getBussinessshare() {
            return bussinessshare;
        }

        public String getBussinessshare_json() {
            return bussinessshare_json;
        }

        public CustDetailsBean getCust_details() {
            return cust_details;
        }

        public static class TaxDetailsBean {

            /**
             * percent is text, so parse it before any arithmetic. For example, "18" and "18.0"
             * differ as strings.
             */
            private String percent;

            public String getPercent() {
                return percent;
            }
        }

        public static class CustDetailsBean {

            /**
             * cust_details is null when the reply omits it, and getCust_details().getClient_id()
             * then throws NullPointerException.
             */
            private String client_id;

            public String getClient_id() {
                return client_id;
            }
        }
    }
}

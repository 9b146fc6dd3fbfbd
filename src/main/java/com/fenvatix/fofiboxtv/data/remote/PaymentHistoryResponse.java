/*
 * Holds a payment-history response: a status block and a body with an order count and a list of
 * order rows. Each row keeps its order number, dates, amounts, transaction status and payment mode
 * as strings. The classes only store values. The count and the list are set separately, and
 * nothing keeps them consistent. toString prints the response, its status and its body, but the
 * rows print only as class name and hash code.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class PaymentHistoryResponse {

    /**
     * Error block of the response; getStatus() returns null if it was never set.
     */
    private StatusBean status;
    private BodyBean body;

    public StatusBean getStatus() {
        return status;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "PaymentHistoryResponse{" +
                "status=" + status +
                ", body=" + body +
                '}';
    }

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
     * total_orders and result are independent. For example, a count of 25 alongside a list of 10
     * rows is stored exactly as given, so paging logic should not assume that result.size() equals
     * total_orders.
     */
    public static class BodyBean {
        private int total_orders;
        private List<ResultBean> result;

        public int getTotal_orders() {
            return total_orders;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setTotal_orders(int total_orders) {
            this.total_orders = total_orders;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        @Override
        public String toString() {
            // ResultBean has no toString of its own, so each row inside the printed list appears
            // as a class name followed by a hash code.
            return "BodyBean{" +
                    "total_orders=" + total_orders +
                    ", result=" + result +
                    '}';
        }

        /**
         * All amounts are strings, so comparing them as text goes by character, not by value. For
         * example, "100".compareTo("20") is negative, so the amounts need parsing before any
         * sorting or summing.
         */
        public static class ResultBean {
            private String ordernumber;
            private String orderdate;
            private String totalamount;
            private String paidamount;
            private String taxamount;
            private String balanceamount;
            private String discountamount;
            /**
             * The transaction status is free text held as a String, so any check on it has to use
             * equals.
             */
            private String txnstatus;
            private String paymentmode;
            private String txndate;
            private String othercharges;

            public String getOrdernumber() {
                return ordernumber;
            }

            public String getOrderdate() {
                return orderdate;
            }

            public String getTotalamount() {
                return totalamount;
            }

            public String getPaidamount() {
                return paidamount;
            }

            public String getTaxamount() {
                return taxamount;
            }

            public String getBalanceamount() {
                return balanceamount;
            }

            public String getDiscountamount() {
                return discountamount;
            }

            public String getTxnstatus() {
                return txnstatus;
            }

            public String getPaymentmode() {
                return paymentmode;
            }

            public String getTxndate() {
                return txndate;
            }

            public String getOthercharges() {
                return othercharges;
            }

            public void setOrdernumber(String ordernumber) {
                this.ordernumber = ordernumber;
            }

            public void setOrderdate(String orderdate) {
                this.orderdate = orderdate;
            }

            public void setTotalamount(String totalamount) {
                this.totalamount = totalamount;
            }

            public void setPaidamount(String paidamount) {
                this.paidamount = paidamount;
            }

            public void setTaxamount(String taxamount) {
                this.taxamount = taxamount;
            }

            public void setBalanceamount(String balanceamount) {
                this.balanceamount = balanceamount;
            }

            public void setDiscountamount(String discountamount) {
                this.discountamount = discountamount;
            }

            public void setTxnstatus(String txnstatus) {
                this.txnstatus = txnstatus;
            }

            public void setPaymentmode(String paymentmode) {
                this.paymentmode = paymentmode;
            }

            public void setTxndate(String txndate) {
                this.txndate = txndate;
            }

            public void setOthercharges(String othercharges) {
                this.othercharges = othercharges;
            }
        }
    }
}

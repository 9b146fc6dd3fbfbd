/*
 * Collects the filters for a payment-history query: who is asking, an optional order number, a
 * transaction date range, an order date range and a payment mode. Every value is stored as given,
 * with no check that a from date comes before its till date or that the dates share one format.
 * Strings left unset stay null. toString lists every field.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class PaymentHistoryRequest {
    private String userid;
    private String username;
    /**
     * An int, so it cannot be left empty: an unset servid reads 0, the same as an explicit 0.
     */
    private int servid;
    private String ordernumber;
    /**
     * With txndatetill, this forms the transaction date range. It is separate from the order date
     * pair below, and each bound may be set or left null on its own.
     */
    private String txndatefrom;
    private String txndatetill;
    private String orderdatefrom;
    private String orderdatetill;
    private String paymentmode;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public int getServid() {
        return servid;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public String getTxndatefrom() {
        return txndatefrom;
    }

    public String getTxndatetill() {
        return txndatetill;
    }

    public String getOrderdatefrom() {
        return orderdatefrom;
    }

    public String getOrderdatetill() {
        return orderdatetill;
    }

    public String getPaymentmode() {
        return paymentmode;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setServid(int servid) {
        this.servid = servid;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public void setTxndatefrom(String txndatefrom) {
        this.txndatefrom = txndatefrom;
    }

    public void setTxndatetill(String txndatetill) {
        this.txndatetill = txndatetill;
    }

    public void setOrderdatefrom(String orderdatefrom) {
        this.orderdatefrom = orderdatefrom;
    }

    public void setOrderdatetill(String orderdatetill) {
        this.orderdatetill = orderdatetill;
    }

    public void setPaymentmode(String paymentmode) {
        this.paymentmode = paymentmode;
    }

    @Override
    public String toString() {
        return "PaymentHistoryRequest{" +
                "userid='" + userid + '\'' +
                ", username='" + username + '\'' +
                ", servid=" + servid +
                ", ordernumber='" + ordernumber + '\'' +
                ", txndatefrom='" + txndatefrom + '\'' +
                ", txndatetill='" + txndatetill + '\'' +
                ", orderdatefrom='" + orderdatefrom + '\'' +
                ", orderdatetill='" + orderdatetill + '\'' +
                ", paymentmode='" + paymentmode + '\'' +
                '}';
    }
}

/*
 * Collects the values for an order request after a payment: user, amount, payment and gateway
 * details, transaction ids and status, plan and price ids, and four lists of channel or package
 * identifiers. It is a plain holder with no logic. Getters return the stored values and setters
 * overwrite them, with no checks or conversions. The int fields start at 0, and the String and
 * List fields start at null until set.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class GenerateOrderRequestDataModel {

    private String username;
    private String userid;
    /**
     * The servid, cblextenperiod, planid and priceid fields are primitive ints, so each reads 0
     * until set, and a deliberate 0 cannot be told apart from an unset value.
     */
    private int servid;
    /**
     * The amount is kept as a String, so no numeric parsing or rounding happens in this class.
     */
    private String paidamount;
    private String paymentmode;
    private String gateway;
    private String gatewaytxnid;
    private String banktxnid;
    private String bankname;
    private String orderedbytype;
    private String txnstatus;
    private String transactionid;
    private String denominations;
    /**
     * The payrequest and payresponse fields, like denominations, are plain Strings here, so any
     * structured payload must already be flattened to text before it is set.
     */
    private String payrequest;
    private String payresponse;
    private int cblextenperiod;
    private String fofiboxid;
    private int planid;
    private int priceid;
    private String voipnumber;
    /**
     * These four lists are stored by reference. A caller that keeps its list after calling the
     * setter and then changes it also changes what this model holds.
     */
    private List<String> channelid;
    private List<String> packageid;
    private List<String> pkgcode;
    private List<String> lcochid;

    public String getBankname() {
        return bankname;
    }

    public String getBanktxnid() {
        return banktxnid;
    }

    public int getCblextenperiod() {
        return cblextenperiod;
    }

    /**
     * Returns the held list itself, not a copy, and null if setChannelid was never called.
     */
    public List<String> getChannelid() {
        return channelid;
    }

    public String getDenominations() {
        return denominations;
    }

    public String getFofiboxid() {
        return fofiboxid;
    }

    public String getGateway() {
        return gateway;
    }

    public String getGatewaytxnid() {
        return gatewaytxnid;
    }

    public List<String> getLcochid() {
        return lcochid;
    }

    public String getOrderedbytype() {
        return orderedbytype;
    }

    public List<String> getPackageid() {
        return packageid;
    }

    public String getPaidamount() {
        return paidamount;
    }

    public String getPaymentmode() {
        return paymentmode;
    }

    public String getPayrequest() {
        return payrequest;
    }

    public String getPayresponse() {
        return payresponse;
    }

    public List<String> getPkgcode() {
        return pkgcode;
    }

    public int getPlanid() {
        return planid;
    }

    public int getPriceid() {
        return priceid;
    }

    public int getServid() {
        return servid;
    }

    public String getTransactionid() {
        return transactionid;
    }

    public String getTxnstatus() {
        return txnstatus;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getVoipnumber() {
        return voipnumber;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setBanktxnid(String banktxnid) {
        this.banktxnid = banktxnid;
    }

    public void setCblextenperiod(int cblextenperiod) {
        this.cblextenperiod = cblextenperiod;
    }

    /**
     * Replaces the reference outright. Passing null clears the field, and no merge with an earlier
     * list takes place.
     */
    public void setChannelid(List<String> channelid) {
        this.channelid = channelid;
    }

    public void setDenominations(String denominations) {
        this.denominations = denominations;
    }

    public void setFofiboxid(String fofiboxid) {
        this.fofiboxid = fofiboxid;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setGatewaytxnid(String gatewaytxnid) {
        this.gatewaytxnid = gatewaytxnid;
    }

    public void setLcochid(List<String> lcochid) {
        this.lcochid = lcochid;
    }

    public void setOrderedbytype(String orderedbytype) {
        this.orderedbytype = orderedbytype;
    }

    public void setPackageid(List<String> packageid) {
        this.packageid = packageid;
    }

    public void setPaidamount(String paidamount) {
        this.paidamount = paidamount;
    }

    public void setPaymentmode(String paymentmode) {
        this.paymentmode = paymentmode;
    }

    public void setPayrequest(String payrequest) {
        this.payrequest = payrequest;
    }

    public void setPayresponse(String payresponse) {
        this.payresponse = payresponse;
    }

    public void setPkgcode(List<String> pkgcode) {
        this.pkgcode = pkgcode;
    }

    public void setPlanid(int planid) {
        this.planid = planid;
    }

    public void setPriceid(int priceid) {
        this.priceid = priceid;
    }

    public void setServid(int servid) {
        this.servid = servid;
    }

    public void setTransactionid(String transactionid) {
        this.transactionid = transactionid;
    }

    public void setTxnstatus(String txnstatus) {
        this.txnstatus = txnstatus;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVoipnumber(String voipnumber) {
        this.voipnumber = voipnumber;
    }

    @Override
    public String toString() {
        // The paidamount, denominations, payrequest and payresponse values are printed without
        // quotes, unlike the other Strings, so null and the text null look the same for those
        // four. The lists print through List.toString.
        return "GenerateOrderRequestDataModel{" +
                "username='" + username + '\'' +
                ", userid='" + userid + '\'' +
                ", servid=" + servid +
                ", paidamount=" + paidamount +
                ", paymentmode='" + paymentmode + '\'' +
                ", gateway='" + gateway + '\'' +
                ", gatewaytxnid='" + gatewaytxnid + '\'' +
                ", banktxnid='" + banktxnid + '\'' +
                ", bankname='" + bankname + '\'' +
                ", orderedbytype='" + orderedbytype + '\'' +
                ", txnstatus='" + txnstatus + '\'' +
                ", transactionid='" + transactionid + '\'' +
                ", denominations=" + denominations +
                ", payrequest=" + payrequest +
                ", payresponse=" + payresponse +
                ", cblextenperiod=" + cblextenperiod +
                ", fofiboxid='" + fofiboxid + '\'' +
                ", planid=" + planid +
                ", priceid=" + priceid +
                ", voipnumber='" + voipnumber + '\'' +
                ", channelid=" + channelid +
                ", packageid=" + packageid +
                ", pkgcode=" + pkgcode +
                ", lcochid=" + lcochid +
                '}';
    }

    public static class PayresponseBean {
    }

    public static class PayrequestBean {
    }

    public static class DenominationsBean {
    }
}

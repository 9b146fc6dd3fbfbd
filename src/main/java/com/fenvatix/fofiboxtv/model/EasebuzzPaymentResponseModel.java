/*
 * Holds the fields of a payment-gateway result as 41 text values, each with a plain getter and
 * setter and no other logic. Nothing is parsed, checked or derived: amounts, percentages, status
 * and the udf slots stay the strings they were set to, and every field is null until set. The
 * class has only the default constructor, no toString and no equals, and keeps no links between
 * fields.
 */
package com.fenvatix.fofiboxtv.model;

public class EasebuzzPaymentResponseModel {

    /**
     * The field name keeps its upper-case form and the accessors follow it as getPG_TYPE and
     * setPG_TYPE, so any code that matches on names must use this spelling.
     */
    private String PG_TYPE;
    private String addedon;
    /**
     * Amount is text, not a number; a value such as "100.00" must be parsed by the caller before
     * any arithmetic, and nothing here relates it to net_amount_debit.
     */
    private String amount;
    private String bank_ref_num;
    private String bankcode;
    private String cancellation_reason;
    private String cardCategory;
    private String card_type;
    private String cardnum;
    /**
     * Both percentages are text as well and are stored without range checks.
     */
    private String cash_back_percentage;
    private String deduction_percentage;
    /**
     * easepayid and txnid are separate fields; the class does not tie one to the other.
     */
    private String easepayid ;
    /**
     * error and error_Message are independent; setting one leaves the other as it was.
     */
    private String error ;

    private String email;
    private String error_Message ;
    private String firstname;
    private String furl;
    /**
     * hash and key are stored and returned unchanged; this class does not compute or verify them.
     */
    private String hash;
    private String issuing_bank;
    private String key;
    private String merchant_logo;
    private String mode;
    private String name_on_card;
    private String net_amount_debit;
    private String payment_source;
    private String phone;
    private String productinfo;
    /**
     * status is a plain string here, unlike the StatusBean objects with an int code used by other
     * responses; what its values mean is left to callers.
     */
    private String status;
    private String surl;
    private String txnid;

    /**
     * The ten udf slots are declared in the order 1, 10, then 2 to 9; each is an independent
     * string with its own getter and setter.
     */
    private String udf1;
    private String udf10;
    private String udf2;
    private String udf3;
    private String udf4;
    private String udf5;
    private String udf6;
    private String udf7;
    private String udf8;
    private String udf9;
    /**
     * unmappedstatus is kept apart from status and is not derived from it.
     */
    private String unmappedstatus;


    /**
     * Getters return the stored reference, which is null for any field never set, so callers must
     * check before use.
     */
    public String getAddedon() {
        return addedon;
    }

    public String getAmount() {
        return amount;
    }

    public String getBank_ref_num() {
        return bank_ref_num;
    }

    public String getBankcode() {
        return bankcode;
    }

    public String getCancellation_reason() {
        return cancellation_reason;
    }

    public String getCardCategory() {
        return cardCategory;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getCardnum() {
        return cardnum;
    }

    public String getCash_back_percentage() {
        return cash_back_percentage;
    }

    public String getDeduction_percentage() {
        return deduction_percentage;
    }

    public String getEasepayid() {
        return easepayid;
    }

    public String getEmail() {
        return email;
    }

    public String getError() {
        return error;
    }

    /**
     * The accessor keeps the field's mixed case as getError_Message.
     */
    public String getError_Message() {
        return error_Message;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getFurl() {
        return furl;
    }

    public String getHash() {
        return hash;
    }

    public String getIssuing_bank() {
        return issuing_bank;
    }

    public String getKey() {
        return key;
    }

    public String getMerchant_logo() {
        return merchant_logo;
    }

    public String getMode() {
        return mode;
    }

    public String getName_on_card() {
        return name_on_card;
    }

    /**
     * Returned as stored; it is not computed from amount or the percentages.
     */
    public String getNet_amount_debit() {
        return net_amount_debit;
    }

    public String getPG_TYPE() {
        return PG_TYPE;
    }

    public String getPayment_source() {
        return payment_source;
    }

    public String getPhone() {
        return phone;
    }

    public String getProductinfo() {
        return productinfo;
    }

    public String getStatus() {
        return status;
    }

    public String getSurl() {
        return surl;
    }

    public String getTxnid() {
        return txnid;
    }

    public String getUdf1() {
        return udf1;
    }

    public String getUdf10() {
        return udf10;
    }

    public String getUdf2() {
        return udf2;
    }

    public String getUdf3() {
        return udf3;
    }

    public String getUdf4() {
        return udf4;
    }

    /**
     * udf5 is returned as one raw string; this class does not split or parse it.
     */
    public String getUdf5() {
        return udf5;
    }

    public String getUdf6() {
        return udf6;
    }

    public String getUdf7() {
        return udf7;
    }

    public String getUdf8() {
        return udf8;
    }

    public String getUdf9() {
        return udf9;
    }

    public String getUnmappedstatus() {
        return unmappedstatus;
    }

    /**
     * Setters accept any value, including null, and overwrite without checks, so the last call for
     * a field wins.
     */
    public void setAddedon(String addedon) {
        this.addedon = addedon;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBank_ref_num(String bank_ref_num) {
        this.bank_ref_num = bank_ref_num;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public void setCancellation_reason(String cancellation_reason) {
        this.cancellation_reason = cancellation_reason;
    }

    public void setCardCategory(String cardCategory) {
        this.cardCategory = cardCategory;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public void setCardnum(String cardnum) {
        this.cardnum = cardnum;
    }

    public void setCash_back_percentage(String cash_back_percentage) {
        this.cash_back_percentage = cash_back_percentage;
    }

    public void setDeduction_percentage(String deduction_percentage) {
        this.deduction_percentage = deduction_percentage;
    }

    public void setEasepayid(String easepayid) {
        this.easepayid = easepayid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_Message(String error_Message) {
        this.error_Message = error_Message;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setFurl(String furl) {
        this.furl = furl;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setIssuing_bank(String issuing_bank) {
        this.issuing_bank = issuing_bank;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMerchant_logo(String merchant_logo) {
        this.merchant_logo = merchant_logo;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setName_on_card(String name_on_card) {
        this.name_on_card = name_on_card;
    }

    public void setNet_amount_debit(String net_amount_debit) {
        this.net_amount_debit = net_amount_debit;
    }

    /**
     * Pairs with getPG_TYPE above; both use the upper-case field name.
     */
    public void setPG_TYPE(String PG_TYPE) {
        this.PG_TYPE = PG_TYPE;
    }

    public void setPayment_source(String payment_source) {
        this.payment_source = payment_source;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProductinfo(String productinfo) {
        this.productinfo = productinfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSurl(String surl) {
        this.surl = surl;
    }

    public void setTxnid(String txnid) {
        this.txnid = txnid;
    }

    /**
     * Each udf setter writes only its own slot.
     */
    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public void setUdf10(String udf10) {
        this.udf10 = udf10;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }

    public void setUdf6(String udf6) {
        this.udf6 = udf6;
    }

    public void setUdf7(String udf7) {
        this.udf7 = udf7;
    }

    public void setUdf8(String udf8) {
        this.udf8 = udf8;
    }

    public void setUdf9(String udf9) {
        this.udf9 = udf9;
    }

    public void setUnmappedstatus(String unmappedstatus) {
        this.unmappedstatus = unmappedstatus;
    }

}

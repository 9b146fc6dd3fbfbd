// Stand-in for the payment gateway kit's MerchentPaymentInfoHandler (a billing service that can't be
// had here): what the kit's screens share about the payment under way, kept in the kit's preferences.
// The stand-in has no screens for choosing a payment option, card, bank or coupon, so those read
// empty; the payment mode is the one the caller asked for.
package com.easebuzz.payment.kit;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Each getter reads a string under a key of its own name from this private preferences file and
 * gives "" when the key was never written. Only the payment mode, last status and two boolean
 * flags are written here, so the other getters stay "" unless something else writes those keys.
 */
public class MerchentPaymentInfoHandler {

    private final SharedPreferences prefs;

    public MerchentPaymentInfoHandler(Context context) {
        prefs = context.getSharedPreferences("pwe_merchant_payment_info", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return prefs.getString(key, "");
    }

    void setPaymentMode(String paymentMode) {
        prefs.edit().putString("PaymentMode", paymentMode).apply();
    }

    public void setPweLastTransactionStatus(String status) {
        prefs.edit().putString("PweLastTransactionStatus", status).apply();
    }

    public void setIsTxnSessionExpire(boolean expired) {
        prefs.edit().putBoolean("IsTxnSessionExpire", expired).apply();
    }

    public void setAppSwipeFlag(boolean flag) {
        prefs.edit().putBoolean("AppSwipeFlag", flag).apply();
    }

    public String getPaymentMode() {
        return get("PaymentMode");
    }

    public String getSelectedCouponIdList() {
        return get("SelectedCouponIdList");
    }

    public String getMerchantAccessKey() {
        return get("MerchantAccessKey");
    }

    public String getSelectedPaymentOption() {
        return get("SelectedPaymentOption");
    }

    public String getSelectedBankName() {
        return get("SelectedBankName");
    }

    public String getSelectedCardNumber() {
        return get("SelectedCardNumber");
    }

    public String getSelectedNameOnCard() {
        return get("SelectedNameOnCard");
    }

    public String getSelectedCardType() {
        return get("SelectedCardType");
    }

    public String getSelectedExpDate() {
        return get("SelectedExpDate");
    }

    public String getNoCVVFlag() {
        return get("NoCVVFlag");
    }

    public String getSelectedSavedCardFlag() {
        return get("SelectedSavedCardFlag");
    }

    public String getSelectedCardID() {
        return get("SelectedCardID");
    }

    public String getSelectedSavedCardCvv() {
        return get("SelectedSavedCardCvv");
    }

    public String getSelectedOtherBankName() {
        return get("SelectedOtherBankName");
    }

    public String getSelectedCVVString() {
        return get("SelectedCVVString");
    }

    public String getSelectedEMIDict() {
        return get("SelectedEMIDict");
    }

    public String getSelectedbankCode() {
        return get("SelectedbankCode");
    }

    public String getAppliedDiscountCouponCode() {
        return get("AppliedDiscountCouponCode");
    }

    public String getPWEEnachAccountNumber() {
        return get("PWEEnachAccountNumber");
    }

    public String getPWEEnachAccountHolderName() {
        return get("PWEEnachAccountHolderName");
    }

    public String getPWEEnachAccountType() {
        return get("PWEEnachAccountType");
    }
}

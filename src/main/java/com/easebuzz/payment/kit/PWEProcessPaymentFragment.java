/*
 * Runs the payment submission step inside a WebView. When the view is created, the fragment copies
 * the shopper's chosen payment details from a MerchentPaymentInfoHandler into string fields,
 * clears cookies and loads a bundled HTML form. The page's script can read each value back through
 * the PwePayStatus JavaScript bridge, including the submit URL from getPweAction. It reports the
 * gateway's JSON reply through onResponse, which hands a success, failure or not-allowed result to
 * the host PWECouponsActivity on the UI thread. The static PWE_CURRENT_TRXN_STATUS is shared
 * state: it is set to pending on creation and completed on response, and it is mirrored into the
 * handler.
 */
package com.easebuzz.payment.kit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import datamodels.PWEStaticDataModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class PWEProcessPaymentFragment extends Fragment {

    private View processPaymentView;
    private MerchentPaymentInfoHandler paymentInfoHandler;
    private PWECouponsActivity couponsActivity;
    private WebView webviewProcessPayment;
    /**
     * Set when the WebView follows a link and cleared when the next page starts. If a finish event
     * arrives while it is still set, stoploader is skipped.
     */
    private boolean isRedirected;
    /**
     * These fields start empty, and no_cvv_flag starts as "off", until onCreateView overwrites
     * them with the handler's values. Bridge getters called earlier see these defaults.
     */
    private String selected_coupon_id_list = "";
    private String access_key = "";
    private String paymentoption = "";
    private String bankname = "";
    private String card_num = "";
    private String name_on_card = "";
    private String cardType = "";
    private String emi_dict = "";
    private String exp_date = "";
    private String otherbankname = "";
    private String userAgent = "";
    private String device = "";
    private String no_cvv_flag = "off";
    private String cvv_string = "";
    private String coupon_code = "";
    private String bank_code = "";
    private String save_card_flag = "";
    private String card_id = "";
    private String saved_card_cvv = "";
    private String pwe_action = "";
    private String enachActNo = "";
    private String enachActHolder = "";
    private String enachActType = "";
    /**
     * Holds the bundle given to onCreateView. When it is non-null, initViews restores the
     * WebView's saved state instead of reloading the form.
     */
    private Bundle instance_state=null;

    /**
     * Reads the asset line by line and joins the lines with no separator, so the line breaks of
     * the HTML are dropped. On an IOException it returns whatever was read so far, which may be
     * empty.
     */
    private String getAutoSubmitFormFromAssets(){
        String str="";
        try {
            InputStream is = getActivity().getAssets().open("pwe-auto-submit.html");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while((line = reader.readLine()) != null){
                str+=line;
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Needs processPaymentView inflated and paymentInfoHandler set, which onCreateView does before
     * calling this.
     */
    private void initViews() {
        webviewProcessPayment = processPaymentView.findViewById(R.id.webview_process_payment);
        WebSettings webSettings = webviewProcessPayment.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // The client and the bridge are installed before any content loads. This lets the first
        // load be tracked, and lets the page script find the object under the name PwePayStatus.
        PWEWebViewClient webViewClient = new PWEWebViewClient();
        webviewProcessPayment.setWebViewClient(webViewClient);
        PWEPaymentStatus paymentStatus = new PWEPaymentStatus();
        webviewProcessPayment.addJavascriptInterface(paymentStatus, "PwePayStatus");
        // Only the exact mode "test" picks the test base URL; any other value picks the live one.
        // Either way the path /webservice/submitInitiatePayment is appended.
        if(paymentInfoHandler.getPaymentMode().equals("test")) {
            pwe_action = "" + PWEStaticDataModel.REST_BASE_URL_TEST + "/webservice/submitInitiatePayment";
        }else{
            pwe_action = "" + PWEStaticDataModel.REST_BASE_URL + "/webservice/submitInitiatePayment";
        }
        // The asset is read even when state is restored, but the HTML is only used on a fresh
        // load.
        String finalHtml = getAutoSubmitFormFromAssets();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // On recreation the saved history is restored, so the form is not submitted a second time
        // by reloading it.
        if(instance_state!=null){
            webviewProcessPayment.restoreState(instance_state);
        }else{
            webviewProcessPayment.loadData(finalHtml, "text/html", "UTF-8");
        }
    }

    private class PWEWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!isRedirected) {
                stoploader();
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (isRedirected) {
                isRedirected = false;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            isRedirected = true;
            return false;
        }
    }

    /**
     * Exposed to page JavaScript by addJavascriptInterface. Each getter returns the snapshot taken
     * in onCreateView. These methods are called on a WebView background thread, not the UI thread.
     */
    public class PWEPaymentStatus {

        @JavascriptInterface
        public String getSelectedCouponFromApp() {
            // Concatenating with "" turns a null list into the text "null" instead of returning
            // null.
            return "" + selected_coupon_id_list;
        }

        @JavascriptInterface
        public String getAccessKeyFromApp() {
            return access_key;
        }

        @JavascriptInterface
        public String getPaymentOptionFromApp() {
            return paymentoption;
        }

        @JavascriptInterface
        public String getisMobileFromApp() {
            // Returns the constant "1" regardless of any state.
            return "1";
        }

        @JavascriptInterface
        public String getBankNameFromApp() {
            return bankname;
        }

        @JavascriptInterface
        public String getCardNumFromApp() {
            return card_num;
        }

        @JavascriptInterface
        public String getNameOnCardFromApp() {
            return name_on_card;
        }

        @JavascriptInterface
        public String getCardTypeFromApp() {
            return cardType;
        }

        @JavascriptInterface
        public String getExpDateFromApp() {
            return exp_date;
        }

        @JavascriptInterface
        public String getOtherBankNameFromApp() {
            return otherbankname;
        }

        @JavascriptInterface
        public String getUserAgentFromApp() {
            return userAgent;
        }

        @JavascriptInterface
        public String getDeviceFromApp() {
            return device;
        }

        @JavascriptInterface
        public String getCheckBoxDebitFromAPP() {
            return no_cvv_flag;
        }

        @JavascriptInterface
        public String getCVVFromApp() {
            return cvv_string;
        }

        @JavascriptInterface
        public String getEMIDictFromApp() {
            return emi_dict;
        }

        @JavascriptInterface
        public String getDiscountCodeFromApp() {
            return coupon_code;
        }

        @JavascriptInterface
        public String getBankCodeFromApp() {
            return bank_code;
        }

        /**
         * Returns the full endpoint built in initViews from the payment mode.
         */
        @JavascriptInterface
        public String getPweAction() {
            return pwe_action;
        }

        @JavascriptInterface
        public String getCheckBoxCardDetailFromApp() {
            return save_card_flag;
        }

        @JavascriptInterface
        public String getSavedCardIdFromApp() {
            return card_id;
        }

        @JavascriptInterface
        public String getSavedCardCVVFromApp() {
            return saved_card_cvv;
        }

        @JavascriptInterface
        public String getEnachActNoFromApp() {
            return enachActNo;
        }

        @JavascriptInterface
        public String getEnachActHolderNameFromApp() {
            return enachActHolder;
        }

        @JavascriptInterface
        public String getEnachActTypeFromApp() {
            return enachActType;
        }

        /**
         * The status is marked completed before parsing, so even a reply that fails to parse
         * counts as completed. If "flag" is missing, the JSONException is caught and the activity
         * gets nothing.
         */
        @JavascriptInterface
        public void onResponse(final String response) {

            PWEStaticHelper.PWE_CURRENT_TRXN_STATUS="completed";
            paymentInfoHandler.setPweLastTransactionStatus(PWEStaticHelper.PWE_CURRENT_TRXN_STATUS);
            try {
                final JSONObject json = new JSONObject(response);
                final String flag = json.getString("flag");
                // The work is posted to the UI thread because bridge calls arrive on a background
                // thread, and the activity's response methods run from here.
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        // A flag of "1" means an error reply. It needs error_status; a
                        // "cardvalidation" error sends nothing to the merchant, so the page can
                        // let the user correct the card. Any other error sends msg and msg_desc,
                        // or their defaults, as trxn_not_allowed.
                        if (flag.equals("1")) {

                            try {
                                String error_status = json.getString("error_status");
                                String msg = json.optString("msg", "Transaction failed");
                                String msg_desc = json.optString("msg_desc", PWEStaticDataModel.ERROR_DESC_STR);
                                if (!error_status.equals("cardvalidation")) {
                                    couponsActivity.sendFailedResponseMerchant(msg,msg_desc,"trxn_not_allowed");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } else {

                            // A missing status leaves "" and falls to the failure branch. For
                            // example, {"flag":"0","status":"failure"} gives payment_failed with
                            // RESULT_CANCELED, and only "success" gives RESULT_OK.
                            String txn_status = "";
                            try {
                                txn_status = json.getString("status");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (txn_status.equals("success")) {
                                couponsActivity.sendResponseToMerchant("payment_successfull", response, Activity.RESULT_OK);

                            } else {
                                couponsActivity.sendResponseToMerchant("payment_failed", response, Activity.RESULT_CANCELED);
                            }
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept so initViews can decide between restoring state and loading the form.
        instance_state=savedInstanceState;
        super.onCreate(instance_state);
        paymentInfoHandler = new MerchentPaymentInfoHandler(getActivity());
        FragmentActivity hostActivity = getActivity();
        if (hostActivity instanceof PWECouponsActivity) {
            couponsActivity = (PWECouponsActivity) hostActivity;
        }
        // Each new view resets the shared status to pending and clears the session-expired mark
        // before any payment data is read.
        PWEStaticHelper.PWE_CURRENT_TRXN_STATUS="pending";
        paymentInfoHandler.setPweLastTransactionStatus(PWEStaticHelper.PWE_CURRENT_TRXN_STATUS);
        paymentInfoHandler.setIsTxnSessionExpire(false);
        selected_coupon_id_list = paymentInfoHandler.getSelectedCouponIdList();
        access_key = paymentInfoHandler.getMerchantAccessKey();
        paymentoption = paymentInfoHandler.getSelectedPaymentOption();
        bankname = paymentInfoHandler.getSelectedBankName();
        // The user agent and device values are fixed literals, not read from the handler.
        userAgent = "" + "userAgent";
        device = "" + "device";
        // Card, bank, EMI, coupon and e-NACH values are copied once here. Later changes in the
        // handler are not seen by the bridge until the view is recreated.
        card_num = paymentInfoHandler.getSelectedCardNumber();
        name_on_card = paymentInfoHandler.getSelectedNameOnCard();
        cardType = paymentInfoHandler.getSelectedCardType();
        exp_date = paymentInfoHandler.getSelectedExpDate();
        no_cvv_flag = paymentInfoHandler.getNoCVVFlag();
        save_card_flag = paymentInfoHandler.getSelectedSavedCardFlag();
        card_id = paymentInfoHandler.getSelectedCardID();
        saved_card_cvv = paymentInfoHandler.getSelectedSavedCardCvv();
        otherbankname = paymentInfoHandler.getSelectedOtherBankName();
        cvv_string = paymentInfoHandler.getSelectedCVVString();
        emi_dict = paymentInfoHandler.getSelectedEMIDict();
        bank_code = paymentInfoHandler.getSelectedbankCode();
        coupon_code = paymentInfoHandler.getAppliedDiscountCouponCode();
        enachActNo = paymentInfoHandler.getPWEEnachAccountNumber();
        enachActHolder = paymentInfoHandler.getPWEEnachAccountHolderName();
        enachActType = paymentInfoHandler.getPWEEnachAccountType();
        // Cookies are cleared before the form loads, so the page does not carry cookies from
        // earlier sessions.
        removeCookies();
        // Inflation has to come before initViews, which looks up the WebView inside this view.
        processPaymentView = inflater.inflate(
                R.layout.fragment_pwe_process_payment, container, false);
        initViews();
        return processPaymentView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        // Writes the current static status back into the handler, so it holds pending or completed
        // when the fragment leaves the foreground.
        paymentInfoHandler.setPweLastTransactionStatus(PWEStaticHelper.PWE_CURRENT_TRXN_STATUS);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Sets the app swipe flag every time the fragment resumes.
        paymentInfoHandler.setAppSwipeFlag(true);
        super.onResume();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the WebView's history in outState for onCreateView to restore. It relies on
        // initViews having created the WebView.
        webviewProcessPayment.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Invoked by PWEWebViewClient.onPageFinished once a load finishes with no redirect pending.
     */
    public void stoploader() {
    }

    public void removeCookies() {
        // CookieManager is process-wide, so this clears cookies for every WebView in the app, not
        // just this one.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }
}

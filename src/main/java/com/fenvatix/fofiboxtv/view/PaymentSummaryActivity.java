/*
 * Shows an itemised price quote for the user's channel and package selection and takes it through
 * an online card, net-banking or IMPS payment. On creation it asks the server for a background
 * image and for the allowed extension periods. The period reply fills the spinner and the day
 * bounds, then starts a last-subscription lookup whose reply runs mainAction to request the quote.
 * Each successful quote reply (request code 1029) stores the total, transaction id, client id and
 * split data that a later payment tap relies on, so paying goes ahead only once a positive total
 * has arrived. Tapping a payment tile hashes the request with SHA-512 and launches the payment kit
 * activity, whose result is reported back to the server as a success or failed order, or else the
 * transaction is killed and a new quote is fetched.
 */
package com.fenvatix.fofiboxtv.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easebuzz.payment.kit.PWECouponsActivity;
import com.fenvatix.fofiboxtv.AppManager;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.LogUtil;
import com.fenvatix.fofiboxtv.common.MinMaxFilter;
import com.fenvatix.fofiboxtv.common.ToastUtil;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.GenerateOrderModel;
import com.fenvatix.fofiboxtv.data.remote.GenerateOrderRequestDataModel;
import com.fenvatix.fofiboxtv.data.remote.IptvLastSubscribedRequest;
import com.fenvatix.fofiboxtv.data.remote.IptvLastSubscribedResponse;
import com.fenvatix.fofiboxtv.data.remote.KillTransactionIdRequest;
import com.fenvatix.fofiboxtv.data.remote.KillTransactionResponse;
import com.fenvatix.fofiboxtv.data.remote.PaymentInfoRequest;
import com.fenvatix.fofiboxtv.data.remote.PlanExtensionPeriodRequest;
import com.fenvatix.fofiboxtv.data.remote.PlanExtensionPeriodResponse;
import com.fenvatix.fofiboxtv.data.remote.Servermanager;
import com.fenvatix.fofiboxtv.data.remote.ServicePaymentInfoRequest;
import com.fenvatix.fofiboxtv.data.remote.ServicePaymentInfoResponse;
import com.fenvatix.fofiboxtv.data.remote.ottscreenbgResponse;
import com.fenvatix.fofiboxtv.data.remote.ottscreenbgsRequest;
import com.fenvatix.fofiboxtv.model.EasebuzzPaymentResponseModel;
import com.fenvatix.fofiboxtv.model.User;
import com.fenvatix.fofiboxtv.ui.CustomDailogs;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as click listener for its tiles and as the Servermanager response handler, so every
 * server reply lands in requestFinished or requestFailed and is told apart only by the numeric
 * request code given when the call was made.
 */
public class PaymentSummaryActivity extends AppCompatActivity implements View.OnClickListener, Servermanager.ServerResponseHandler {
    /**
     * Made visible when a quote, order or payment starts; the background, quote, period and kill
     * replies hide it again, while the 5017 and 1035 replies leave it as it is.
     */
    View progressView;
    /**
     * Comes from the latest successful 1029 quote reply; it is the id put into the hash, the
     * payment intent, the order report and the kill request, so a new quote replaces it.
     */
    private String transactionId;
    TextView debitText, creditText, netText, impsText;
    RelativeLayout debitCardLayout, creditCardLayout, netBankLayout, impsLayout;
    TextView chnlQuantityText, pkgQuantityText, pkgPriceText, chnlPriceText;
    TextView cgstValueText, sgstValueText, ncfValueText, grandTotalText, selectedDaysText;
    TextView pkgSelText, chnlSelText, totalSelText, quantityText, priceText, ncfText, cgstText, sgstText, grandText, chooseText, chnlListText, pkgListText,minDaysText,maxDaysText;
    ImageView backgroundImage;
    EditText enterDaysInput;
    RelativeLayout daysLayout, headerLayout,payLayout,payLayout1;
    /**
     * String forms of the last quoted channel and package prices, passed on to
     * SelectedChannelActivity; both stay null until a quote arrives.
     */
    String channelPriceValue, packagePriceValue;
    float totalAmountValue;
    Spinner planSpinner;
    TextView selSubheadText,subDaysText;
    /**
     * Bounds from the plan-extension reply (1030), used to build the day-entry filter; they are 0
     * until that reply is handled.
     */
    int minDays, maxDays;
    /**
     * Read from the launching intent; the shown code compares it with "subpayment", "chnlpayment"
     * and "pkgpayment" to choose which id lists are quoted and ordered.
     */
    private String fromclass;
    private String cardType;
    private String mode;
    private String strPayment;
    private List<String> mprod;
    /**
     * The last three lists are created empty in init and act as the final fallback of
     * requestPaymentInfo1.
     */
    private ArrayList<String> locid, selectedChannels, selectedPackageIds, packageCodes;
    SessionManager sessionManager;
    Servermanager serverManager;
    private String postvalues;
    /**
     * generate_tmp holds the payment request JSON built in easebuzzIntegration and is sent as
     * payrequest with the order; clientId comes from the quote reply's customer details and goes
     * into the hash as udf4.
     */
    private String generate_tmp,userId, userName, clientId;
    private String EASE_BUZZ_KEY = "YOUR_MELLALIX_KEY";
    /**
     * defultValue is the period in days currently chosen, from typed text, spinner or intent;
     * defultValue1 is the first period offered by the 1030 reply and serves as the fallback when
     * defultValue is null.
     */
    private String defultValue, defultValue1;
    private String currentDate;
    private String PRUDUCT_INFO_VALUE = "cabletv";
    String logTag = "EasebuzzTAG";
    private String serviceUserName;
    private String serviceId;
    /**
     * Total from the last successful quote, kept as text; paynow requires it to parse to a value
     * above zero before any payment starts.
     */
    private String totalAmount;
    /**
     * Only used inside the hash input; it is not put into the intent or the request JSON.
     */
    private static final String EASE_BUZZ_SALT = "YOUR_MELLALIX_SALT";
    /**
     * These constants are compared in onClick to record the chosen payment type.
     */
    private static final String IMPS = "IMPS";
    private static final String CC = "CC";
    private static final String CARD = "card";
    private static final String NET_BANKING = "NetBanking";
    private static final String DC = "DC";
    private static final String NB = "NB";
    /**
     * JSON rebuilt from the launch intent's extras; onActivityResult only parses it again for
     * logging.
     */
    private String requestValues_Json;
    /**
     * Split-payment JSON string from the quote reply; it is passed to the payment kit as
     * split_payments and is null until a quote arrives.
     */
    private String splitvalue;

    /**
     * Resets the quote rows to placeholders; run during init, after an order reply and when a
     * quote request returns an error code.
     */
    private void clearTextViews() {
        pkgQuantityText.setText("-");
        pkgPriceText.setText("-");
        chnlQuantityText.setText("-");
        chnlPriceText.setText("");
        ncfValueText.setText("-");
        sgstValueText.setText("-");
        cgstValueText.setText("-");
        grandTotalText.setText("-");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_page);
        // init must follow setContentView, because every findViewById call in it needs the
        // inflated payment_page layout.
        init();
    }

    /**
     * Builds the signed payment request from the state left by the last quote (transactionId,
     * totalAmount, clientId, splitvalue) and the current period, launches the payment kit, and
     * keeps a JSON copy in generate_tmp for the later order report. Called only from paynow, after
     * the total has been checked.
     */
    private void easebuzzIntegration() {
        String udf5Values;

        User user = sessionManager.GetUser();
        String s_EMail;
        String s_Phone;

        // Both "null" text and an empty value count as no email; either one falls back to the
        // fixed support address.
        if (!user.getEmail().equals("null") && !user.getEmail().equals("")){
            s_EMail = user.getEmail();
        }else {
            s_EMail = "support@example.com";
        }

        // Only the literal text "null" is replaced by the fixed number; an empty mobile value is
        // passed through unchanged.
        if (user.getMobile().equals("null")){
            s_Phone = "1234567890";
        }else {
            s_Phone = user.getMobile();
        }

        Log.d(logTag, "easebuzzIntegration: " + totalAmount);
        // The payment kit receives the amount as a Double, and the same Double is written into the
        // hash, so a total such as 250.5 appears as 250.5 in both places.
        Double dTotalPayAmount = Double.parseDouble(totalAmount);
        Log.d(logTag, "easebuzzIntegration: " + dTotalPayAmount);
        // The Base64 udf5 payload goes only into the request JSON below and the log; the launch
        // intent sends an empty udf5, and the hash carries an empty udf5 field to match.
        udf5Values = formUdf5JSON();
        // Null until a quote reply has set splitvalue.
        String splitPayments = this.splitvalue;

        // Hash input for the payment request, ending with the salt and the key
        String hashString = EASE_BUZZ_KEY +"|"+ transactionId +"|"+ dTotalPayAmount +"|"+
                PRUDUCT_INFO_VALUE +"|"+ userName +"|"+ s_EMail +"|"
                + defultValue +"|"+ userId +"|"+ "tvapp" +"|"+ clientId +"|"
                + "" +"|"+ "" +"|"+ "" +"|"+ "" +"|"+ "" +"|"+ ""
                + "|" + EASE_BUZZ_SALT  +"|"+ EASE_BUZZ_KEY;

        // If SHA-512 is not available the exception is only printed and the empty hash is still
        // sent.
        String hashValue = "";
        try{
            hashValue = get_SHA_512_SecurePassword(hashString);
            LogUtil.Logs(logTag, "onClick: " + hashValue);
        }catch(NoSuchAlgorithmException e){
            e.printStackTrace();
        }
        // The extras below must carry the same values, in the same fields, as the hash input
        // above, otherwise the hash no longer matches the request it signs.
        Intent hashCalIntent = new Intent(PaymentSummaryActivity.this, PWECouponsActivity.class);

        hashCalIntent.putExtra("txnid", transactionId);
        hashCalIntent.putExtra("amount", dTotalPayAmount);
        hashCalIntent.putExtra("productinfo", PRUDUCT_INFO_VALUE);
        hashCalIntent.putExtra("firstname", userName);
        hashCalIntent.putExtra("email", s_EMail);
        hashCalIntent.putExtra("phone", s_Phone);
        hashCalIntent.putExtra("key", EASE_BUZZ_KEY);
        hashCalIntent.putExtra("udf1", defultValue);
        hashCalIntent.putExtra("udf2", userId);
        hashCalIntent.putExtra("udf3", "tvapp");
        hashCalIntent.putExtra("udf4", clientId);
        hashCalIntent.putExtra("udf5", "");
        hashCalIntent.putExtra("address1", "");
        hashCalIntent.putExtra("address2", "");
        hashCalIntent.putExtra("city", "");
        hashCalIntent.putExtra("state", "");
        hashCalIntent.putExtra("country", "India");
        hashCalIntent.putExtra("zipcode", "");
        hashCalIntent.putExtra("hash", hashValue);
        hashCalIntent.putExtra("unique_id", "");
        hashCalIntent.putExtra("pay_mode", "production");
        hashCalIntent.putExtra("split_payments", splitPayments);

        LogUtil.Logs("udf5modelvalues","udf5modelvalues"+ transactionId+ dTotalPayAmount+PRUDUCT_INFO_VALUE+ userName+ s_EMail+ s_Phone+ EASE_BUZZ_KEY+ "1"+
                userId+"tvapp"+ clientId+udf5Values+"India"+hashValue+splitPayments);
        // Request code 100 starts the payment kit screen, whose outcome arrives in
        // onActivityResult. Starting it does not block, so the JSON below is built before that
        // callback can run, and generate_tmp is ready when the order report needs it.
        startActivityForResult(hashCalIntent, 100);

        // Reads the extras back out of the same intent, so requestValues_Json mirrors exactly what
        // the payment kit was given.
        requestValues_Json = makeJsonForNetBanking(hashCalIntent);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("txnid", transactionId);
            // Unlike the intent, this key keeps the quote's original text; a text total such as
            // "250" stays "250" here while the intent and hash carry 250.0.
            jsonObject.put("amount", totalAmount);
            jsonObject.put("productinfo", PRUDUCT_INFO_VALUE);
            jsonObject.put("firstname", userName);
            jsonObject.put("email", s_EMail);
            jsonObject.put("phone", s_Phone);
            jsonObject.put("key", EASE_BUZZ_KEY);
            jsonObject.put("udf1", defultValue);
            jsonObject.put("udf2", userId);
            jsonObject.put("udf3", "tvapp");
            jsonObject.put("udf4", clientId);
            // Here udf5 is the Base64 payload from formUdf5JSON, not the empty value sent in the
            // intent.
            jsonObject.put("udf5", udf5Values);
            jsonObject.put("address1", "");
            jsonObject.put("address2", "");
            jsonObject.put("city", "");
            jsonObject.put("state", "");
            jsonObject.put("country", "India");
            jsonObject.put("zipcode", "");
            jsonObject.put("hash", hashValue);
            jsonObject.put("unique_id", "");
            jsonObject.put("pay_mode", "production");
            jsonObject.put("split_payments", splitPayments);

            // request data sent along with the generated order
            generate_tmp = jsonObject.toString();
            LogUtil.Logs("generate_jsonObj","generate_jsonObj"+generate_tmp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Packs the box, plan, price, period, service and channel/package selections into JSON and
     * returns it Base64 encoded with NO_WRAP, so the result has no line breaks; it returns null if
     * a JSONException occurs.
     */
    private String formUdf5JSON() {
        String str_tmp;
        JSONObject jsonObject = new JSONObject();

        // Both the packageid array here and the pkgcode array below are built from the
        // package-code list, while channelid and lcochid come from separate channel lists.
        JSONArray jsonArray1 = new JSONArray(AppManager.getPayChannelBean());
        JSONArray jsonArray2 = new JSONArray(AppManager.getPayPackageCodeBean());


        JSONArray lcochArray=new JSONArray(AppManager.getPayChannelCodeBean());
        JSONArray pkgCodeArray=new JSONArray(AppManager.getPayPackageCodeBean());


        try{
            jsonObject.put("fofiboxid", sessionManager.getKeyBoxid());
            jsonObject.put("voipnumber", "");
            jsonObject.put("planid", sessionManager.getKeyPlanid());
            jsonObject.put("priceid", sessionManager.getKeyPriceid());
            // Carries the period currently chosen, e.g. "30" for a 30-day extension.
            jsonObject.put("cblextenperiod", defultValue);
            jsonObject.put("servid", serviceId);
            jsonObject.put("planname", "OTT");
            jsonObject.put("channelid", jsonArray1);
            jsonObject.put("packageid", jsonArray2);
            jsonObject.put("lcochid", lcochArray);
            jsonObject.put("pkgcode", pkgCodeArray);
            jsonObject.put("loginuname", userName);
            jsonObject.put("trialdays", "0");


            str_tmp = jsonObject.toString();
            Log.i(logTag, "formUdf5JSON: str_tmp=="+str_tmp);

            // getBytes uses the platform default charset before encoding.
            return Base64.encodeToString(str_tmp.getBytes(), Base64.NO_WRAP);
        }catch (JSONException e){
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Requests the image background for the payment display area; the reply comes back as request
     * code 1001 and is drawn into backgroundImage by Glide.
     */
    private void getBgRequest() {
        serverManager = new Servermanager(this);
        ottscreenbgsRequest ottscreenbgsRequest = new ottscreenbgsRequest();
        ottscreenbgsRequest.setBgclient("fofi");
        ottscreenbgsRequest.setSrctype("image");
        ottscreenbgsRequest.setDisplayarea("payment");
        Log.d("ott screen bg ", "initViews: " + ottscreenbgsRequest);
        serverManager.GETOTTBG(1001, ottscreenbgsRequest);
    }

    /**
     * Requests the extension periods and day range for the box in the session; the 1030 reply
     * fills the spinner, sets the bounds and continues the start-up chain through iptvSub.
     */
    private void getPlanDetails() {
        serverManager = new Servermanager(this);
        PlanExtensionPeriodRequest planExtensionPeriodRequest = new PlanExtensionPeriodRequest();
        planExtensionPeriodRequest.setUserid(sessionManager.GetUser().getUserid());
        planExtensionPeriodRequest.setItemid(sessionManager.getKeyBoxid());
        planExtensionPeriodRequest.setServkey("cabletv");
        LogUtil.Logs("planextension", "planextension" + planExtensionPeriodRequest.toString());
        serverManager.PLANEXTENSTIONPERIOD(planExtensionPeriodRequest, 1030);

    }

    /**
     * Binds the views, applies font size and package visibility from the session, wires listeners,
     * reads the user and service details and starts the background and plan requests. The NewApi
     * suppression covers setTextAppearance(int), which needs API 23.
     */
    @SuppressLint("NewApi")
    private void init() {
        pkgQuantityText = findViewById(R.id.pkg_quantity);
        chnlQuantityText = findViewById(R.id.chnl_quantity);
        pkgPriceText = findViewById(R.id.pkg_price);
        chnlPriceText = findViewById(R.id.chnl_price);
        ncfValueText = findViewById(R.id.ncf_value);
        sgstValueText = findViewById(R.id.sgst_value);
        cgstValueText = findViewById(R.id.cgst_value);
        grandTotalText = findViewById(R.id.grand_total);
        debitCardLayout = findViewById(R.id.debitcard);
        creditCardLayout = findViewById(R.id.creditcard);
        netBankLayout = findViewById(R.id.netbank);
        impsLayout = findViewById(R.id.imps);
        debitText = findViewById(R.id.debit_text);
        creditText = findViewById(R.id.credit_text);
        netText = findViewById(R.id.net_text);
        impsText = findViewById(R.id.imps_text);
        pkgSelText = findViewById(R.id.pkg_sel);
        chnlSelText = findViewById(R.id.chnl_sel);
        totalSelText = findViewById(R.id.totsel_text);
        quantityText = findViewById(R.id.qunt_text);
        priceText = findViewById(R.id.price_text);
        ncfText = findViewById(R.id.ncf_text);
        cgstText = findViewById(R.id.cgst_text);
        sgstText = findViewById(R.id.sgst_text);
        grandText = findViewById(R.id.grand_text);
        selectedDaysText = findViewById(R.id.selected_days);
        chooseText = findViewById(R.id.choose_text);
        enterDaysInput = findViewById(R.id.enter_days);
        chnlListText = findViewById(R.id.chnl_list);
        pkgListText = findViewById(R.id.pkg_list);
        daysLayout = findViewById(R.id.layout4);
        minDaysText = findViewById(R.id.min_days);
        maxDaysText = findViewById(R.id.max_days);
        payLayout = findViewById(R.id.pay_rl);
        payLayout1 = findViewById(R.id.pay_rl1);
        selSubheadText=findViewById(R.id.sel_subhead);
        subDaysText=findViewById(R.id.sub_days);
        planSpinner = findViewById(R.id.autoCompleteTextView1);
        headerLayout = findViewById(R.id.layout3);
        progressView = findViewById(R.id.playback_progress);
        backgroundImage = findViewById(R.id.payment_bg);
        // Both managers must exist before the session checks below and before the text watcher can
        // fire.
        sessionManager = new SessionManager(PaymentSummaryActivity.this);
        serverManager = new Servermanager(PaymentSummaryActivity.this);

        // Only the values "small", "normal" and "high" change the text styles; a null or any other
        // value keeps the styles from the layout.
        if (sessionManager.getFontSize() != null) {
            if (sessionManager.getFontSize().equals("small")) {
                pkgQuantityText.setTextAppearance(R.style.FontSizeSmall);
                chnlQuantityText.setTextAppearance(R.style.FontSizeSmall);
                pkgPriceText.setTextAppearance(R.style.FontSizeSmall);
                chnlPriceText.setTextAppearance(R.style.FontSizeSmall);
                ncfValueText.setTextAppearance(R.style.FontSizeSmall);
                sgstValueText.setTextAppearance(R.style.FontSizeSmall);
                cgstValueText.setTextAppearance(R.style.FontSizeSmall);
                grandTotalText.setTextAppearance(R.style.FontSizeSmall);
                debitText.setTextAppearance(R.style.FontSizeSmall);
                creditText.setTextAppearance(R.style.FontSizeSmall);
                netText.setTextAppearance(R.style.FontSizeSmall);
                impsText.setTextAppearance(R.style.FontSizeSmall);
                selectedDaysText.setTextAppearance(R.style.FontSizeSmall);
                pkgSelText.setTextAppearance(R.style.FontSizeSmall);
                chnlSelText.setTextAppearance(R.style.FontSizeSmall);
                totalSelText.setTextAppearance(R.style.FontSizeSmall);
                quantityText.setTextAppearance(R.style.FontSizeSmall);
                priceText.setTextAppearance(R.style.FontSizeSmall);
                ncfText.setTextAppearance(R.style.FontSizeSmall);
                cgstText.setTextAppearance(R.style.FontSizeSmall);
                sgstText.setTextAppearance(R.style.FontSizeSmall);
                grandText.setTextAppearance(R.style.FontSizeSmall);
                chooseText.setTextAppearance(R.style.FontSizeSmall);
                chnlListText.setTextAppearance(R.style.FontSizeSmall);
                pkgListText.setTextAppearance(R.style.FontSizeSmall);
                selSubheadText.setTextAppearance(R.style.FontSizeSmall);
                subDaysText.setTextAppearance(R.style.FontSizeSmall);
            } else if (sessionManager.getFontSize().equals("normal")) {
                pkgQuantityText.setTextAppearance(R.style.FontSizeMedium);
                chnlQuantityText.setTextAppearance(R.style.FontSizeMedium);
                pkgPriceText.setTextAppearance(R.style.FontSizeMedium);
                chnlPriceText.setTextAppearance(R.style.FontSizeMedium);
                ncfValueText.setTextAppearance(R.style.FontSizeMedium);
                sgstValueText.setTextAppearance(R.style.FontSizeMedium);
                cgstValueText.setTextAppearance(R.style.FontSizeMedium);
                grandTotalText.setTextAppearance(R.style.FontSizeMedium);
                debitText.setTextAppearance(R.style.FontSizeMedium);
                creditText.setTextAppearance(R.style.FontSizeMedium);
                netText.setTextAppearance(R.style.FontSizeMedium);
                impsText.setTextAppearance(R.style.FontSizeMedium);
                selectedDaysText.setTextAppearance(R.style.FontSizeMedium);
                pkgSelText.setTextAppearance(R.style.FontSizeMedium);
                chnlSelText.setTextAppearance(R.style.FontSizeMedium);
                totalSelText.setTextAppearance(R.style.FontSizeMedium);
                quantityText.setTextAppearance(R.style.FontSizeMedium);
                priceText.setTextAppearance(R.style.FontSizeMedium);
                ncfText.setTextAppearance(R.style.FontSizeMedium);
                cgstText.setTextAppearance(R.style.FontSizeMedium);
                sgstText.setTextAppearance(R.style.FontSizeMedium);
                grandText.setTextAppearance(R.style.FontSizeMedium);
                chooseText.setTextAppearance(R.style.FontSizeMedium);
                chnlListText.setTextAppearance(R.style.FontSizeMedium);
                pkgListText.setTextAppearance(R.style.FontSizeMedium);
                selSubheadText.setTextAppearance(R.style.FontSizeMedium);
                subDaysText.setTextAppearance(R.style.FontSizeMedium);
            } else if (sessionManager.getFontSize().equals("high")) {
                pkgQuantityText.setTextAppearance(R.style.FontSizeLarge);
                chnlQuantityText.setTextAppearance(R.style.FontSizeLarge);
                pkgPriceText.setTextAppearance(R.style.FontSizeLarge);
                chnlPriceText.setTextAppearance(R.style.FontSizeLarge);
                ncfValueText.setTextAppearance(R.style.FontSizeLarge);
                sgstValueText.setTextAppearance(R.style.FontSizeLarge);
                cgstValueText.setTextAppearance(R.style.FontSizeLarge);
                grandTotalText.setTextAppearance(R.style.FontSizeLarge);
                debitText.setTextAppearance(R.style.FontSizeLarge);
                creditText.setTextAppearance(R.style.FontSizeLarge);
                netText.setTextAppearance(R.style.FontSizeLarge);
                impsText.setTextAppearance(R.style.FontSizeLarge);
                selectedDaysText.setTextAppearance(R.style.FontSizeLarge);
                pkgSelText.setTextAppearance(R.style.FontSizeLarge);
                chnlSelText.setTextAppearance(R.style.FontSizeLarge);
                totalSelText.setTextAppearance(R.style.FontSizeLarge);
                quantityText.setTextAppearance(R.style.FontSizeLarge);
                priceText.setTextAppearance(R.style.FontSizeLarge);
                ncfText.setTextAppearance(R.style.FontSizeLarge);
                cgstText.setTextAppearance(R.style.FontSizeLarge);
                sgstText.setTextAppearance(R.style.FontSizeLarge);
                grandText.setTextAppearance(R.style.FontSizeLarge);
                chooseText.setTextAppearance(R.style.FontSizeLarge);
                chnlListText.setTextAppearance(R.style.FontSizeLarge);
                pkgListText.setTextAppearance(R.style.FontSizeLarge);
                selSubheadText.setTextAppearance(R.style.FontSizeLarge);
                subDaysText.setTextAppearance(R.style.FontSizeLarge);
            }
        }

        // "active" shows the package rows; any other non-null value hides them with INVISIBLE, so
        // they keep their space in the layout; null leaves them as inflated.
        if (sessionManager.getPkg_detail() != null){
            if (sessionManager.getPkg_detail().equals("active")){
                pkgQuantityText.setVisibility(View.VISIBLE);
                pkgPriceText.setVisibility(View.VISIBLE);
                pkgSelText.setVisibility(View.VISIBLE);
            }else {
                pkgQuantityText.setVisibility(View.INVISIBLE);
                pkgPriceText.setVisibility(View.INVISIBLE);
                pkgSelText.setVisibility(View.INVISIBLE);
            }
        }

        // The lists are created here, before mainAction or requestPaymentInfo1 read their sizes.
        selectedChannels = new ArrayList<>();
        selectedPackageIds = new ArrayList<>();
        packageCodes = new ArrayList<>();
        clearTextViews();
        // Focus in touch mode lets these views take focus directly, which the focus styling below
        // depends on.
        debitCardLayout.setFocusableInTouchMode(true);
        creditCardLayout.setFocusableInTouchMode(true);
        netBankLayout.setFocusableInTouchMode(true);
        impsLayout.setFocusableInTouchMode(true);
        pkgSelText.setFocusableInTouchMode(true);
        chnlSelText.setFocusableInTouchMode(true);
        daysLayout.setFocusableInTouchMode(true);
        enterDaysInput.setFocusableInTouchMode(true);
        chnlListText.setFocusableInTouchMode(true);
        pkgListText.setFocusableInTouchMode(true);
        planSpinner.setFocusableInTouchMode(true);

        // Moves the highlighted background between the text field and its container, so only one
        // of the two shows the focused look at a time.
        enterDaysInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    enterDaysInput.setBackgroundResource(R.drawable.editext_focus);
                    daysLayout.setBackgroundResource(R.color.empty);
                } else {
                    enterDaysInput.setBackgroundResource(R.color.empty);
                    daysLayout.setBackgroundResource(R.drawable.edittext_background);
                }
            }
        });

        debitCardLayout.setOnClickListener(this);
        creditCardLayout.setOnClickListener(this);
        netBankLayout.setOnClickListener(this);
        impsLayout.setOnClickListener(this);
        pkgSelText.setOnClickListener(this);
        chnlSelText.setOnClickListener(this);
        pkgListText.setOnClickListener(this);
        chnlListText.setOnClickListener(this);
        LogUtil.Logs("payfrag", "payfrag");
        // These values come from AppManager and the session, so the screen that opened this one
        // must have stored the payment details first.
        userId = sessionManager.GetUser().getUserid();
        userName = AppManager.getPaymentGeneralDetails().getUsername();
        serviceUserName = AppManager.getPaymentGeneralDetails().getUsername();
        serviceId = String.valueOf(AppManager.getPaymentGeneralDetails().getServid());
        fromclass = getIntent().getStringExtra("fromclass");
        LogUtil.Logs("fromclass", "fromclass" + fromclass);
        // Both requests are started together; their replies arrive in requestFinished under codes
        // 1001 and 1030 in either order.
        getBgRequest();
        getPlanDetails();
        enterDaysInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter is rebuilt on every text change with the current minDays and maxDays,
                // which are still 0 until the 1030 reply has arrived.
                enterDaysInput.setFilters(new InputFilter[]{new MinMaxFilter(minDays, maxDays)});
                // Typed text becomes the chosen period, so it is what the hash and the order use
                // unless a later spinner selection overwrites it.
                defultValue = enterDaysInput.getText().toString();
                selectedDaysText.setText(defultValue + " Days ");
                // Non-empty text asks for a new quote for that many days; typing 45 sends
                // cblextenperiod "45" and shows "45 Days ".
                if (!defultValue.isEmpty() & defultValue != null) {
                    ServicePaymentInfoRequest servicePaymentInfoRequest = new ServicePaymentInfoRequest();
                    servicePaymentInfoRequest.setUserid(sessionManager.GetUser().getUserid());
                    servicePaymentInfoRequest.setFofi_box_id(sessionManager.getKeyBoxid());
                    servicePaymentInfoRequest.setUsername(AppManager.getPaymentGeneralDetails().getUsername());
                    servicePaymentInfoRequest.setPlanid(sessionManager.getKeyPlanid());
                    servicePaymentInfoRequest.setPriceid(sessionManager.getKeyPriceid());
                    servicePaymentInfoRequest.setCblextenperiod(defultValue);
                    servicePaymentInfoRequest.setServid(AppManager.getPaymentGeneralDetails().getServid());
                    servicePaymentInfoRequest.setServapptype("tvapp");
                    // Renewals quote the stored subscribed lists, using them for both ids and
                    // codes; every other mode quotes the lists picked on the channel and package
                    // screens.
                    if (fromclass!=null && fromclass.equals("subpayment")){
                        servicePaymentInfoRequest.setChannelid(AppManager.getSubscribedChannelDirect());
                        servicePaymentInfoRequest.setPackageid(AppManager.getSubscribedPackageDirect());
                        servicePaymentInfoRequest.setLcochid(AppManager.getSubscribedChannelDirect());
                        servicePaymentInfoRequest.setPkgcode(AppManager.getSubscribedPackageDirect());
                    }else {
                        servicePaymentInfoRequest.setChannelid(AppManager.getPayChannelBean());
                        servicePaymentInfoRequest.setPackageid(AppManager.getPayPackageBean());
                        servicePaymentInfoRequest.setLcochid(AppManager.getPayChannelCodeBean());
                        servicePaymentInfoRequest.setPkgcode(AppManager.getPayPackageCodeBean());
                    }
                    LogUtil.Logs("getpaymentinfoSumm2", "getpaymentinfoSumm" + servicePaymentInfoRequest.toString());
                    serverManager.GETPAYMENTINFO(servicePaymentInfoRequest, 1029);
                } else {
                    selectedDaysText.setText(defultValue1 + "Days");
                    requestServicePaymentInfo();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Asks for the user's last subscription on this box; the 1035 reply may store the subscribed
     * lists and then always runs mainAction.
     */
    private void iptvSub() {
        IptvLastSubscribedRequest iptvLastSubscribedRequest = new IptvLastSubscribedRequest();
        iptvLastSubscribedRequest.setUserid(sessionManager.GetUser().getUserid());
        iptvLastSubscribedRequest.setItemid(sessionManager.getKeyBoxid());
        LogUtil.Logs("iptvlast", "iptvlast" + iptvLastSubscribedRequest.toString());
        serverManager.IPTVSUB(1035, iptvLastSubscribedRequest);
    }

    /**
     * Requests the first quote in a way that depends on fromclass, then hooks the spinner so that
     * every later selection re-quotes. Runs from the 1035 reply, so the periods and subscribed
     * lists are already in place. Any other fromclass value, or null, sends no quote but still
     * installs the listener.
     */
    private void mainAction() {
        if (fromclass!=null && fromclass.equals("subpayment")){
            LogUtil.Logs("subscribedchnldirect","subscribedchnldirect"+AppManager.getSubscribedChannelDirect());
            progressView.setVisibility(View.VISIBLE);
            ServicePaymentInfoRequest servicePaymentInfoRequest = new ServicePaymentInfoRequest();
            servicePaymentInfoRequest.setUserid(sessionManager.GetUser().getUserid());
            servicePaymentInfoRequest.setFofi_box_id(sessionManager.getKeyBoxid());
            servicePaymentInfoRequest.setUsername(AppManager.getPaymentGeneralDetails().getUsername());
            servicePaymentInfoRequest.setPlanid(sessionManager.getKeyPlanid());
            servicePaymentInfoRequest.setPriceid(sessionManager.getKeyPriceid());
            // A selected spinner item wins over typed days: it becomes both the requested period
            // and defultValue, e.g. choosing "90" sends 90 and shows "90 Days".
            if(planSpinner.getSelectedItem()!=null && !planSpinner.getSelectedItem().toString().isEmpty()){
                LogUtil.Logs("complaint","complaint"+planSpinner.getSelectedItem().toString());
                servicePaymentInfoRequest.setCblextenperiod(planSpinner.getSelectedItem().toString());
                defultValue = planSpinner.getSelectedItem().toString();
                selectedDaysText.setText(planSpinner.getSelectedItem().toString()+" Days");
            }else{
                // With nothing selected, the typed period is used, or defultValue1 when
                // defultValue is still null.
                servicePaymentInfoRequest.setCblextenperiod(defultValue!=null? defultValue:defultValue1);
            }

            servicePaymentInfoRequest.setServid(AppManager.getPaymentGeneralDetails().getServid());
            servicePaymentInfoRequest.setServapptype("tvapp");
            servicePaymentInfoRequest.setChannelid(AppManager.getSubscribedChannelDirect());
            servicePaymentInfoRequest.setPackageid(AppManager.getSubscribedPackageDirect());
            servicePaymentInfoRequest.setLcochid(AppManager.getSubscribedChannelDirect());
            servicePaymentInfoRequest.setPkgcode(AppManager.getSubscribedPackageDirect());
            LogUtil.Logs("getpaymentinfoSumm1", "getpaymentinfoSumm" + servicePaymentInfoRequest.toString());
            serverManager.GETPAYMENTINFO(servicePaymentInfoRequest, 1029);
        }else if (fromclass!=null && fromclass.equals("chnlpayment") ){
            progressView.setVisibility(View.VISIBLE);
            if (getIntent().getStringExtra("defaultvalue") != null) {
                defultValue = getIntent().getStringExtra("defaultvalue");
            }
            // An empty local selection goes through requestPaymentInfo1 with its three-step list
            // fallback; otherwise requestServicePaymentInfo quotes the selection.
            if (selectedChannels.size()<=0) {
                requestPaymentInfo1();
            } else {
                requestServicePaymentInfo();
            }
        }else if (fromclass!=null && fromclass.equals("pkgpayment")){
            progressView.setVisibility(View.VISIBLE);
            if (getIntent().getStringExtra("defaultvalue") != null)
                defultValue = getIntent().getStringExtra("defaultvalue");
            if (selectedPackageIds.size()<=0) {
                requestPaymentInfo1();
            } else {
                requestServicePaymentInfo();
            }
        }
        // The listener is attached only after the first quote request, and from then on every
        // spinner choice triggers a new 1029 request.
        planSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                requestServicePaymentInfo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Shows the given period strings in planSpinner with the app's own dropdown row layout; each
     * call installs a new adapter.
     */
    private void setPlanSpinner(List<String> data) {

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(PaymentSummaryActivity.this, R.layout.support_simple_spinner_dropdown_item, data);

        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        planSpinner.setAdapter(arrayAdapter);

    }


    /**
     * Wraps splitvalue under a split_payments key and returns the JSON text, or null if JSONObject
     * rejects the put.
     */
    private String splitPaymentsJSON() {
        JSONObject jsonObject = new JSONObject();
        LogUtil.Logs("split_payments","split_payments"+splitvalue);
        try{

            jsonObject.put("split_payments",splitvalue);

            return jsonObject.toString();

        }catch(JSONException e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Hashes the UTF-8 bytes of the input with SHA-512 and returns lowercase hex. The 64 digest
     * bytes give 128 characters. Throws NoSuchAlgorithmException when the platform has no SHA-512
     * provider.
     */
    public String get_SHA_512_SecurePassword(String passwordToHash) throws NoSuchAlgorithmException{
        LogUtil.Logs(logTag, "get_SHA_512_SecurePassword");
        byte[] digestResult = null;
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
        digestResult = messageDigest.digest(passwordToHash.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digestResult) {
            // %02x keeps two digits per byte, so 0x0a becomes "0a", and a negative byte such as -1
            // is printed as its unsigned value "ff".
            sb.append(String.format("%02x", b));
        }
        System.out.println(sb.toString());
        LogUtil.Logs(logTag, "@@@get_SHA_512_SecurePassword: " + sb.toString());
        return sb.toString();
    }

    public void printLogTestTag(String value){
    }

    /**
     * Copies the payment extras of the given intent into JSON, reading amount as a double because
     * it was stored as a Double; any exception yields an empty string rather than null.
     */
    public String makeJsonForNetBanking(Intent intent) {
        JSONObject jsonObject1;
        LogUtil.Logs("udf5modelpay","udf5modelpay"+intent);
        try{
            jsonObject1 = new JSONObject();

            jsonObject1.put("txnid", intent.getStringExtra("txnid"));
            jsonObject1.put("amount", intent.getDoubleExtra("amount", 0.0));
            jsonObject1.put("productinfo", intent.getStringExtra("productinfo"));
            jsonObject1.put("firstname", intent.getStringExtra("firstname"));
            jsonObject1.put("email", intent.getStringExtra("email"));
            jsonObject1.put("phone", intent.getStringExtra("phone"));
            jsonObject1.put("key", intent.getStringExtra("key"));
            jsonObject1.put("udf1", intent.getStringExtra("udf1"));
            jsonObject1.put("udf2", intent.getStringExtra("udf2"));
            jsonObject1.put("udf3", intent.getStringExtra("udf3"));
            jsonObject1.put("udf4", intent.getStringExtra("udf4"));
            jsonObject1.put("udf5", intent.getStringExtra("udf5"));
            jsonObject1.put("address1", intent.getStringExtra("address1"));
            jsonObject1.put("address2", intent.getStringExtra("address2"));
            jsonObject1.put("city", intent.getStringExtra("city"));
            jsonObject1.put("state", intent.getStringExtra("state"));
            jsonObject1.put("country", intent.getStringExtra("country"));
            jsonObject1.put("zipcode", intent.getStringExtra("zipcode"));
            jsonObject1.put("hash", intent.getStringExtra("hash"));
            jsonObject1.put("unique_id", intent.getStringExtra("unique_id"));
            jsonObject1.put("pay_mode", intent.getStringExtra("pay_mode"));
            jsonObject1.put("split_payments", intent.getStringExtra("split_payments"));

            Log.d("TestTag", "json object "+jsonObject1.toString());
            return jsonObject1.toString();
        }catch(Exception e){
            return "";
        }
    }

    /**
     * Turns the payment kit result into a server report. The bank details are read from the
     * gateway response, the order model is filled from the quote state, and then the result
     * decides between a success order, a failed order or a kill request. Any other result string
     * sends nothing and leaves the progress view showing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        progressView.setVisibility(View.VISIBLE);
        // data must be non-null and carry a non-null payment_response extra, because
        // payment_response.toString() is called just below.
        String result = data.getStringExtra("result");
        LogUtil.Logs(logTag, "onActivityResult: result=" + result);
        String payment_response = data.getStringExtra("payment_response");

        LogUtil.Logs("result","result"+payment_response.toString());
        String bankName = "", bankTxnId = "", thankMsg = "";
        EasebuzzPaymentResponseModel easebuzzPaymentResponseModel;
        String billAmount = "";
        try{
            // If parsing throws, for example on malformed JSON, the bank name, bank id and amount
            // stay as empty strings and the order is still reported.
            easebuzzPaymentResponseModel = new Gson().fromJson(payment_response, EasebuzzPaymentResponseModel.class);

            billAmount = easebuzzPaymentResponseModel.getAmount();
            thankMsg = easebuzzPaymentResponseModel.getEasepayid();
            bankTxnId = easebuzzPaymentResponseModel.getBank_ref_num();
            bankName = easebuzzPaymentResponseModel.getIssuing_bank();
            easebuzzPaymentResponseModel.getPayment_source();


            LogUtil.Logs(logTag, "onActivityResult: billAmount="+billAmount+easebuzzPaymentResponseModel.getError_Message()+easebuzzPaymentResponseModel.getError());



        }catch (Exception e){
            LogUtil.Logs(logTag, "JSON Parser, Error parsing data " + e.toString());
        }
        // Parsed only so that it can be logged; a failure is ignored.
        try{
            JSONObject jsonObject = new JSONObject(requestValues_Json);
            LogUtil.Logs(logTag, "JSON object" + jsonObject.toString());
        }catch (Exception e){

        }
        // With no gateway id (null or empty, or after a parse failure), the app's own
        // transactionId fills both the gateway and the bank transaction id fields.
        if (thankMsg == null || thankMsg.equals("")){
            thankMsg = transactionId;
            bankTxnId = thankMsg;
        }

        serverManager = new Servermanager(PaymentSummaryActivity.this);
        GenerateOrderRequestDataModel generateOrderRequestDataModel = new GenerateOrderRequestDataModel();
        generateOrderRequestDataModel.setUserid(userId);
        generateOrderRequestDataModel.setFofiboxid(sessionManager.getKeyBoxid());
        generateOrderRequestDataModel.setUsername(userName);
        // serviceId holds the service id read in init as text, so it parses back to the same
        // integer here.
        generateOrderRequestDataModel.setServid(Integer.parseInt(serviceId));
        generateOrderRequestDataModel.setPaidamount(totalAmount);
        generateOrderRequestDataModel.setPaymentmode("online");
        generateOrderRequestDataModel.setGateway("mellalix");
        generateOrderRequestDataModel.setGatewaytxnid(thankMsg);
        generateOrderRequestDataModel.setBanktxnid(bankTxnId);
        generateOrderRequestDataModel.setBankname(bankName);
        generateOrderRequestDataModel.setOrderedbytype("tvapp");
        // Channel and package ids follow fromclass, as in the quote, while the pkgcode and lcochid
        // set below always come from the pay lists.
        generateOrderRequestDataModel.setChannelid(fromclass!=null && fromclass.equals("subpayment") ? AppManager.getSubscribedChannelDirect() : AppManager.getPayChannelBean());
        generateOrderRequestDataModel.setPackageid(fromclass!=null && fromclass.equals("subpayment") ? AppManager.getSubscribedPackageDirect() : AppManager.getPayPackageBean());
        generateOrderRequestDataModel.setTransactionid(transactionId);
        // The request JSON and the gateway's raw response are both sent, so the server receives
        // what was submitted and what came back.
        generateOrderRequestDataModel.setPayrequest(generate_tmp);
        generateOrderRequestDataModel.setPayresponse(payment_response);
        generateOrderRequestDataModel.setPkgcode(AppManager.getPayPackageCodeBean());
        generateOrderRequestDataModel.setLcochid(AppManager.getPayChannelCodeBean());
        // defultValue, planid and priceid must hold integer text here; Integer.parseInt throws
        // NumberFormatException on null or empty text.
        generateOrderRequestDataModel.setCblextenperiod(Integer.parseInt(defultValue));
        generateOrderRequestDataModel.setPlanid(Integer.parseInt(sessionManager.getKeyPlanid()));
        generateOrderRequestDataModel.setPriceid(Integer.parseInt(sessionManager.getKeyPriceid()));
        // Only "payment_successfull" counts as success; the nine failure results below are
        // reported through the same 5017 order call with status "failed".
        if(result.equals("payment_successfull")){
            generateOrderRequestDataModel.setTxnstatus("success");
            LogUtil.Logs("transactionsucess","transactionsuccess"+generateOrderRequestDataModel.toString());
            serverManager.generateOrder(generateOrderRequestDataModel, 5017);
        }
        else if(result.equals("payment_failed")||result.equals("txn_session_timeout")||
                result.equals("back_pressed")||result.equals("user_cancelled")||
                result.equals("error_server_error")||result.equals("invalid_input_data")||
                result.equals("retry_fail_error")||result.equals("trxn_not_allowed")||
                result.equals("bank_back_pressed")){

            // A failed payment is still sent as an order, so the server records it and the 5017
            // reply handler shows the server's message.
            generateOrderRequestDataModel.setTxnstatus("failed");
            LogUtil.Logs("transactionsucess","transactionsuccess"+generateOrderRequestDataModel.toString());
            progressView.setVisibility(View.VISIBLE);
            serverManager.generateOrder(generateOrderRequestDataModel, 5017);
        }
        // the transaction is killed on the server when no retry is possible
        else if(result.equals("error_noretry")){
            // Identifies the transaction by user, service and transactionId; a 1037 reply with
            // err_code 0 then fetches a fresh quote, which carries a new transaction id.
            KillTransactionIdRequest killTransactionIdRequest=new KillTransactionIdRequest();
            killTransactionIdRequest.setUsername(AppManager.getPaymentGeneralDetails().getUsername());
            killTransactionIdRequest.setUserid(sessionManager.GetUser().getUserid());
            killTransactionIdRequest.setServid(AppManager.getPaymentGeneralDetails().getServid());
            killTransactionIdRequest.setTransactionid(transactionId);
            killTransactionIdRequest.setOrderedbytype("tvapp");
            progressView.setVisibility(View.VISIBLE);
            LogUtil.Logs("error_noretry","error_noretry"+killTransactionIdRequest.toString());
            serverManager.killtransaction(1037,killTransactionIdRequest);
        }
    }

    /**
     * Dispatches tile and label taps. Each of the four payment tiles records its mode and card or
     * bank type, then reaches paynow(), because the checks test values assigned just before them;
     * the other cases navigate to selection screens.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.creditcard:
                mode = CARD;
                cardType = CC;
                if (mode.equals(CARD)) {
                    if (cardType != null) {
                        if (cardType.equals("CC") || cardType.equals("DC"))
                            paynow();
                    }
                }
                break;
            case R.id.debitcard:
                mode = CARD;
                cardType = DC;
                if (mode.equals(CARD)) {
                    if (cardType != null) {
                        paynow();
                    }
                }
                break;
            case R.id.netbank:
                mode = NET_BANKING;
                strPayment = NB;
                if (mode != null && mode.equals(NET_BANKING)) {
                    if (strPayment != null && ((strPayment.equals(IMPS) || strPayment.equals(NB)))) {
                        paynow();
                    }
                }
                break;
            case R.id.imps:
                mode = NET_BANKING;
                strPayment = IMPS;
                if (mode != null && mode.equals(NET_BANKING)) {
                    if (strPayment != null && ((strPayment.equals(IMPS) || strPayment.equals(NB)))) {
                        paynow();
                    }
                }
                break;
            // When this screen was opened from the package screen, going back returns there;
            // otherwise a new PackagePaymentActivty is opened with CLEAR_TOP and marked "paysum",
            // and this activity finishes.
            case R.id.pkg_sel:
                if (fromclass!=null && fromclass.equals("pkgpayment") ) {
                    LogUtil.Logs("screenfrompkg","screenfrompkg");
                    onBackPressed();
                } else {
                    LogUtil.Logs("screenfrompkgelse","screenfrompkgelse");
                    Intent intent = new Intent(this, PackagePaymentActivty.class);
                    intent.putExtra("fromclass", "paysum");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
                break;
            // Same rule as the package label, applied to the channel list screen and
            // "chnlpayment".
            case R.id.chnl_sel:
                if (fromclass!=null && fromclass.equals("chnlpayment") ) {
                    LogUtil.Logs("screenfromchnl","screenfromchnl");
                    onBackPressed();
                } else {
                    LogUtil.Logs("screenfromchnlelse","screenfromchnlelse");
                    Intent intent = new Intent(this, AllChannelListActivity.class);
                    intent.putExtra("fromclass", "paysum");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
                break;
            // Opens the selected-items screen in package mode with the last quoted package price,
            // which is null before any quote; renewals pass "subpay" and other modes pass "".
            case R.id.pkg_list:
                if (fromclass!=null && fromclass.equals("subpayment")){
                    Intent intent = new Intent(this, SelectedChannelActivity.class);
                    intent.putExtra("fromclass", "pkgpayment");
                    intent.putExtra("subpay", "subpay");
                    intent.putExtra("totalamountpkg",packagePriceValue);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(this, SelectedChannelActivity.class);
                    intent.putExtra("fromclass", "pkgpayment");
                    intent.putExtra("subpay", "");
                    intent.putExtra("totalamountpkg",packagePriceValue);
                    startActivity(intent);
                }
                break;
            // Channel counterpart of the package list, passing the last quoted channel price under
            // totalamountchnl.
            case R.id.chnl_list:
                if (fromclass!=null && fromclass.equals("subpayment")){
                    Intent intent = new Intent(this, SelectedChannelActivity.class);
                    intent.putExtra("fromclass", "chnlpayment");
                    intent.putExtra("subpay", "subpay");
                    intent.putExtra("totalamountchnl",channelPriceValue);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(this, SelectedChannelActivity.class);
                    intent.putExtra("fromclass", "chnlpayment");
                    intent.putExtra("subpay", "");
                    intent.putExtra("totalamountchnl",channelPriceValue);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Guards the payment start: a null total before any quote, or a total of 0.0, shows a toast,
     * while a total such as "250.0" shows progress and starts the payment.
     */
    public void paynow() {
        if(totalAmount!=null && Float.valueOf(totalAmount)>0) {
            progressView.setVisibility(View.VISIBLE);
            easebuzzIntegration();
        } else {
            new ToastUtil(PaymentSummaryActivity.this, 1, 2,
                    "Please Select Channels or Packages To Pay").show();
        }
    }

    /**
     * Only logs failures of the order and quote requests; it changes no view state and does not
     * retry.
     */
    @Override
    public void requestFailed(String e, int requestCode) {
        if (requestCode == 5017)
            LogUtil.Logs("generateorder","generateorder"+e.toString());
        else if (requestCode == 1029)
            LogUtil.Logs("servicepayment","servicepayment"+e.toString());
    }

    /**
     * Routes each reply by the request code used when it was sent: 5017 order, 1001 background,
     * 1029 quote, 1030 periods, 1035 last subscription and 1037 kill. A reply under any other code
     * is ignored.
     */
    @Override
    public void requestFinished(Object data, int requestCode) {
        if (requestCode == 5017) {
            GenerateOrderModel generateOrderModel = (GenerateOrderModel) data;
            LogUtil.Logs("server_code","server_code"+generateOrderModel.getStatus().getErr_code());
            String errMsg = generateOrderModel.getStatus().getErr_msg();
            LogUtil.Logs("server_msg","server_msg"+errMsg);
            postvalues=errMsg;
            // Codes 0 and 1 both open the status screen with the server's message; any other code
            // shows nothing, and the progress view stays visible.
            switch (generateOrderModel.getStatus().getErr_code()) {
                case 0:
                    Intent intent = new Intent(PaymentSummaryActivity.this, PaymentSuccessActivty.class);
                    intent.putExtra("header", "Payment Status");
                    intent.putExtra("message", errMsg);
                    intent.putExtra("onClickAction", "payment");
                    startActivity(intent);
                    clearTextViews();
                    break;
                case 1:
                    Intent intent1 = new Intent(PaymentSummaryActivity.this, PaymentSuccessActivty.class);
                    intent1.putExtra("header", "Payment Status");
                    intent1.putExtra("message", errMsg);
                    intent1.putExtra("onClickAction", "payment");
                    startActivity(intent1);
                    clearTextViews();
                    break;
            }
        } else if (requestCode == 1001) {
            // On err_code 0 the first body entry's path is loaded with Glide; any other code keeps
            // the layout's background.
            progressView.setVisibility(View.GONE);
            ottscreenbgResponse ottscreenbgResponse = (ottscreenbgResponse) data;
            switch (ottscreenbgResponse.getStatus().getErr_code()) {
                case 0:
                    String address = ottscreenbgResponse.getBody().get(0).getBgpath();
                    Glide.with(this).load(address).into(backgroundImage);
                    break;
            }
        } else if (requestCode == 1029) {
            // A successful quote both fills the rows and stores the state used by the payment
            // path; any other code clears the rows and shows the server's message in a dialog.
            progressView.setVisibility(View.GONE);
            ServicePaymentInfoResponse servicePaymentInfoResponse = (ServicePaymentInfoResponse) data;
            switch (servicePaymentInfoResponse.getStatus().getErr_code()) {
                case 0:
                    LogUtil.Logs("paymentInfo1", "paymentInfo1" + servicePaymentInfoResponse.getBody().getBussinessshare());
                    pkgQuantityText.setText(String.valueOf(servicePaymentInfoResponse.getBody().getPackage_qty()));
                    pkgPriceText.setText(getString(R.string.Rs) + String.valueOf(servicePaymentInfoResponse.getBody().getPackage_price()));
                    chnlQuantityText.setText(String.valueOf(servicePaymentInfoResponse.getBody().getChannel_qty()));
                    chnlPriceText.setText(getString(R.string.Rs) + String.valueOf(servicePaymentInfoResponse.getBody().getChannel_price()));
                    ncfValueText.setText(getString(R.string.Rs) + String.valueOf(servicePaymentInfoResponse.getBody().getNcf()));
                    // The reply must list at least two tax entries: the first percentage goes to
                    // the SGST row and the second to the CGST row, shown without the currency
                    // prefix.
                    sgstValueText.setText(String.valueOf(servicePaymentInfoResponse.getBody().getTax_details().get(0).getPercent()));
                    cgstValueText.setText(String.valueOf(servicePaymentInfoResponse.getBody().getTax_details().get(1).getPercent()));
                    grandTotalText.setText(getString(R.string.Rs) + String.valueOf(servicePaymentInfoResponse.getBody().getTotal_amt()));

                    // Replacing these on every quote means a payment always signs the most recent
                    // total and transaction id, not one from an earlier period or selection.
                    totalAmount = String.valueOf(servicePaymentInfoResponse.getBody().getTotal_amt());
                    totalAmountValue = (float) servicePaymentInfoResponse.getBody().getTotal_amt();
                    transactionId = servicePaymentInfoResponse.getBody().getTransactionid();
                    currentDate = servicePaymentInfoResponse.getBody().getCurrenttime();
                    mprod = servicePaymentInfoResponse.getBody().getBussinessshare();
                    clientId = servicePaymentInfoResponse.getBody().getCust_details().getClient_id();

                    channelPriceValue=String.valueOf(servicePaymentInfoResponse.getBody().getChannel_price());
                    packagePriceValue=String.valueOf(servicePaymentInfoResponse.getBody().getPackage_price());

                    // Kept as text and passed unchanged to the payment kit as split_payments.
                    splitvalue=servicePaymentInfoResponse.getBody().getBussinessshare_json();
                    break;
                default:
                    clearTextViews();
                    Bundle bundle = new Bundle();
                    bundle.putString("header", "Payment Error");
                    bundle.putString("message", servicePaymentInfoResponse.getStatus().getErr_msg());
                    CustomDailogs customDailogs = new CustomDailogs();
                    customDailogs.setArguments(bundle);
                    customDailogs.show(getSupportFragmentManager(), "");
                    break;
            }
        }else if (requestCode == 1030) {
            progressView.setVisibility(View.GONE);
            PlanExtensionPeriodResponse planExtensionPeriodResponse = (PlanExtensionPeriodResponse) data;
            switch (planExtensionPeriodResponse.getStatus().getErr_code()) {
                case 0:
                    // The periods list must not be empty. With periods 30 and 90, defultValue1
                    // becomes "30", the label reads "30Days", and the spinner offers "30" and
                    // "90".
                    defultValue1 = String.valueOf(planExtensionPeriodResponse.getBody().getPeriods().get(0).getPeriod());
                    LogUtil.Logs("defultvalue","defaultvalue"+defultValue1);
                    selectedDaysText.setText(defultValue1 + "Days");
                    // With a range of 1 to 365, maxDaysText shows "1 - 365 Days", and the day
                    // filter built on the next text change uses these bounds.
                    minDays = planExtensionPeriodResponse.getBody().getDays_range().getMin();
                    maxDays = planExtensionPeriodResponse.getBody().getDays_range().getMax();
                    maxDaysText.setText(minDays+" - "+maxDays+" Days");
                    List<String> periods = new ArrayList<>();
                    // The spinner is rebuilt on each pass; the last call, made after the final
                    // period is added, installs an adapter with the full list.
                    for (int i = 0; i < planExtensionPeriodResponse.getBody().getPeriods().size(); i++) {
                        periods.add("" + planExtensionPeriodResponse.getBody().getPeriods().get(i).getPeriod());
                        LogUtil.Logs("statuslist","statuslist"+periods.size());
                        setPlanSpinner(periods);
                    }
                    // Only a successful period reply continues the start-up chain to 1035 and then
                    // mainAction; on any other code a toast asks for a day count and no quote is
                    // requested from this path.
                    iptvSub();
                    break;
                default:
                    new ToastUtil(PaymentSummaryActivity.this, 1, 2,
                            "Enter number of days for subscription").show();
                    break;
            }
        }else if (requestCode==1035){
            IptvLastSubscribedResponse iptvLastSubscribedResponse = (IptvLastSubscribedResponse) data;
            switch (iptvLastSubscribedResponse.getStatus().getErr_code()) {
                case 0:
                    LogUtil.Logs("iptvsub","iptvsub");
                    List<String> chnlCode=new ArrayList<>();
                    List<String> pkgCode=new ArrayList<>();
                    // Only renewals touch the stored lists: with directpay, non-empty channel or
                    // package id lists replace the stored ones and empty ones leave them as they
                    // were; without directpay both are reset to empty lists.
                    if (fromclass.equals("subpayment")){
                        if(iptvLastSubscribedResponse.getBody().isDirectpay()){
                            chnlCode=iptvLastSubscribedResponse.getBody().getChannelid();
                            pkgCode=iptvLastSubscribedResponse.getBody().getPackageid();
                            if (chnlCode.size()>0){
                                AppManager.setSubscribedChannelDirect(chnlCode);
                            }
                            if (pkgCode.size()>0){
                                AppManager.setSubscribedPackageDirect(pkgCode);
                            }
                        }else{
                            AppManager.setSubscribedChannelDirect(new ArrayList<String>());
                            AppManager.setSubscribedPackageDirect(new ArrayList<String>());
                        }
                    }
                    break;
            }
            // mainAction runs after every 1035 reply, whatever its err_code, so the first quote is
            // still requested when the lookup fails.
            mainAction();
        }else if (requestCode==1037){
            progressView.setVisibility(View.GONE);
            KillTransactionResponse killTransactionResponse=(KillTransactionResponse) data;
            // A successful kill is followed by a new quote, whose reply replaces transactionId, so
            // the next payment tap uses a new transaction.
            if (killTransactionResponse.getStatus().getErr_code()==0){
                requestServicePaymentInfo();
            }


        }
    }

    /**
     * Builds a quote request from the pay lists alone under request code 5013; no period or plan
     * is included.
     */
    public void requestPaymentInfo() {
        PaymentInfoRequest paymentInfoRequest = new PaymentInfoRequest();
        paymentInfoRequest.setUserid(sessionManager.GetUser().getUserid());
        paymentInfoRequest.setServapptype("tvapp");
        paymentInfoRequest.setLcochid(AppManager.getPayChannelCodeBean());
        paymentInfoRequest.setPackageid(AppManager.getPayPackageBean());
        paymentInfoRequest.setPkgcode(AppManager.getPayPackageCodeBean());
        paymentInfoRequest.setChannelid(AppManager.getPayChannelBean());
        LogUtil.Logs("payrequest1","payrequest"+paymentInfoRequest.toString());
        serverManager.getPaymentInfo(paymentInfoRequest, 5013);
    }

    /**
     * Quotes with the current defultValue and shows progress. For non-renewals each list falls
     * back in turn: pay lists, then subscribed lists, then this screen's own lists. If the pay
     * channel list is empty and the subscribed list holds one id, that id is sent as both
     * channelid and lcochid.
     */
    public void requestPaymentInfo1() {
        progressView.setVisibility(View.VISIBLE);
        ServicePaymentInfoRequest servicePaymentInfoRequest = new ServicePaymentInfoRequest();
        servicePaymentInfoRequest.setUserid(sessionManager.GetUser().getUserid());
        servicePaymentInfoRequest.setFofi_box_id(sessionManager.getKeyBoxid());
        servicePaymentInfoRequest.setUsername(AppManager.getPaymentGeneralDetails().getUsername());
        servicePaymentInfoRequest.setPlanid(sessionManager.getKeyPlanid());
        servicePaymentInfoRequest.setPriceid(sessionManager.getKeyPriceid());
        servicePaymentInfoRequest.setCblextenperiod(defultValue);
        servicePaymentInfoRequest.setServid(AppManager.getPaymentGeneralDetails().getServid());
        servicePaymentInfoRequest.setServapptype("tvapp");
        if (fromclass != null && fromclass.equals("subpayment")) {
            servicePaymentInfoRequest.setChannelid(AppManager.getSubscribedChannelDirect());
            servicePaymentInfoRequest.setPackageid(AppManager.getSubscribedPackageDirect());
            servicePaymentInfoRequest.setLcochid(AppManager.getSubscribedChannelDirect());
            servicePaymentInfoRequest.setPkgcode(AppManager.getSubscribedPackageDirect());

        } else {
            // Channel and package lists fall back on their own, so a request can combine picked
            // channels with subscribed packages.
            if (AppManager.getPayChannelBean().size() > 0) {
                servicePaymentInfoRequest.setChannelid(AppManager.getPayChannelBean());
                servicePaymentInfoRequest.setLcochid(AppManager.getPayChannelCodeBean());
            } else if (AppManager.getSubscribedChannelDirect().size() > 0) {
                servicePaymentInfoRequest.setChannelid(AppManager.getSubscribedChannelDirect());
                servicePaymentInfoRequest.setLcochid(AppManager.getSubscribedChannelDirect());
            } else {
                servicePaymentInfoRequest.setChannelid(selectedChannels);
                servicePaymentInfoRequest.setLcochid(locid);

            }
            if (AppManager.getPayPackageBean().size() > 0) {
                servicePaymentInfoRequest.setPackageid(AppManager.getPayPackageBean());
                servicePaymentInfoRequest.setPkgcode(AppManager.getPayPackageCodeBean());
            } else if (AppManager.getSubscribedPackageDirect().size() > 0) {
                servicePaymentInfoRequest.setPackageid(AppManager.getSubscribedPackageDirect());
                servicePaymentInfoRequest.setPkgcode(AppManager.getSubscribedPackageDirect());

            } else {
                servicePaymentInfoRequest.setPackageid(selectedPackageIds);
                servicePaymentInfoRequest.setPkgcode(packageCodes);

            }
        }
        LogUtil.Logs("getpaymentinfo", "getpaymentinfo" + servicePaymentInfoRequest.toString());
        serverManager.GETPAYMENTINFO(servicePaymentInfoRequest, 1029);
    }

    /**
     * Quotes the current selection for the chosen period; unlike requestPaymentInfo1 it lets the
     * spinner decide the period and falls back only from the pay lists to the subscribed lists.
     * Called by the spinner listener, by the text watcher when the field is cleared, after a
     * successful kill, and from mainAction.
     */
    public void requestServicePaymentInfo() {
        ServicePaymentInfoRequest servicePaymentInfoRequest = new ServicePaymentInfoRequest();
        servicePaymentInfoRequest.setUserid(sessionManager.GetUser().getUserid());
        servicePaymentInfoRequest.setFofi_box_id(sessionManager.getKeyBoxid());
        servicePaymentInfoRequest.setUsername(AppManager.getPaymentGeneralDetails().getUsername());
        servicePaymentInfoRequest.setPlanid(sessionManager.getKeyPlanid());
        servicePaymentInfoRequest.setPriceid(sessionManager.getKeyPriceid());
        servicePaymentInfoRequest.setCblextenperiod(defultValue);
        // A selected spinner item overrides typed days: with "45" typed and "30" selected, 30 is
        // sent and defultValue becomes "30", replacing the value set just above.
        if(planSpinner.getSelectedItem()!=null && !planSpinner.getSelectedItem().toString().isEmpty()){
            LogUtil.Logs("complaint","complaint"+planSpinner.getSelectedItem().toString());
            servicePaymentInfoRequest.setCblextenperiod(planSpinner.getSelectedItem().toString());
            defultValue = planSpinner.getSelectedItem().toString();
            selectedDaysText.setText(planSpinner.getSelectedItem().toString()+" Days");
        }else{
            // With no selection, defultValue is sent if it is not null; the first offered period,
            // e.g. "30", is used only while defultValue is null.
            servicePaymentInfoRequest.setCblextenperiod(defultValue!=null? defultValue:defultValue1);
        }
        servicePaymentInfoRequest.setServid(AppManager.getPaymentGeneralDetails().getServid());
        servicePaymentInfoRequest.setServapptype("tvapp");
        if (fromclass != null && fromclass.equals("subpayment")) {
            servicePaymentInfoRequest.setChannelid(AppManager.getSubscribedChannelDirect());
            servicePaymentInfoRequest.setPackageid(AppManager.getSubscribedPackageDirect());
            servicePaymentInfoRequest.setLcochid(AppManager.getSubscribedChannelDirect());
            servicePaymentInfoRequest.setPkgcode(AppManager.getSubscribedPackageDirect());
        } else {
            // Without picked channels the subscribed list fills both id fields; the package branch
            // below follows the same rule.
            if (AppManager.getPayChannelBean().size() > 0) {
                servicePaymentInfoRequest.setChannelid(AppManager.getPayChannelBean());
                servicePaymentInfoRequest.setLcochid(AppManager.getPayChannelCodeBean());
            } else {
                servicePaymentInfoRequest.setChannelid(AppManager.getSubscribedChannelDirect());
                servicePaymentInfoRequest.setLcochid(AppManager.getSubscribedChannelDirect());
            }
            if (AppManager.getPayPackageBean().size() > 0) {
                servicePaymentInfoRequest.setPackageid(AppManager.getPayPackageBean());
                servicePaymentInfoRequest.setPkgcode(AppManager.getPayPackageCodeBean());
            } else {
                servicePaymentInfoRequest.setPackageid(AppManager.getSubscribedPackageDirect());
                servicePaymentInfoRequest.setPkgcode(AppManager.getSubscribedPackageDirect());
            }
        }
        LogUtil.Logs("getpaymentinfoSumm3", "getpaymentinfoSumm" + servicePaymentInfoRequest.toString());
        serverManager.GETPAYMENTINFO(servicePaymentInfoRequest, 1029);
    }
}

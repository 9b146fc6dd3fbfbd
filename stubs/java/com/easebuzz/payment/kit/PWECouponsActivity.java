// Stand-in for the payment gateway kit's PWECouponsActivity (a billing service that can't be had
// here). It hosts the kit's PWEProcessPaymentFragment and, once the fragment is up, hands it the
// gateway's answer through the fragment's own PwePayStatus.onResponse, as the gateway's last page
// does; the fragment brings it back here through sendResponseToMerchant/sendFailedResponseMerchant,
// which return it to the caller as the "result" and "payment_response" extras. No payment is taken,
// so the answer is unpaid (status "failure"). Only a test's own call of answerNextPaid() makes the
// next answer paid (status "success"); nothing in the app calls it.
package com.easebuzz.payment.kit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonObject;

import java.util.Locale;

public class PWECouponsActivity extends FragmentActivity {

    private static boolean nextPaid;

    private PWEProcessPaymentFragment fragment;

    /** For tests only: the next answer says the payment was made. */
    @VisibleForTesting
    public static void answerNextPaid() {
        nextPaid = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MerchentPaymentInfoHandler(this).setPaymentMode(getIntent().getStringExtra("pay_mode"));
        fragment = new PWEProcessPaymentFragment();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        new Handler().post(this::answer);
    }

    /** The gateway's answer: the request's values, the status, and the gateway's ids when paid. */
    private void answer() {
        if (isFinishing()) return;
        boolean paid = nextPaid;
        nextPaid = false;
        Intent request = getIntent();
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"txnid", "productinfo", "firstname", "email", "phone", "key",
                "udf1", "udf2", "udf3", "udf4", "udf5"}) {
            answer.addProperty(key, request.getStringExtra(key));
        }
        answer.addProperty("amount", String.format(Locale.US, "%.2f", request.getDoubleExtra("amount", 0)));
        answer.addProperty("flag", "0");
        answer.addProperty("status", paid ? "success" : "failure");
        if (paid) {
            answer.addProperty("easepayid", "PWE" + request.getStringExtra("txnid"));
            answer.addProperty("bank_ref_num", "BANK" + request.getStringExtra("txnid"));
        } else {
            answer.addProperty("error_Message", "No payment was made");
        }
        fragment.new PWEPaymentStatus().onResponse(answer.toString());
    }

    public void sendResponseToMerchant(String result, String paymentResponse, int resultCode) {
        setResult(resultCode, new Intent().putExtra("result", result).putExtra("payment_response", paymentResponse));
        finish();
    }

    public void sendFailedResponseMerchant(String msg, String msgDesc, String result) {
        JsonObject response = new JsonObject();
        response.addProperty("status", "failure");
        response.addProperty("error", msg);
        response.addProperty("error_Message", msgDesc);
        sendResponseToMerchant(result, response.toString(), RESULT_CANCELED);
    }
}

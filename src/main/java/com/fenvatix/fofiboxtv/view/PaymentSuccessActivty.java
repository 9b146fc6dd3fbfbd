package com.fenvatix.fofiboxtv.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fenvatix.fofiboxtv.ui.CustomDailogs;

/**
 * Shows the payment result: the intent's "header", "message" and "onClickAction" ("payment") go to
 * the app's full-screen dialog, whose OK returns to SettingsActivity.
 */
public class PaymentSuccessActivty extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomDailogs dialog = new CustomDailogs();
        // All intent extras pass through as the dialog's arguments, so the caller must supply
        // header, message and onClickAction.
        dialog.setArguments(getIntent().getExtras());
        // BACK and outside touches cannot dismiss it; only the dialog's own button leaves.
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "payment_status");
    }
}

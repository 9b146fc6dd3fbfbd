package com.fenvatix.fofiboxtv.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatix.fofiboxtv.AppManager;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.ToastUtil;
import com.fenvatix.fofiboxtv.data.local.SessionManager;

/**
 * Last sign-in step: the user types the OTP the backend issued for AppManager.getUser()'s mobile,
 * kept as otpcode in the login reply that AppManager holds (issued by login for a customer with one
 * mobile, by loginOtp for the chosen one). A match stores the user and opens the home screen in a
 * fresh task; an empty or different code is refused.
 */
public class ConfirmOtpFragment extends Fragment {
    EditText otpEditText;
    TextView submitButton;

    public ConfirmOtpFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The mobile shown comes from AppManager.getUser(), which an earlier step must have set.
        View view = inflater.inflate(R.layout.fragment_confirm_otp, container, false);
        otpEditText = view.findViewById(R.id.otp_editext);
        submitButton = view.findViewById(R.id.submit_otp);
        ((TextView) view.findViewById(R.id.otp_mobile_text)).setText("Enter the OTP sent to " + AppManager.getUser().getMobile());
        submitButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                submitButton.setBackgroundResource(hasFocus ? R.drawable.buttonfocus : R.drawable.buttonfocus_withoutborder);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compared exactly with the first body entry's otpcode: no trimming, so a stray
                // space makes it fail.
                String otp = otpEditText.getText().toString();
                if (otp.isEmpty()) {
                    new ToastUtil(getContext(), Toast.LENGTH_LONG, 2, "Enter the OTP").show();
                } else if (otp.equals(AppManager.getUserLoginResponse().getBody().get(0).getOtpcode())) {
                    // The user is stored only on a match; a wrong code stores nothing.
                    new SessionManager(getContext()).SiginRequest(AppManager.getUser());
                    // NEW_TASK with CLEAR_TASK drops the sign-in screens, so BACK from home cannot
                    // return to this step.
                    startActivity(new Intent(getContext(), LandingScreenActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                } else {
                    new ToastUtil(getContext(), Toast.LENGTH_LONG, 2, "Invalid OTP").show();
                    // Emptied so the next try starts blank.
                    otpEditText.getText().clear();
                }
            }
        });
        // Focus starts in the field, so typing goes straight to it.
        otpEditText.requestFocus();
        return view;
    }
}

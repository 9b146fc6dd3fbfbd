/*
 * Runs the sign-in screen. The user types an id and asks for an OTP, which sends a login request.
 * If the reply lists more than one linked mobile, the user picks one in a spinner and a second
 * request fetches the OTP for it. Otherwise the first reply already carries the OTP and the
 * mobile. Both paths store otpCode and mobile. The submit button then compares the typed code with
 * otpCode, saves the user through SessionManager and opens the landing screen. The activity is its
 * own click, focus and server-response listener. Servermanager replies come back through
 * requestFinished, which tells them apart by the request-type constants.
 */
package com.fenvatix.fofiboxtv.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.LogUtil;
import com.fenvatix.fofiboxtv.common.ToastUtil;
import com.fenvatix.fofiboxtv.common.Util;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.LoginOtpRequest;
import com.fenvatix.fofiboxtv.data.remote.LoginOtpResponse;
import com.fenvatix.fofiboxtv.data.remote.Servermanager;
import com.fenvatix.fofiboxtv.data.remote.UserLoginRequest;
import com.fenvatix.fofiboxtv.data.remote.UserLoginResponse;
import com.fenvatix.fofiboxtv.model.User;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity implements View.OnClickListener, View.OnFocusChangeListener, Servermanager.ServerResponseHandler {
    Servermanager serverManager;
    LinearLayout firstLayout;
    LinearLayout secondLayout;
    TextView getOtpButton;
    TextView submitOtpButton;
    View playbackProgress;
    SessionManager sessionManager;
    /**
     * Tags handed to Servermanager with each call and handed back to requestFinished, which uses
     * them to choose which response class the result is cast to.
     */
    public static int LOGIN_REQUEST = 1001;
    public static int LOGIN_GET_OTP_REQUEST = 1002;
    EditText casEditText;
    EditText enterOtpEditText;
    TextView otpSelectedSubmitButton;
    Spinner numberSpinner;
    /**
     * Shared between requestFinished, which writes them from a server reply, and the submit_otp
     * branch of onClick, which reads them when signing in.
     */
    String otpCode = "";
    String mobile = "";

    RelativeLayout noInternetLayout;
    TextView noInternetText;
    TextView exitNoInternetText;

    RelativeLayout extraNumberLayout;

    /**
     * Creates the server and session helpers and binds every view and listener. The retry text in
     * the no-internet panel calls it again, which builds new helpers and registers the same
     * listeners once more on the same views.
     */
    private void initViews() {
        serverManager = new Servermanager(this);
        sessionManager = new SessionManager(this);
        firstLayout = findViewById(R.id.firstLayout);
        secondLayout = findViewById(R.id.secondLayout);
        getOtpButton = findViewById(R.id.getotp_button);
        submitOtpButton = findViewById(R.id.submit_otp);
        otpSelectedSubmitButton = findViewById(R.id.otp_selected_submit);
        casEditText = findViewById(R.id.cas_editext);
        enterOtpEditText = findViewById(R.id.enterotp_edittext);

        noInternetLayout = findViewById(R.id.no_internet_rl);
        noInternetText = findViewById(R.id.no_inter_txt);
        exitNoInternetText = findViewById(R.id.exit_no_internet_txt);

        noInternetText.setOnClickListener(this);
        exitNoInternetText.setOnClickListener(this);
        numberSpinner = findViewById(R.id.list_of_number_spinner);

        extraNumberLayout = findViewById(R.id.extra_number_layout);
        playbackProgress = findViewById(R.id.playback_progress);

        // Focusable in touch mode so these views can take focus from remote or D-pad navigation as
        // well as touch, which is what drives the background swaps in onFocusChange.
        getOtpButton.setFocusableInTouchMode(true);
        submitOtpButton.setFocusableInTouchMode(true);
        casEditText.setFocusableInTouchMode(true);
        enterOtpEditText.setFocusableInTouchMode(true);
        numberSpinner.setFocusableInTouchMode(true);
        otpSelectedSubmitButton.setFocusableInTouchMode(true);

        getOtpButton.setOnClickListener(this);
        submitOtpButton.setOnClickListener(this);
        casEditText.setOnClickListener(this);
        enterOtpEditText.setOnClickListener(this);
        otpSelectedSubmitButton.setOnClickListener(this);

        // Only the three buttons get focus styling. The text fields and the spinner keep their
        // default look.
        getOtpButton.setOnFocusChangeListener(this);
        submitOtpButton.setOnFocusChangeListener(this);
        otpSelectedSubmitButton.setOnFocusChangeListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getotp_button:
                // With an empty user id nothing is sent and the press does nothing visible.
                if (!casEditText.getText().toString().isEmpty()) {
                    UserLoginRequest request = new UserLoginRequest();
                    request.setDevice_name(Util.GetDeviceName());
                    request.setDevice_type(Util.GetDeviceType());
                    request.setIp_address("");
                    // The value from Util.GetImeiNumber goes into the MAC address field, and the
                    // IP address is sent blank.
                    request.setMac_address(Util.GetImeiNumber());
                    request.setUserid(casEditText.getText().toString());
                    LogUtil.Logs("Request",request.toString());
                    // The reply arrives later in requestFinished under LOGIN_REQUEST.
                    serverManager.login(request, LOGIN_REQUEST);
                }
                break;


            // Reached from the extra-number panel, which is shown only when the login reply
            // reported several mobiles for the id. It requests an OTP for whichever number the
            // spinner currently shows.
            case R.id.otp_selected_submit:
                LoginOtpRequest request = new LoginOtpRequest();
                request.setDevice_name(Util.GetDeviceName());
                request.setDevice_type(Util.GetDeviceType());
                request.setIp_address("");
                request.setMac_address(Util.GetImeiNumber());
                request.setUserid(casEditText.getText().toString());
                // getSelectedItem reads from the adapter that requestFinished installed, so this
                // depends on the multi-number reply having filled the spinner first.
                request.setMobile(numberSpinner.getSelectedItem().toString());
                serverManager.GET_LOGIN_OTP(request, LOGIN_GET_OTP_REQUEST);
                break;

            case R.id.submit_otp:
                // A typed OTP equal to the one kept signs the user in, as ConfirmOtpFragment does.
                if (enterOtpEditText.getText().toString().isEmpty() || !enterOtpEditText.getText().toString().equals(otpCode)) {
                    new ToastUtil(this, Toast.LENGTH_LONG, 2, "Invalid OTP").show();
                    break;
                }
                // On a match, the typed user id and the mobile recorded from the server reply are
                // saved as the session user.
                User user = new User();
                user.setUserid(casEditText.getText().toString());
                user.setMobile(mobile);
                sessionManager.SiginRequest(user);
                // NEW_TASK together with CLEAR_TASK empties the task before the landing screen
                // starts, so Back from there cannot return to this sign-in screen.
                startActivity(new Intent(this, LandingScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;

            case R.id.no_inter_txt:
                // Retry rebuilds the helpers and listeners through initViews before hiding the
                // no-internet panel.
                initViews();
                noInternetLayout.setVisibility(View.GONE);
                break;

            case R.id.exit_no_internet_txt:
                finish();
                break;

            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initViews();
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.getotp_button:
                if (hasFocus) {
                    // Focused buttons get the bordered drawable and unfocused ones the borderless
                    // one. The third button below uses the same pair through a ternary.
                    getOtpButton.setBackgroundResource(R.drawable.transparent_border);

                } else {
                    getOtpButton.setBackgroundResource(R.drawable.buttonfocus_withoutborder);

                }
                break;

            case R.id.submit_otp:
                if (hasFocus) {
                    submitOtpButton.setBackgroundResource(R.drawable.transparent_border);

                } else {
                    submitOtpButton.setBackgroundResource(R.drawable.buttonfocus_withoutborder);

                }

                break;

            case R.id.otp_selected_submit:
                otpSelectedSubmitButton.setBackgroundResource(hasFocus ? R.drawable.transparent_border : R.drawable.buttonfocus_withoutborder);
                break;
        }

    }

    @Override
    public void requestFailed(String error, int requestType) {
        // Failures of either request type only show the error text, and the visible panel stays as
        // it was.
        new ToastUtil(this, Toast.LENGTH_LONG, 2, error).show();
    }

    @Override
    public void requestFinished(Object result, int requestType) {
        if (requestType == LOGIN_REQUEST) {
            LogUtil.Logs("Response",result.toString());
            UserLoginResponse loginResponse = (UserLoginResponse) result;
            // err_code 0 means success. Any other code shows the server's err_msg and keeps the
            // first panel.
            if (loginResponse.getStatus().getErr_code() == 0) {
                // Only the first body entry is read. For example, a usercount of 2 with custdet
                // mobiles A and B hides the first panel and fills the spinner with A and B. A
                // usercount of 1 skips the spinner and goes straight to OTP entry.
                if (loginResponse.getBody().get(0).getUsercount() > 1) {
                    firstLayout.setVisibility(View.GONE);
                    extraNumberLayout.setVisibility(View.VISIBLE);
                    List<String> listOfNumber = new ArrayList<String>();
                    for (UserLoginResponse.BodyBean.CustdetBean bean : loginResponse.getBody().get(0).getCustdet()) {
                        listOfNumber.add(bean.getMobile());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_item, listOfNumber);
                    numberSpinner.setAdapter(adapter);
                } else {

                    // In the single-number case the first reply already holds the OTP, and the
                    // mobile is taken from the first custdet entry.
                    otpCode = loginResponse.getBody().get(0).getOtpcode();
                    mobile = loginResponse.getBody().get(0).getCustdet().get(0).getMobile();
                    firstLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.VISIBLE);


                }
            } else {
                new ToastUtil(this, Toast.LENGTH_LONG, 2, loginResponse.getStatus().getErr_msg()).show();
            }
        } else if (requestType == LOGIN_GET_OTP_REQUEST) {
            LoginOtpResponse otpResponse = (LoginOtpResponse) result;
            if (otpResponse.getStatus().getErr_code() == 0) {
                // The OTP from this reply is turned into a String before it is stored. The mobile
                // comes from the spinner choice, not from the reply. A non-zero err_code leaves
                // the extra-number panel showing with no message.
                otpCode = String.valueOf(otpResponse.getBody().get(0).getOtpcode());
                mobile = numberSpinner.getSelectedItem().toString();
                extraNumberLayout.setVisibility(View.GONE);
                secondLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}

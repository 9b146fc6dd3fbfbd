/*
 * Signs a user in by the CAS number or customer ID typed into the field. A tap on the button
 * checks permissions and a non-empty entry, hides the form behind a progress view and starts
 * GETIPTask. That task reads the device's public IP as the text of a web page, then builds a
 * UserLoginRequest with device details and sends it through Servermanager with request code 1002.
 * The reply reaches requestFinished or requestFailed, which either store the user in AppManager
 * and move to the next sign-in fragment, or restore the form and clear the field. initView must
 * run after the views are looked up, since it wires their listeners and creates the managers the
 * task later uses.
 */
package com.fenvatix.fofiboxtv.view;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatix.fofiboxtv.AppManager;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.LogUtil;
import com.fenvatix.fofiboxtv.common.PermissionUtils;
import com.fenvatix.fofiboxtv.common.ToastUtil;
import com.fenvatix.fofiboxtv.common.Util;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.Servermanager;
import com.fenvatix.fofiboxtv.data.remote.SingleSignonResponse;
import com.fenvatix.fofiboxtv.data.remote.UserLoginRequest;
import com.fenvatix.fofiboxtv.model.User;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * A simple {@link Fragment} subclass.
 */
public class SiginFragment extends Fragment implements Servermanager.ServerResponseHandler {
    /**
     * Holds the user ID; it is read again when the response arrives, so the stored ID is whatever
     * the field holds at that moment.
     */
    EditText casEditText;
    TextView getOtpButton;
    Servermanager serverManager;
    LinearLayout casLayout;
    SessionManager sessionManager;
    View progressView;
    RelativeLayout loginLayout;

    public SiginFragment() {
        // Required empty public constructor
    }

    /**
     * The focus listeners swap backgrounds: the button shows the bordered drawable only while
     * focused, and the field and its surrounding layout trade the highlight so only one of them is
     * framed at a time.
     */
    public void initView() {
        // This fragment is passed as the handler, which is why it implements
        // ServerResponseHandler's two callbacks below.
        serverManager = new Servermanager(getContext(), this);
        casEditText.setFocusableInTouchMode(true);
        getOtpButton.setFocusableInTouchMode(true);
        getOtpButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                getOtpButton.setBackgroundResource(hasFocus?R.drawable.buttonfocus:R.drawable.buttonfocus_withoutborder);

            }
        });

        casEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    casEditText.setBackgroundResource(R.drawable.editext_focus);
                    casLayout.setBackgroundResource(R.color.empty);
                } else {
                    casEditText.setBackgroundResource(R.color.empty);
                    casLayout.setBackgroundResource(R.drawable.edittext_background);
                }
            }
        });

        sessionManager = new SessionManager(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_sigin, container, false);
        casEditText = view.findViewById(R.id.cas_editext);
        getOtpButton = view.findViewById(R.id.getotp_button);
        casLayout = view.findViewById(R.id.casly);
        progressView = view.findViewById(R.id.playback_progress);
        loginLayout = view.findViewById(R.id.login_main_rl);

        getOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both refusals leave the form visible and send nothing; only a granted check with
                // non-empty text starts the IP lookup.
                if (PermissionUtils.checkAndRequestPermissions(getContext())) {
                    if (!casEditText.getText().toString().isEmpty()) {
                        progressView.setVisibility(View.VISIBLE);
                        loginLayout.setVisibility(View.GONE);
                        new GETIPTask().execute();
                    } else {
                        new ToastUtil(getContext(), Toast.LENGTH_LONG, 2,
                                      "Invalid CasNumber/CustomerID!").show();
                        loginLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    new ToastUtil(getContext(), Toast.LENGTH_LONG, 2,
                                  "Please Provide Permissions To Proceed").show();
                    loginLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        initView();
       // Asks PermissionUtils once up front as well; the result is ignored here because the button
       // click checks again before signing in.
       PermissionUtils.checkAndRequestPermissions(getContext());
        return view;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void requestFailed(String msg, int req) {
        // Exceptions from the toast or the view updates are swallowed.
        try {
            new ToastUtil(getContext(), Toast.LENGTH_LONG, 2, msg).show();
            loginLayout.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            casEditText.getText().clear();
        } catch (Exception ignored) {

        }
    }

    @Override
    public void requestFinished(Object response, int request) {

        // Both views are hidden first. Only the error branch brings the form back, and a success
        // hands the screen to the next fragment.
        progressView.setVisibility(View.GONE);
        loginLayout.setVisibility(View.GONE);

        // Only the login request's code is handled; a response for any other code leaves both
        // views hidden.
        if (request == 1002) {
            LogUtil.Logs("Response", response.toString());
            SingleSignonResponse singleSignonResponse = (SingleSignonResponse) response;
            // An error code of 0 is a successful sign-on; anything else shows the server's
            // message.
            if (singleSignonResponse.getStatus().getErr_code() == 0) {

                Fragment fragment;
                AppManager.setUser_id(casEditText.getText().toString());
                AppManager.setUserLoginResponse(singleSignonResponse);
                Log.d("sigin", "requestFinished: " + singleSignonResponse.toString());
                Log.d("sigin", "AppManagerrequestFinished: " + AppManager.getUserLoginResponse().toString());
                User user = new User();
                user.setUserid(casEditText.getText().toString());
                user.setUsertype(singleSignonResponse.getBody().get(0).getUsertype());
                // More than one user on the ID goes to choosing a mobile number, with no mobile or
                // email set yet. Exactly one user takes contact details from the first customer
                // entry and goes straight to OTP confirmation.
                if (singleSignonResponse.getBody().get(0).getUsercount()>1) {

                    fragment = new SelectMobileNumberFragment();
                    AppManager.setUser(user);
                } else {
                    user.setMobile(singleSignonResponse.getBody().get(0).getCustdet().get(0).getMobile());
                    user.setEmail(singleSignonResponse.getBody().get(0).getCustdet().get(0).getEmail());
                    AppManager.setUser(user);
                    fragment = new ConfirmOtpFragment();
                }

                BeforeLoginActivity.beforeLoginFragmentManager.setFragment(fragment, false);


            } else {
                new ToastUtil(getContext(), Toast.LENGTH_LONG, 2,
                              singleSignonResponse.getStatus().getErr_msg()).show();
                loginLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                casEditText.getText().clear();
            }
        }
    }

    /**
     * Runs the IP lookup off the main thread and sends the login from onPostExecute, which runs on
     * the main thread and can read the field.
     */
    public class GETIPTask extends AsyncTask < Void, Void, String > {
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        protected String doInBackground(Void...voids) {
            String ipaddress = null;
            try {
                String url = getString(R.string.checkip_url);
                // Set after the URL is read, so a failure reading the string resource returns null
                // while a failed fetch returns this value; either one is sent as the login IP.
                ipaddress = "0.0.0.0";

                Document doc =
                        Jsoup.connect(url).get();
                ipaddress =
                        doc.body().text();

            } catch (Exception e) {
                e.printStackTrace();
            }

            return ipaddress;
        }

        @Override
        protected void onPostExecute(String responseIP) {

            UserLoginRequest userLoginRequest = new UserLoginRequest();
            userLoginRequest.setDevice_name(Util.GetDeviceName());
            userLoginRequest.setDevice_type(Util.GetDeviceType());
            userLoginRequest.setIp_address(responseIP);
            // The IP is saved in the session before the login is sent, whatever its value.
            sessionManager.setIpAddress(responseIP);
            userLoginRequest.setMac_address(Util.GetMacAddress());
            userLoginRequest.setUserid(casEditText.getText().toString());
            LogUtil.Logs("sigin", userLoginRequest.toString());
            serverManager.login(userLoginRequest, 1002);

        }
    }


}

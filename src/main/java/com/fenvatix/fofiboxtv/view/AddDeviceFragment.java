/*
 * Lets a signed-in user register up to three mobile numbers as devices on their account.
 * onCreateView binds and styles the views, then calls getUserDetails. That reply (request code
 * 1005) fills and locks the numbers already on the account and decides whether submit is shown.
 * Submit sends the still-editable valid numbers under code 1006, and that reply shows a result
 * dialog and then either leaves for the landing screen or marks each field by the server's
 * per-number availability. Both requests come back through Servermanager.ServerResponseHandler, so
 * requestFinished and requestFailed share the progress view.
 */
package com.fenvatix.fofiboxtv.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.InputValidation;
import com.fenvatix.fofiboxtv.common.LogUtil;
import com.fenvatix.fofiboxtv.common.ToastUtil;
import com.fenvatix.fofiboxtv.common.Util;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.AddDeicesRequest;
import com.fenvatix.fofiboxtv.data.remote.AddDeviceResponse;
import com.fenvatix.fofiboxtv.data.remote.Servermanager;
import com.fenvatix.fofiboxtv.data.remote.UserLoginRequest;
import com.fenvatix.fofiboxtv.data.remote.UserLoginResponse;
import com.fenvatix.fofiboxtv.ui.CustomDailogs;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener,
        Servermanager.ServerResponseHandler {

    /**
     * The first three fields are filled from the account and read on submit; fourthDevice only
     * gets styling and focus handling here.
     */
    EditText firstDevice, secondDevice, thirdDevice, fourthDevice;
    TextView submitButton, touseText, skipDevices, enterText;
    View rootView, playbackProgress;
    Servermanager serverManager;
    SessionManager sessionManager;
    LinearLayout firstLayout, secondLayout, thirdLayout, fourthLayout;
    /**
     * Set in onCreateView when the "isfrom" argument is present; it decides whether the skip link
     * is shown and whether a successful add leaves for the landing screen.
     */
    boolean isFromSource = false;
    /**
     * Set when the account reply reports a user count of 3 or more and never cleared, so submit
     * stays hidden for the life of this fragment.
     */
    boolean maxDevicesReached = false;

    /**
     * Asks for the account's details through the login call, with "getuserdet" set to "yes" and
     * this box identified by device name, type and the value from Util.GetImeiNumber, with an
     * empty IP address. It needs sessionManager and serverManager, so it runs at the end of
     * onCreateView.
     */
    private void getUserDetails() {
        UserLoginRequest userLoginRequest = new UserLoginRequest();
        userLoginRequest.setDevice_name(Util.GetDeviceName());
        userLoginRequest.setDevice_type(Util.GetDeviceType());
        userLoginRequest.setIp_address("");
        userLoginRequest.setMac_address(Util.GetImeiNumber());
        userLoginRequest.setUserid(sessionManager.GetUser().getUserid());
        userLoginRequest.setGetuserdet("yes");
        LogUtil.Logs("Request", userLoginRequest.toString());
        // Code 1005 is how requestFinished tells this reply apart from the add-devices reply under
        // 1006.
        serverManager.login(userLoginRequest, 1005);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // Collects every field that is both enabled and passes
                // InputValidation.isPhonenoValid; fields locked by the account reply are disabled
                // and so left out. Example: the first number is locked, the second holds a valid
                // number and the third is blank, so the list holds one entry.
                AddDeicesRequest addDeicesRequest = new AddDeicesRequest();
                addDeicesRequest.setUserid(sessionManager.GetUser().getUserid());
                addDeicesRequest.setMac_address(Util.GetImeiNumber());
                List<AddDeicesRequest.AddDevicesBean> addDevicesList = new ArrayList<>();
                if (firstDevice.isEnabled() && InputValidation.isPhonenoValid(firstDevice.getText().toString())) {
                    AddDeicesRequest.AddDevicesBean addDevicesBean = new AddDeicesRequest.AddDevicesBean();
                    addDevicesBean.setMobile(firstDevice.getText().toString());
                    addDevicesList.add(addDevicesBean);
                }
                if (secondDevice.isEnabled() && InputValidation.isPhonenoValid(secondDevice.getText().toString())) {
                    AddDeicesRequest.AddDevicesBean addDevicesBean = new AddDeicesRequest.AddDevicesBean();
                    addDevicesBean.setMobile(secondDevice.getText().toString());
                    addDevicesList.add(addDevicesBean);
                }
                if (thirdDevice.isEnabled() && InputValidation.isPhonenoValid(thirdDevice.getText().toString())) {
                    AddDeicesRequest.AddDevicesBean addDevicesBean = new AddDeicesRequest.AddDevicesBean();
                    addDevicesBean.setMobile(thirdDevice.getText().toString());
                    addDevicesList.add(addDevicesBean);
                }
                // With nothing to send, only a toast is shown and no request goes out.
                if (addDevicesList.size() == 0) {
                    new ToastUtil(getContext(), Toast.LENGTH_LONG, 2, "Please Enter the Valid Number").show();
                } else {
                    // The progress view stays up until requestFinished or requestFailed hides
                    // it.
                    playbackProgress.setVisibility(View.VISIBLE);
                    addDeicesRequest.setAdd_devices(addDevicesList);
                    serverManager.addDevices(addDeicesRequest, 1006);
                }
                break;
            case R.id.skip_devices:
                // Starts the landing screen in a fresh task that clears the back stack, then
                // closes the host activity.
                getContext().startActivity(new Intent(getContext(), LandingScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                getActivity().finish();
                break;
        }
    }

    /**
     * "NewApi" covers the setTextAppearance(int) calls, which TextView has only from API 23.
     */
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.add_devices, container, false);
        firstDevice = rootView.findViewById(R.id.first_device);
        secondDevice = rootView.findViewById(R.id.second_device);
        thirdDevice = rootView.findViewById(R.id.third_device);
        fourthDevice = rootView.findViewById(R.id.forth_device);
        submitButton = rootView.findViewById(R.id.submit);
        touseText = rootView.findViewById(R.id.touse_text);
        skipDevices = rootView.findViewById(R.id.skip_devices);
        enterText = rootView.findViewById(R.id.enter_text);
        playbackProgress = rootView.findViewById(R.id.playback_progress);
        firstLayout = rootView.findViewById(R.id.firstly);
        secondLayout = rootView.findViewById(R.id.secondly);
        thirdLayout = rootView.findViewById(R.id.thirdly);
        fourthLayout = rootView.findViewById(R.id.forthly);
        // This fragment is the response handler, so both requests report back to requestFinished
        // or requestFailed.
        serverManager = new Servermanager(getContext(), this);
        sessionManager = new SessionManager(getContext());
        // With no argument bundle, getArguments() is null and the exception is swallowed, so
        // isFromSource stays false and the skip link keeps its layout visibility. A bundle without
        // "isfrom" hides the skip link.
        try {
            if (getArguments().getString("isfrom") != null) {
                isFromSource = true;
            } else {
                skipDevices.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        // "small", "normal" and "high" pick the small, medium and large styles; any other value,
        // or null, leaves the layout's own text styles.
        if (sessionManager.getFontSize() != null) {
            if (sessionManager.getFontSize().equals("small")) {
                firstDevice.setTextAppearance(R.style.FontSizeSmall);
                secondDevice.setTextAppearance(R.style.FontSizeSmall);
                thirdDevice.setTextAppearance(R.style.FontSizeSmall);
                fourthDevice.setTextAppearance(R.style.FontSizeSmall);
                enterText.setTextAppearance(R.style.FontSizeSmall);
                touseText.setTextAppearance(R.style.FontSizeSmall);
                skipDevices.setTextAppearance(R.style.FontSizeSmall);
                submitButton.setTextAppearance(R.style.FontSizeSmall);
            } else if (sessionManager.getFontSize().equals("normal")) {
                firstDevice.setTextAppearance(R.style.FontSizeMedium);
                secondDevice.setTextAppearance(R.style.FontSizeMedium);
                thirdDevice.setTextAppearance(R.style.FontSizeMedium);
                fourthDevice.setTextAppearance(R.style.FontSizeMedium);
                enterText.setTextAppearance(R.style.FontSizeMedium);
                touseText.setTextAppearance(R.style.FontSizeMedium);
                skipDevices.setTextAppearance(R.style.FontSizeMedium);
                submitButton.setTextAppearance(R.style.FontSizeMedium);
            } else if (sessionManager.getFontSize().equals("high")) {
                firstDevice.setTextAppearance(R.style.FontSizeLarge);
                secondDevice.setTextAppearance(R.style.FontSizeLarge);
                thirdDevice.setTextAppearance(R.style.FontSizeLarge);
                fourthDevice.setTextAppearance(R.style.FontSizeLarge);
                enterText.setTextAppearance(R.style.FontSizeLarge);
                touseText.setTextAppearance(R.style.FontSizeLarge);
                skipDevices.setTextAppearance(R.style.FontSizeLarge);
                submitButton.setTextAppearance(R.style.FontSizeLarge);
            }
        }
        // Lets the fields and buttons take focus in touch mode too, so the focus listeners below
        // also drive their look on touch.
        firstDevice.setFocusableInTouchMode(true);
        secondDevice.setFocusableInTouchMode(true);
        thirdDevice.setFocusableInTouchMode(true);
        fourthDevice.setFocusableInTouchMode(true);
        submitButton.setFocusableInTouchMode(true);
        skipDevices.setFocusableInTouchMode(true);

        submitButton.setOnClickListener(this);
        skipDevices.setOnClickListener(this);
        firstDevice.setOnFocusChangeListener(this);
        secondDevice.setOnFocusChangeListener(this);
        thirdDevice.setOnFocusChangeListener(this);
        fourthDevice.setOnFocusChangeListener(this);
        submitButton.setOnFocusChangeListener(this);
        skipDevices.setOnFocusChangeListener(this);
        // Sent on each view creation; submit's visibility and the locked fields are set only when
        // this reply arrives.
        getUserDetails();
        return rootView;
    }

    /**
     * Moves the highlight between an input and its wrapper layout. A focused field gets the focus
     * drawable while its wrapper is cleared; on losing focus the field is cleared and the wrapper
     * gets the plain edit-text background. Submit and skip swap only their own background. Each
     * break inside a hasFocus branch stops the unfocused styling from also running.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.first_device:
                if (hasFocus) {
                    firstDevice.setBackgroundResource(R.drawable.editext_focus);
                    firstLayout.setBackgroundResource(R.color.empty);
                    break;
                }
                firstDevice.setBackgroundResource(R.color.empty);
                firstLayout.setBackgroundResource(R.drawable.edittext_background);
                break;
            case R.id.second_device:
                if (hasFocus) {
                    secondDevice.setBackgroundResource(R.drawable.editext_focus);
                    secondLayout.setBackgroundResource(R.color.empty);
                    break;
                }
                secondDevice.setBackgroundResource(R.color.empty);
                secondLayout.setBackgroundResource(R.drawable.edittext_background);
                break;
            case R.id.third_device:
                if (hasFocus) {
                    thirdDevice.setBackgroundResource(R.drawable.editext_focus);
                    thirdLayout.setBackgroundResource(R.color.empty);
                    break;
                }
                thirdDevice.setBackgroundResource(R.color.empty);
                thirdLayout.setBackgroundResource(R.drawable.edittext_background);
                break;
            case R.id.forth_device:
                if (hasFocus) {
                    fourthDevice.setBackgroundResource(R.drawable.editext_focus);
                    fourthLayout.setBackgroundResource(R.color.empty);
                    break;
                }
                fourthDevice.setBackgroundResource(R.color.empty);
                fourthLayout.setBackgroundResource(R.drawable.edittext_background);
                break;
            case R.id.submit:
                if (hasFocus) {
                    submitButton.setBackgroundResource(R.drawable.buttonfocus);
                    break;
                }
                submitButton.setBackgroundResource(R.drawable.buttonfocus_withoutborder);
                break;
            case R.id.skip_devices:
                if (hasFocus) {
                    skipDevices.setBackgroundResource(R.drawable.editext_focus);
                    break;
                }
                skipDevices.setBackgroundResource(R.color.empty);
                break;
        }
    }

    @Override
    public void requestFailed(String reason, int requestCode) {
        // Hides the progress view for either request code, then shows the server's reason in a
        // toast.
        playbackProgress.setVisibility(View.GONE);
        // The view's context, as the failure may come after the fragment has left its activity.
        new ToastUtil(playbackProgress.getContext(), Toast.LENGTH_LONG, 2, reason).show();
    }

    @Override
    public void requestFinished(Object data, int requestCode) {
        // The progress view is hidden first, whatever the reply.
        playbackProgress.setVisibility(View.GONE);
        if (requestCode == 1005) {
            // Uses the first body entry; its first customer number fills and locks the first
            // field.
            UserLoginResponse response = (UserLoginResponse) data;
            // Example: a user count of 3 hides submit, while 2 leaves it visible.
            if (response.getBody().get(0).getUsercount() >= 3) {
                LogUtil.Logs("came inside cond", "came inside cond");
                maxDevicesReached = true;
            }

            if (!maxDevicesReached) {
                submitButton.setVisibility(View.VISIBLE);
            } else {
                submitButton.setVisibility(View.GONE);
            }
            // The skip link is shown only when opened with "isfrom"; otherwise it stays as
            // onCreateView left it.
            if (isFromSource) skipDevices.setVisibility(View.VISIBLE);
            firstDevice.setText(response.getBody().get(0).getCustdet().get(0).getMobile());
            firstDevice.setEnabled(false);
            // The second and third numbers are filled and locked only when the list is long enough
            // and that entry's mobile is non-null. A third number also hides both prompt texts,
            // since no editable field is left.
            if (response.getBody().get(0).getCustdet().size() > 1) {
                if (response.getBody().get(0).getCustdet().get(1).getMobile() != null) {
                    secondDevice.setText(response.getBody().get(0).getCustdet().get(1).getMobile());
                    secondDevice.setEnabled(false);
                }
            }
            if (response.getBody().get(0).getCustdet().size() > 2) {
                if (response.getBody().get(0).getCustdet().get(2).getMobile() != null) {
                    thirdDevice.setText(response.getBody().get(0).getCustdet().get(2).getMobile());
                    thirdDevice.setEnabled(false);
                    touseText.setVisibility(View.GONE);
                    enterText.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == 1006 && isAdded()) {
            // A reply that comes after the pane was left has no fragment manager to show its
            // dialog.
            AddDeviceResponse addDeviceResponse = (AddDeviceResponse) data;
            LogUtil.Logs("Response", addDeviceResponse.toString());
            // The child fragment manager ties the dialog to this fragment; "adddismiss" is the
            // action passed to the dialog for its button.
            FragmentManager fragmentManager = getChildFragmentManager();
            Bundle bundle = new Bundle();
            bundle.putString("header", "Add Devices");
            bundle.putString("message", addDeviceResponse.getStatus().getErr_msg());
            bundle.putString("onClickAction", "adddismiss");
            CustomDailogs customDailogs = new CustomDailogs();
            customDailogs.setArguments(bundle);
            customDailogs.show(fragmentManager, "fragment_alert");
            // An error code of 0 takes the success path.
            if (addDeviceResponse.getStatus().getErr_code() == 0) {
                if (isFromSource) {
                    getContext().startActivity(new Intent(getContext(), LandingScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    getActivity().finish();
                } else {
                    // Locks each entered number that the server reports with "avl" equal to
                    // "false". Matching is by exact text and checks the fields in order, so one
                    // reply entry locks at most one field.
                    for (AddDeviceResponse.BodyBean bodyBean : addDeviceResponse.getBody()) {
                        if (bodyBean.getAvl().equals("false")) {
                            if (firstDevice.getText().toString().equals(bodyBean.getMobileno())) {
                                firstDevice.setEnabled(false);
                            } else if (secondDevice.getText().toString().equals(bodyBean.getMobileno())) {
                                secondDevice.setEnabled(false);
                            } else if (thirdDevice.getText().toString().equals(bodyBean.getMobileno())) {
                                thirdDevice.setEnabled(false);
                            }
                        }
                    }
                }
            } else {
                // A still-editable field whose number the server reports with "avl" equal to
                // "true" gets an "Already Exist" error; locked fields are skipped, and a null body
                // marks nothing.
                if (addDeviceResponse.getBody() != null) {
                    for (AddDeviceResponse.BodyBean bodyBean : addDeviceResponse.getBody()) {
                        if (bodyBean.getAvl().equals("true")) {
                            if (firstDevice.getText().toString().equals(bodyBean.getMobileno()) && firstDevice.isEnabled()) {
                                firstDevice.setError("Already Exist");
                            } else if (secondDevice.getText().toString().equals(bodyBean.getMobileno()) && secondDevice.isEnabled()) {
                                secondDevice.setError("Already Exist");
                            } else if (thirdDevice.getText().toString().equals(bodyBean.getMobileno()) && thirdDevice.isEnabled()) {
                                thirdDevice.setError("Already Exist");
                            }
                        }
                    }
                }
            }
        }

    }
}

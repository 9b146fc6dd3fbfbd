/*
 * Lists the mobile numbers stored in the app's single-sign-on reply as single-choice rows, lets
 * the user check one, and asks the server to send a login OTP to it. Rows are HashMaps in
 * listMobileNumbers that the SimpleAdapter reads directly, so a click edits the maps and then
 * redraws. The Get OTP click copies the checked row into selectedMobileNumber. requestFinished
 * then saves that number on the user, together with the returned OTP, and switches to
 * ConfirmOtpFragment. A row must have been clicked before the button sends anything, and
 * selectionState records that.
 */
package com.fenvatix.fofiboxtv.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatix.fofiboxtv.AppManager;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.LogUtil;
import com.fenvatix.fofiboxtv.common.ToastUtil;
import com.fenvatix.fofiboxtv.common.Util;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.LoginOtpRequest;
import com.fenvatix.fofiboxtv.data.remote.LoginOtpResponse;
import com.fenvatix.fofiboxtv.data.remote.Servermanager;
import com.fenvatix.fofiboxtv.data.remote.SingleSignonResponse;
import com.fenvatix.fofiboxtv.model.User;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectMobileNumberFragment extends Fragment implements Servermanager.ServerResponseHandler {
    View rootView;
    /**
     * Set by the Get OTP click and read again in requestFinished, so the number saved on the user
     * is the one the OTP was requested for.
     */
    String selectedMobileNumber;
    ImageView logoImage;
    TextView titleText;
    TextView getOTPbutton;
    LinearLayout firstLayout;
    RelativeLayout login_main_rl;
    ListView selectNumberListView;
    SessionManager sessionManager;
    Servermanager serverManager;
    /**
     * Stays null until the first row click and is never reset here, so after one click the button
     * always goes on to look for a checked row.
     */
    String selectionState = null;
    /**
     * Each row is a map with "maintext" holding the mobile number and "checked" holding a Boolean;
     * the adapter keeps this same list, so edits show after notifyDataSetChanged.
     */
    final ArrayList<HashMap<String, Object>> listMobileNumbers = new ArrayList<HashMap<String, Object>>();
    /**
     * Index of the row the last OTP request was sent for, or -1 before any request.
     */
    int selectedIndex = -1;

    public SelectMobileNumberFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_select_mobile_number, container, false);

        initViews();
        // Starts key focus on the number list, so the first key press moves through the numbers.
        selectNumberListView.requestFocus();
        return rootView;
    }


    private void initViews() {
        logoImage = rootView.findViewById(R.id.logo);
        titleText = rootView.findViewById(R.id.title);
        selectNumberListView = rootView.findViewById(R.id.select_number_lv);
        getOTPbutton = rootView.findViewById(R.id.getotp_button);
        firstLayout = rootView.findViewById(R.id.firstLayout);
        login_main_rl = rootView.findViewById(R.id.login_main_rl);
        // Lets these views take focus even in touch mode, which the focus listeners below rely on
        // to change backgrounds.
        firstLayout.setFocusableInTouchMode(true);
        getOTPbutton.setFocusableInTouchMode(true);
        // This fragment is passed as the response handler, so replies come back to requestFailed
        // and requestFinished.
        serverManager = new Servermanager(getContext(), this);

        sessionManager = new SessionManager(getActivity());
        // One row per registered mobile of the stored login reply.
        for (SingleSignonResponse.BodyBean.CustdetBean custdet : AppManager.getUserLoginResponse().getBody().get(0).getCustdet()) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("maintext", custdet.getMobile());
            listMobileNumbers.add(map);
        }

        // Every row starts unchecked, so the Boolean cast in the button's loop finds a value and
        // not null.
        for(HashMap<String,Object> map : listMobileNumbers) {
            map.put("checked", false);
        }

        // Display items and set onClickListener
        final ListView numberListView = rootView.findViewById(R.id.select_number_lv);
        numberListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // "maintext" binds to the number text and "checked" to the radio button of each
        // list_single_check row.
        final SimpleAdapter adapter = new SimpleAdapter(getContext(), listMobileNumbers, R.layout.list_single_check,
                new String[]{"maintext", "checked"}, new int[]{R.id.mobile_number_txt, R.id.rb_Choice});
        // A null value hides its view, so a customer entry with no mobile shows no text. For any
        // other value, returning false lets SimpleAdapter bind it the default way: it sets text on
        // a TextView and calls setChecked with the Boolean on a Checkable such as the RadioButton.
        adapter.setViewBinder(new SimpleAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Object data, String textRepresentation) {
                if (data == null){
                    view.setVisibility(View.GONE);
                    return true;
                }
                view.setVisibility(View.VISIBLE);
                return false;
            }
        });
        numberListView.setAdapter(adapter);
        numberListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks that a row has been picked, which unlocks the Get OTP button.
                selectionState = "clicked";
                RadioButton radioButton = rootView.findViewById(R.id.rb_Choice);
                // Only one number may be checked at a time
                for(HashMap<String,Object> map : listMobileNumbers){
                    map.put("checked",false);
                }
                listMobileNumbers.get(position).put("checked", true);
                // Redraws the rows so each RadioButton is rebound from its map's "checked" value.
                adapter.notifyDataSetChanged();
            }
        });

        numberListView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    // Only gaining focus changes the list background; losing focus leaves it as it
                    // is.
                    numberListView.setBackgroundResource(R.drawable.transpanent_white);
                }
            }
        });


        getOTPbutton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    getOTPbutton.setBackgroundResource(R.drawable.buttonfocus);
                } else {
                    getOTPbutton.setBackgroundResource(R.drawable.buttonfocus_withoutborder);
                }
            }
        });


        getOTPbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (selectionState != null) {
                    // Sends one request for each checked row, and since a click unchecks all the
                    // others, at most one row matches. Example: with rows A and B and B clicked
                    // last, i = 1 and only B is sent.
                    for (int i = 0; i<listMobileNumbers.size(); i++) {
                        if ((Boolean) listMobileNumbers.get(i).get("checked")) {
                            LogUtil.Logs("checked", "checked");

                            selectedIndex = i;
                            selectedMobileNumber = listMobileNumbers.get(i).get("maintext").toString();
                            LogUtil.Logs("selected_mobileno", selectedMobileNumber);

                            LoginOtpRequest loginOtpRequest = new LoginOtpRequest();
                            loginOtpRequest.setDevice_name(Util.GetDeviceName());
                            loginOtpRequest.setDevice_type(Util.GetDeviceType());
                            // Device name, type and the MAC-address field come from Util and the
                            // IP from the session; email is sent as an empty string.
                            loginOtpRequest.setIp_address(sessionManager.getIpAddress());
                            loginOtpRequest.setMac_address(Util.GetImeiNumber());
                            loginOtpRequest.setUserid(AppManager.getUser_id());
                            loginOtpRequest.setMobile(selectedMobileNumber);
                            loginOtpRequest.setEmail("");

                            LogUtil.Logs("Request", loginOtpRequest.toString());
                            // Request code 1002 is the tag requestFinished checks to recognise
                            // this reply.
                            serverManager.GET_LOGIN_OTP(loginOtpRequest, 1002);

                        }
                    }

                } else {
                    // Shown only while no row has ever been clicked.
                    new ToastUtil(getContext(), Toast.LENGTH_LONG, 2, "Select one of the number to get OTP").show();
                }

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void requestFailed(String errorMsg, int requestCode) {
        // A failure that arrives after the screen has gone shows nothing.
        if (getContext() != null)
            new ToastUtil(getContext(), Toast.LENGTH_LONG, 2, errorMsg).show();
    }


    @Override
    public void requestFinished(Object responseObject, int requestCode) {
        // The stored login reply is read first because its first body entry receives the new OTP
        // below.
        SingleSignonResponse response = AppManager.getUserLoginResponse();
        SingleSignonResponse.BodyBean bodyBean = response.getBody().get(0);
        if (requestCode == 1002) {
            LoginOtpResponse loginOtpResponse = (LoginOtpResponse) responseObject;
            Log.d("Response", loginOtpResponse.toString());
            // An err_code of 0 means the OTP was sent; any other code shows the server's message
            // and stays on this screen.
            if ((loginOtpResponse.getStatus().getErr_code()) == 0) {
                new ToastUtil(getContext(), Toast.LENGTH_LONG, 1, loginOtpResponse.getStatus().getErr_msg()).show();

                User user = AppManager.getUser();
                // Stores the chosen number on the shared AppManager user.
                user.setMobile(selectedMobileNumber);
                AppManager.setUser(user);
                // ConfirmOtpFragment checks the OTP kept in the login reply.
                bodyBean.setOtpcode(String.valueOf(loginOtpResponse.getBody().get(0).getOtpcode()));
                AppManager.setUserLoginResponse(response);
                ConfirmOtpFragment confirmOtpFragment = new ConfirmOtpFragment();
                // Moves on only after both the number and the OTP are stored in AppManager.
                BeforeLoginActivity.beforeLoginFragmentManager.setFragment(confirmOtpFragment, false);
            } else {
                new ToastUtil(getContext(), Toast.LENGTH_LONG, 2, loginOtpResponse.getStatus().getErr_msg()).show();
            }

        }
    }
}

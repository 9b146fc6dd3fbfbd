/*
 * Builds the subscription screen: three focusable entries that open the package payment, channel
 * list and payment summary screens, plus a text area listing service information. It talks to the
 * server through a Servermanager, which calls back requestFinished or requestFailed with the
 * integer tag given when the request was sent. That tag picks the response class to cast to. The
 * box lookup under tag 1031 must succeed first: its handler stores the box number in
 * SessionManager, and only then are the payment details (1027) and last-subscription (1035)
 * requests built, since both read that number back. Results land in SessionManager, in static
 * lists on AppManager that other screens share, and in the visibility of three layout sections.
 */
package com.fenvatix.fofiboxtv.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatix.fofiboxtv.AppManager;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.LogUtil;
import com.fenvatix.fofiboxtv.common.ToastUtil;
import com.fenvatix.fofiboxtv.common.Util;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.AndroidBoxRequest;
import com.fenvatix.fofiboxtv.data.remote.AndroidBoxResponse;
import com.fenvatix.fofiboxtv.data.remote.IptvLastSubscribedRequest;
import com.fenvatix.fofiboxtv.data.remote.IptvLastSubscribedResponse;
import com.fenvatix.fofiboxtv.data.remote.PaymentGeneralDetailRequest;
import com.fenvatix.fofiboxtv.data.remote.PaymentGeneralDetails;
import com.fenvatix.fofiboxtv.data.remote.PaymentUserGenDetails;
import com.fenvatix.fofiboxtv.data.remote.Servermanager;
import com.fenvatix.fofiboxtv.data.remote.SubscriptionInfoResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the focus listener for the three entries and as the response handler for every request
 * it sends, so both callbacks dispatch on a view id or a tag.
 */
public class SubscriptionFragment extends Fragment implements View.OnFocusChangeListener, Servermanager.ServerResponseHandler {


    LinearLayout firstLayout, secondLayout, thirdLayout;
    View playbackProgress;
    /**
     * Replaced with a fresh list each time a tag 5011 response arrives with a non-empty body.
     */
    private ArrayList<String> genInfoList;
    Servermanager serverManager;
    TextView channelListView, pkgChannelView, historyView, cableInfoView, infoView;
    SessionManager sessionManager;

    /**
     * The single-argument setTextAppearance used below is an API 23 method, hence the NewApi
     * suppression on this method.
     */
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subscription_screen, container, false);
        channelListView = view.findViewById(R.id.channel_list_lv);
        pkgChannelView = view.findViewById(R.id.pkg_chnl_lv);
        historyView = view.findViewById(R.id.history_lv);
        cableInfoView = view.findViewById(R.id.cable_info);
        infoView = view.findViewById(R.id.info_tv);
        playbackProgress = view.findViewById(R.id.playback_progress);
        firstLayout = view.findViewById(R.id.firstly);
        secondLayout = view.findViewById(R.id.secondly);
        thirdLayout = view.findViewById(R.id.thirdly);

        // Lets the entries take focus even in touch mode, so the background swaps in onFocusChange
        // apply whatever the input device.
        channelListView.setFocusableInTouchMode(true);
        pkgChannelView.setFocusableInTouchMode(true);
        historyView.setFocusableInTouchMode(true);
        channelListView.setOnFocusChangeListener(this);
        pkgChannelView.setOnFocusChangeListener(this);
        historyView.setOnFocusChangeListener(this);

        // Hidden from the start; the tag 1027 handler is the only other place that touches it, and
        // it also sets it to GONE.
        playbackProgress.setVisibility(View.GONE);

        sessionManager = new SessionManager(getContext());
        // small, normal and high select FontSizeSmall, FontSizeMedium and FontSizeLarge for all
        // five text views. A null or other setting keeps the layout's own styles.
        if (sessionManager.getFontSize() != null) {
            if (sessionManager.getFontSize().equals("small")) {
                channelListView.setTextAppearance(R.style.FontSizeSmall);
                pkgChannelView.setTextAppearance(R.style.FontSizeSmall);
                historyView.setTextAppearance(R.style.FontSizeSmall);
                cableInfoView.setTextAppearance(R.style.FontSizeSmall);
                infoView.setTextAppearance(R.style.FontSizeSmall);
            } else if (sessionManager.getFontSize().equals("normal")) {
                channelListView.setTextAppearance(R.style.FontSizeMedium);
                pkgChannelView.setTextAppearance(R.style.FontSizeMedium);
                historyView.setTextAppearance(R.style.FontSizeMedium);
                cableInfoView.setTextAppearance(R.style.FontSizeMedium);
                infoView.setTextAppearance(R.style.FontSizeMedium);
            } else if (sessionManager.getFontSize().equals("high")) {
                channelListView.setTextAppearance(R.style.FontSizeLarge);
                pkgChannelView.setTextAppearance(R.style.FontSizeLarge);
                historyView.setTextAppearance(R.style.FontSizeLarge);
                cableInfoView.setTextAppearance(R.style.FontSizeLarge);
                infoView.setTextAppearance(R.style.FontSizeLarge);
            }
        }

        // Registering the fragment as handler routes every response to requestFinished or
        // requestFailed here. The box lookup and the service info request are sent back to back,
        // and neither handler depends on the other's result.
        serverManager = new Servermanager(getActivity(), this);
        getBoxID();    // androidbox id
        serverManager.getGenInfoAboutServices(5011);

        // Empties the shared AppManager lists so earlier selections do not carry into this screen.
        // The two Direct lists are cleared here and in the 1035 handler, but not in onPause or
        // onResume.
        AppManager.setPayChannelBean(new ArrayList<String>());
        AppManager.setPayChannelCodeBean(new ArrayList<String>());
        AppManager.setPayPackageCodeBean(new ArrayList<String>());
        AppManager.setPayPackageBean(new ArrayList<String>());
        AppManager.setSubscribedPackageDirect(new ArrayList<>());
        AppManager.setSubscribedChannelDirect(new ArrayList<>());

        channelListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PackagePaymentActivty.class);
                intent.putExtra("fromclass", "subpayment");
                // If PackagePaymentActivty is already in the task, CLEAR_TOP closes the activities
                // above it rather than stacking another copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        pkgChannelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AllChannelListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        historyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launched without CLEAR_TOP, unlike the other two entries.
                Intent intent = new Intent(getActivity(), PaymentSummaryActivity.class);
                intent.putExtra("fromclass", "subpayment");
                startActivity(intent);
            }
        });


        return view;
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only the three entries register this listener. Each gets buttonfocus_withoutborder on
        // gaining focus and subscriptionfocus on losing it; any other id falls through unchanged.
        switch (view.getId()) {

            case R.id.channel_list_lv:
                if (hasFocus){
                    channelListView.setBackgroundResource(R.drawable.buttonfocus_withoutborder);
                } else {
                    channelListView.setBackgroundResource(R.drawable.subscriptionfocus);
                }
                break;

            case R.id.pkg_chnl_lv:
                if (hasFocus){
                    pkgChannelView.setBackgroundResource(R.drawable.buttonfocus_withoutborder);
                } else {
                    pkgChannelView.setBackgroundResource(R.drawable.subscriptionfocus);
                }
                break;

            case R.id.history_lv:
                if (hasFocus){
                    historyView.setBackgroundResource(R.drawable.buttonfocus_withoutborder);
                } else {
                    historyView.setBackgroundResource(R.drawable.subscriptionfocus);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        // Re-sends the box lookup, whose handler then re-sends the payment and subscription
        // requests. It also empties the four pay lists and leaves the two Direct lists as they
        // are.
        super.onPause();
        getBoxID();
        AppManager.setPayChannelBean(new ArrayList<String>());
        AppManager.setPayChannelCodeBean(new ArrayList<String>());
        AppManager.setPayPackageCodeBean(new ArrayList<String>());
        AppManager.setPayPackageBean(new ArrayList<String>());
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display this runs right after onCreateView, so the box lookup, and with it the
        // 1027 and 1035 requests, is sent twice.
        getBoxID();
        AppManager.setPayChannelBean(new ArrayList<String>());
        AppManager.setPayChannelCodeBean(new ArrayList<String>());
        AppManager.setPayPackageCodeBean(new ArrayList<String>());
        AppManager.setPayPackageBean(new ArrayList<String>());
    }

    /**
     * Sends the device MAC address from Util under tag 1031. The box number in the reply drives
     * the rest of the request chain in requestFinished.
     */
    private void getBoxID() {
        AndroidBoxRequest androidBoxRequest = new AndroidBoxRequest();

        androidBoxRequest.setMac_addr(Util.GetMacAddress());

        LogUtil.Logs("androidboxid1", "androidboxid1" + androidBoxRequest.toString());
        serverManager.GET_BOXID(1031, androidBoxRequest);
    }

    /**
     * Needs the logged-in user and the box id already in SessionManager, so it is called only from
     * the 1031 handler after setKeyBoxid.
     */
    private void iptvSub() {

        IptvLastSubscribedRequest iptvLastSubscribedRequest = new IptvLastSubscribedRequest();

        iptvLastSubscribedRequest.setUserid(sessionManager.GetUser().getUserid());
        iptvLastSubscribedRequest.setItemid(sessionManager.getKeyBoxid());

        LogUtil.Logs("iptvlast", "iptvlast" + iptvLastSubscribedRequest.toString());
        serverManager.IPTVSUB(1035, iptvLastSubscribedRequest);
    }

    /**
     * Has the same preconditions as iptvSub. The service key is fixed to cabletv, and the reply
     * returns under tag 1027.
     */
    private void getPaymentGenDetials() {
        PaymentGeneralDetailRequest paymentGeneralDetailRequest = new PaymentGeneralDetailRequest();

        paymentGeneralDetailRequest.setServkey("cabletv");
        paymentGeneralDetailRequest.setUserid(sessionManager.GetUser().getUserid());
        paymentGeneralDetailRequest.setItemid(sessionManager.getKeyBoxid());

        LogUtil.Logs("gendetails", "gendetails" + paymentGeneralDetailRequest.toString());
        serverManager.getPaymentGenDetails(paymentGeneralDetailRequest, 1027);
    }


    /**
     * Method called on server response failed
     *
     * @param response is the error response from server
     * @param tag      of request
     */
    @Override
    public void requestFailed(String response, int tag) {

        // Failures are only logged per tag and nothing on screen changes, so sections keep their
        // visibility. A failed box lookup means the 1027 and 1035 requests are never sent.
        switch (tag) {

            case 5011:
                LogUtil.Logs("errormessage2", "errormessage" + response.toString());

                break;

            case 1027:
                LogUtil.Logs("errormessage1", "errormessage" + response.toString());

                break;

            case 1031:
                LogUtil.Logs("errormessage3", "errormessage" + response.toString());

                break;

            case 1035:
                LogUtil.Logs("errormsg4", "errprmsg4" + response.toString());

                break;
        }

    }

    /**
     * <h1>requestFinished</h1>
     * <p>
     * Method called on server response success
     *
     * @param response is the success response from server
     * @param tag      of request
     */
    @Override
    public void requestFinished(Object response, int tag) {

        // Each case casts response to the class matching its tag, so a tag must only ever be
        // paired with that request's response type.
        switch (tag) {

            case 5011:

                String msg;
                int errCode;
                SubscriptionInfoResponse subscriptioninfo = (SubscriptionInfoResponse) response;
                msg = subscriptioninfo.getStatus().getErr_msg();
                errCode = subscriptioninfo.getStatus().getErr_code();
                // Code 0 lists the body, code 1 only logs the server message, and any other code
                // is ignored.
                switch (errCode) {
                    case 0:

                        String listing = "";

                        // A missing or empty body leaves cableInfoView and genInfoList as they
                        // were. For a body of A and B the loop builds \n1.  A\n2.  B, so the text
                        // starts with a line break.
                        if (subscriptioninfo.getBody() != null && subscriptioninfo.getBody().size() > 0) {
                            genInfoList = new ArrayList<String>();
                            String sitename;
                            for (int i = 0; i < subscriptioninfo.getBody().size(); i++) {
                                genInfoList.add(subscriptioninfo.getBody().get(i));
                                sitename = subscriptioninfo.getBody().get(i);
                                listing = listing + "\n" + (i + 1) + ".  " + sitename;
                            }
                            cableInfoView.setText(listing);

                        }

                        break;

                    case 1:
                        LogUtil.Logs("", "requestFinished: " + msg);
                        break;
                    default:
                        break;
                }

                break;

            case 1027:

                // Runs before the error code is checked, so the second section is shown even when
                // the request reports an error.
                playbackProgress.setVisibility(View.GONE);
                secondLayout.setVisibility(View.VISIBLE);

                PaymentGeneralDetails paymentGeneralDetails = (PaymentGeneralDetails) response;

                int errorCode = paymentGeneralDetails.getStatus().getErr_code();

                switch (errorCode) {
                    case 0:

                        PaymentUserGenDetails paymentUserGenDetails = new PaymentUserGenDetails();
                        paymentUserGenDetails.setUsername(paymentGeneralDetails.getBody().getUsername());
                        paymentUserGenDetails.setServid(paymentGeneralDetails.getBody().getServid());
                        // The same pkgdisplay value is stored under two session keys; pkg_detail
                        // is the one read below to decide firstLayout.
                        sessionManager.setPkg_detail(paymentGeneralDetails.getBody().getPkgdisplay());
                        sessionManager.setKeyPaymentDisplay(paymentGeneralDetails.getBody().getPkgdisplay());
                        sessionManager.setKeyPriceid(paymentGeneralDetails.getBody().getMyplandetails().getPriceid());
                        sessionManager.setKeyPlanid(paymentGeneralDetails.getBody().getMyplandetails().getPlanid());
                        // Reads only the first subscribed service; an empty list leaves the stored
                        // plan name as it was.
                        if (!paymentGeneralDetails.getBody().getMyplandetails().getSubscribed_services().isEmpty()) {
                            sessionManager.setKeyPlanName(paymentGeneralDetails.getBody().getMyplandetails().getSubscribed_services().get(0).getPlanname());
                        }


                        // The username and service id are pushed to both AppManager and
                        // SessionManager.
                        AppManager.setPaymentGeneralDetails(paymentUserGenDetails);
                        sessionManager.PaymentUser(paymentUserGenDetails);

                        List<String> susbcribedData = paymentGeneralDetails.getBody().getSusbcribed_data().getChannelid();
                        List<String> mySubscribedPackage = paymentGeneralDetails.getBody().getSusbcribed_data().getPackageid();

                        // An empty channel or package id list skips its setter, so AppManager
                        // keeps whatever it held for that list before.
                        if (susbcribedData.size() > 0) {
                            AppManager.setSusbcribedDataBeans(susbcribedData);
                            LogUtil.Logs("setsubscribedchnl", "setsubscribedchnl" + AppManager.getSubscribedChannelDirect());
                        }
                        if (mySubscribedPackage.size() > 0) {
                            AppManager.setSubscribedPkgList(mySubscribedPackage);
                        }

                        // A null display value returns from requestFinished entirely and leaves
                        // firstLayout as it was. The value active shows it, and any other value
                        // hides it.
                        if (sessionManager.getPkg_detail() == null) {
                            return;
                        }

                        if (sessionManager.getPkg_detail().equals("active")) {
                            firstLayout.setVisibility(View.VISIBLE);
                        } else {
                            firstLayout.setVisibility(View.GONE);
                        }

                        break;

                    // Any non-zero code shows the server's message as a toast and stores nothing.
                    default:
                        new ToastUtil(getContext(), 1, 2, paymentGeneralDetails.getStatus().getErr_msg())
                                .show();
                        break;
                }

                break;

            case 1031:

                AndroidBoxResponse androidBoxResponse = (AndroidBoxResponse) response;

                LogUtil.Logs("androidboxid", "androidboxid" + androidBoxResponse.getBody().getBoxno());
                // Must come before the two calls below, because both requests read the box id back
                // from SessionManager when they are built.
                sessionManager.setKeyBoxid(androidBoxResponse.getBody().getBoxno());
                getPaymentGenDetials();                   // user detail info
                iptvSub();                               // user package info

                break;

            case 1035:

                IptvLastSubscribedResponse iptvLastSubscribedResponse = (IptvLastSubscribedResponse) response;

                // All six shared lists are cleared before the error code is checked, so a response
                // with an error code still empties them.
                AppManager.setPayChannelBean(new ArrayList<String>());
                AppManager.setPayChannelCodeBean(new ArrayList<String>());
                AppManager.setPayPackageCodeBean(new ArrayList<String>());
                AppManager.setPayPackageBean(new ArrayList<String>());
                AppManager.setSubscribedPackageDirect(new ArrayList<>());
                AppManager.setSubscribedChannelDirect(new ArrayList<>());

                // Only code 0 touches thirdLayout: directpay true shows it and false hides it.
                // Other codes leave it unchanged.
                switch (iptvLastSubscribedResponse.getStatus().getErr_code()) {

                    case 0:

                        LogUtil.Logs("iptvsub", "iptvsub");

                        boolean direc = iptvLastSubscribedResponse.getBody().isDirectpay();
                        if (direc) {
                            thirdLayout.setVisibility(View.VISIBLE);
                        } else {
                            thirdLayout.setVisibility(View.GONE);}

                        break;
                }

                break;
        }

    }
}

/*
 * Shows the channels or packages a user has picked for payment as a six-column grid, with their
 * count and total amount. The "fromclass" intent extra picks the mode. "chnlpayment" sends a
 * channel-list request tagged 1032 and "pkgpayment" a selected-package request tagged 1033, each
 * only when either of the matching AppManager lists is non-empty; otherwise count and amount show
 * zero. The "subpay" extra decides whether the ids come from direct subscriptions or from the
 * payment selection. requestFinished then fills in the count, the amount from SessionManager and
 * the grid adapter, and any other or missing "fromclass" sends nothing.
 */
package com.fenvatix.fofiboxtv.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatix.fofiboxtv.AppManager;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.LogUtil;
import com.fenvatix.fofiboxtv.common.ToastUtil;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.AllChannelListRequest;
import com.fenvatix.fofiboxtv.data.remote.AllChannelListResponse;
import com.fenvatix.fofiboxtv.data.remote.SelectedPackageResponse;
import com.fenvatix.fofiboxtv.data.remote.SelectedPackagesRequest;
import com.fenvatix.fofiboxtv.data.remote.Servermanager;

import java.util.ArrayList;
import java.util.List;

public class SelectedChannelActivity extends Activity implements Servermanager.ServerResponseHandler {
    TextView dialogText;
    TextView countText;
    TextView amountText;
    TextView channelNameLabel;
    TextView currencyText;
    TextView packageNameLabel;
    RecyclerView recyclerView;
    LinearLayout channelLayout;
    SelectedChannelAdapter channelAdapter;
    SelectedPackageAdapter packageAdapter;
    Servermanager serverManager;
    SessionManager sessionManager;
    /**
     * Mode chosen by the caller's intent: "chnlpayment" or "pkgpayment"; any other value, or none,
     * shows neither list.
     */
    private String fromclass;
    View selectedChannelsView;
    RelativeLayout backgroundLayout;
    /**
     * Channels the grid shows, as returned by AppManager.getPaymentChannels for the reply's list.
     */
    List<AllChannelListResponse.BodyBean.ResultBean> channelList;
    List<SelectedPackageResponse.BodyBean> packageList;
    /**
     * Progress indicator shown while the package request runs and hidden in both callbacks.
     */
    View progressView;
    /**
     * The single-argument setTextAppearance used below is the API 23 form; the NewApi lint check
     * is suppressed for this method.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selected_chnl_pkg);
        channelLayout=findViewById(R.id.selectedchnl_ly);
        selectedChannelsView = findViewById(R.id.selected_chnls);
        progressView = findViewById(R.id.playback_progress1);
        recyclerView =findViewById(R.id.sel_recycler_view) ;
        dialogText = findViewById(R.id.sel_dialog);
        countText = findViewById(R.id.no_ofchnlpkg);
        amountText = findViewById(R.id.chnlpkg_amt) ;
        channelNameLabel = findViewById(R.id.sel_chnlname);
        packageNameLabel = findViewById(R.id.sel_pkgname) ;
        currencyText = findViewById(R.id.rupee_sy);
        backgroundLayout = findViewById(R.id.sel_bg) ;
        serverManager = new Servermanager(this);
        sessionManager = new SessionManager(this);
        // A missing extra gives null, which both mode checks test before calling equals.
        fromclass = getIntent().getStringExtra("fromclass");
        LogUtil.Logs("fromclass", "fromclass" + fromclass);
        if(fromclass != null && fromclass.equals("chnlpayment")){
            dialogText.setText("Selected Channels");
            // The amount extra replaces the layout text only when present; a reply later
            // overwrites it with the session total.
            if(getIntent().getStringExtra("totalamountchnl")!=null){
                amountText.setText(getIntent().getStringExtra("totalamountchnl"));
            }
            channelNameLabel.setText("Count:");
            packageNameLabel.setText("Total amount:");
            currencyText.setText(getString(R.string.rupees));
            // Either the payment selection or the direct subscription list being non-empty is
            // enough, and "subpay" decides later which one is sent. Example: an empty payment list
            // but two direct channels still sends the request.
            if (AppManager.getPayChannelBean().size() > 0 || AppManager.getSubscribedChannelDirect().size() > 0) {
                requestSelectedChannels();
            } else {
            // With nothing selected no request is made, so these zeros stay on screen.
            amountText.setText("0");
            countText.setText("0");
            new ToastUtil(this, 1, 2, "Selected channels is zero").show();
            }
        }
        else if(fromclass != null && fromclass.equals("pkgpayment")){
            dialogText.setText("Selected Packages");
            if(getIntent().getStringExtra("totalamountpkg")!=null){
                amountText.setText(getIntent().getStringExtra("totalamountpkg"));
            }
            channelNameLabel.setText("Count:");
            packageNameLabel.setText("Total amount:");
            currencyText.setText(getString(R.string.rupees));
            if (AppManager.getPayPackageBean().size() > 0 || AppManager.getSubscribedPackageDirect().size() > 0) {
                requestSelectedPackages();
            }else {
                amountText.setText("0");
                countText.setText("0");
                new ToastUtil(this, 1, 2, "Selected packages is zero").show();
            }
        }
        // "small", "normal" and "high" map to the small, medium and large styles for all six
        // labels; any other stored value leaves the layout styles in place.
        if (sessionManager.getFontSize() != null) {
            if (sessionManager.getFontSize().equals("small")) {
                dialogText.setTextAppearance(R.style.FontSizeSmall);
                countText.setTextAppearance(R.style.FontSizeSmall);
                amountText.setTextAppearance(R.style.FontSizeSmall);
                channelNameLabel.setTextAppearance(R.style.FontSizeSmall);
                packageNameLabel.setTextAppearance(R.style.FontSizeSmall);
                currencyText.setTextAppearance(R.style.FontSizeSmall);
            } else if (sessionManager.getFontSize().equals("normal")) {
                dialogText.setTextAppearance(R.style.FontSizeMedium);
                countText.setTextAppearance(R.style.FontSizeMedium);
                amountText.setTextAppearance(R.style.FontSizeMedium);
                channelNameLabel.setTextAppearance(R.style.FontSizeMedium);
                packageNameLabel.setTextAppearance(R.style.FontSizeMedium);
                currencyText.setTextAppearance(R.style.FontSizeMedium);
            } else if (sessionManager.getFontSize().equals("high")) {
                dialogText.setTextAppearance(R.style.FontSizeLarge);
                countText.setTextAppearance(R.style.FontSizeLarge);
                amountText.setTextAppearance(R.style.FontSizeLarge);
                channelNameLabel.setTextAppearance(R.style.FontSizeLarge);
                packageNameLabel.setTextAppearance(R.style.FontSizeLarge);
                currencyText.setTextAppearance(R.style.FontSizeLarge);
            }
        }
    }
    @Override
    public void requestFailed(String errorMsg, int requestCode) {
        // Hides the progress indicator for either request and shows the server's message; the grid
        // and labels keep their current content.
        LogUtil.Logs("selectedpkgchnlmsg2", "selectedpkgchnlmsg2"+errorMsg.toString());
        progressView.setVisibility(View.GONE);
        new ToastUtil(this, 1, 2, errorMsg).show();
    }
    @Override
    public void requestFinished(Object responseObject, int requestCode) {
        // 1032 is the channel-list reply from requestSelectedChannels and 1033 is the package reply from
        // requestSelectedPackages.
        if (requestCode == 1032) {
            progressView.setVisibility(View.GONE);
            AllChannelListResponse allChannelListResponse = (AllChannelListResponse) responseObject;
            LogUtil.Logs("selectedallChannelListResponse", "allChannelListResponse" + allChannelListResponse.getBody().getTotchannels());
            // The total comes from the session, not from the intent extra shown earlier.
            amountText.setText(sessionManager.getTotalAmtChnls());
            List<AllChannelListResponse.BodyBean.ResultBean> allChannelList = allChannelListResponse.getBody().getResult();
            // The reply's list is stored in AppManager and the grid uses what getPaymentChannels
            // returns for it, while the count below uses the size of the reply's own list.
            AppManager.setPaymentChannels(allChannelList);
            channelList = AppManager.getPaymentChannels(allChannelList);
            // Logs the count, so an empty result still sets the count and builds the grid, empty.
            LogUtil.Logs("selectedPackageResponse", "pkgchnllist" + channelList.size() + sessionManager.getTotalAmtChnls());
            countText.setText(String.valueOf(allChannelList.size()));
            channelAdapter = new SelectedChannelAdapter(this, channelList);
            // Six items per row; the package branch uses the same grid.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
            recyclerView.setLayoutManager(gridLayoutManager );
            recyclerView.setAdapter(channelAdapter);
       }
        else if (requestCode == 1033) {
            progressView.setVisibility(View.GONE);
            SelectedPackageResponse selectedPackageResponse = (SelectedPackageResponse) responseObject;
            amountText.setText(sessionManager.getTotalAmtPkgs());
            LogUtil.Logs("selectedpkgchnlmsg1", "pkgchnlmsg1" + selectedPackageResponse.getStatus().getErr_msg() + sessionManager.getTotalAmtPkgs());
            // An err_code of 0 means the body is the package list; otherwise only a toast is shown
            // and the grid stays as it was.
            if (selectedPackageResponse.getStatus().getErr_code() == 0) {
                packageList = selectedPackageResponse.getBody();
                LogUtil.Logs("selectedpkgchnlmsg1", "selectedpkgchnlmsg1" + packageList.size() + selectedPackageResponse.getBody().size());
                // The count is the number of packages returned, e.g. three body entries show "3".
                countText.setText(String.valueOf(selectedPackageResponse.getBody().size()));
                packageAdapter = new SelectedPackageAdapter(this, packageList);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(packageAdapter);
            }
           else {
               new ToastUtil(this,1,2,selectedPackageResponse.getStatus().getErr_msg()).show();
            }
        }
    }
    private void requestSelectedChannels() {
        AllChannelListRequest allChannelListRequest = new AllChannelListRequest();
        // Genre, language and broadcaster filters are sent as empty lists, and stream, price and
        // sort as empty strings.
        ArrayList<String> genresRequest = new ArrayList<>();
        ArrayList<String> langRequest = new ArrayList<>();
        ArrayList<String> broadRequest = new ArrayList<>();
        // The user id comes from the session's stored user and the user name from AppManager's
        // payment details.
        allChannelListRequest.setUserid(sessionManager.GetUser().getUserid());
        allChannelListRequest.setUsername(AppManager.getPaymentGeneralDetails().getUsername());
        allChannelListRequest.setStream("");
        allChannelListRequest.setPrice("");
        allChannelListRequest.setSort("");
        allChannelListRequest.setGenres(genresRequest);
        allChannelListRequest.setLang(langRequest);
        allChannelListRequest.setBroadcasters(broadRequest);
        // issubscribed is always sent as "no" from this screen.
        allChannelListRequest.setIssubscribed("no");
        // Channels picked from the subscription screen or from the payment selection
        if((getIntent().getStringExtra("subpay")!=null) && getIntent().getStringExtra("subpay").equals("subpay")){
            allChannelListRequest.setChannelid(AppManager.getSubscribedChannelDirect());
        }else {
            allChannelListRequest.setChannelid(AppManager.getPayChannelBean());
        }
        LogUtil.Logs("channelRequest", "channelRequest" + allChannelListRequest.toString());
        // Tag 1032 routes the reply to the channel branch of requestFinished; no progress
        // indicator is shown for this request.
        serverManager.getChannelList(allChannelListRequest, 1032);
    }

    private void requestSelectedPackages() {
        // Shown before sending; requestFinished or requestFailed hides it.
        progressView.setVisibility(View.VISIBLE);
        SelectedPackagesRequest selectedPackagesRequest = new SelectedPackagesRequest();
        selectedPackagesRequest.setUserid(sessionManager.GetUser().getUserid());
        selectedPackagesRequest.setUsername(AppManager.getPaymentGeneralDetails().getUsername());
        // Same "subpay" rule as requestSelectedChannels, applied to package ids.
        if((getIntent().getStringExtra("subpay")!=null) && getIntent().getStringExtra("subpay").equals("subpay")){
            selectedPackagesRequest.setPkgid(AppManager.getSubscribedPackageDirect());
        }else {
            selectedPackagesRequest.setPkgid(AppManager.getPayPackageBean());
        }
        LogUtil.Logs("selgetPackages", "selgetPackages" + selectedPackagesRequest.toString());
        // Tag 1033 routes the reply to the package branch of requestFinished.
        serverManager.selectedPackage(selectedPackagesRequest, 1033);
    }

}

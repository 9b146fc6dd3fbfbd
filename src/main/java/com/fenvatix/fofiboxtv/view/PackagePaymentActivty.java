/*
 * Lets a user pick cable TV packages on a TV-style grid, see the channels in the focused package,
 * watch the price update, and go on to checkout. Creating the activity sends three server requests
 * whose replies all come back through requestFinished, told apart by request code: 1030 for the
 * extension period, 1025 for the package list and 1001 for the background image. The package list
 * is flattened into AppManager as category-name strings, each followed by that category's
 * packages, and the click and focus handlers index into that shared list by adapter position. Each
 * selection change rewrites packageList and packageCodeList, copies them into AppManager and asks
 * for a new price under code 1029. Checkout passes both lists and the extension period on to
 * PaymentSummaryActivity.
 */
package com.fenvatix.fofiboxtv.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvatix.fofiboxtv.AppManager;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.LogUtil;
import com.fenvatix.fofiboxtv.common.ToastUtil;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.PackageChannelResponse;
import com.fenvatix.fofiboxtv.data.remote.PackageChannelsRequest;
import com.fenvatix.fofiboxtv.data.remote.PackagePaymentRequest;
import com.fenvatix.fofiboxtv.data.remote.PackagePaymentResponse;
import com.fenvatix.fofiboxtv.data.remote.PayemntInfoResponse;
import com.fenvatix.fofiboxtv.data.remote.PaymentInfoRequest;
import com.fenvatix.fofiboxtv.data.remote.PlanExtensionPeriodRequest;
import com.fenvatix.fofiboxtv.data.remote.PlanExtensionPeriodResponse;
import com.fenvatix.fofiboxtv.data.remote.Servermanager;
import com.fenvatix.fofiboxtv.data.remote.ServicePaymentInfoRequest;
import com.fenvatix.fofiboxtv.data.remote.ServicePaymentInfoResponse;
import com.fenvatix.fofiboxtv.data.remote.ottscreenbgResponse;
import com.fenvatix.fofiboxtv.data.remote.ottscreenbgsRequest;
import com.fenvatix.fofiboxtv.ui.TvRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implementing the handler interface lets the request codes passed to servermanager calls (1001,
 * 1025, 1029, 1030, 5008, 5013) be handled in requestFinished and requestFailed.
 */
public class PackagePaymentActivty extends AppCompatActivity implements Servermanager.ServerResponseHandler {
    TvRecyclerView recyclerView, channelRecyclerview;
    PackageChannelListAdapter channelListAdapter;
    PackagePaymentAdapter packagePaymentAdapter;
    Spinner spinner;
    /**
     * Maps a package category (pkgctg) to the id chosen in it for "single" packages. A new map
     * holding one entry is built on each single pick and then stored in AppManager.
     */
    HashMap<String, String> singlepkgselectionmap;
    TextView paymentprice, pkganmtv, pkgdndtv, pkgprtv, pkgsavetv, rupeetv, gsttv, checkout;
    ArrayList<Integer> languageids, genreids;
    Servermanager servermanager;
    SessionManager sessionManager;
    /**
     * packageList holds the selected package ids as strings and packageCodeList holds their codes.
     * Every add and remove updates both lists together, and both go to AppManager and to checkout.
     */
    List<String> packageList, packageCodeList, deletedPkgID, deletedPkgCode, tempPkgList;
    /**
     * Flattened grid data: String entries are category headers, and every other entry is a
     * PackagesBean.
     */
    List<Object> packageBodyBeans;
    View progressBar, digiclock;
    TextView filterText, pkgcountid, savetv, remainingdays, total, subscribetv, selectedpkg;
    List<String> provisionid, provisioncodeid;
    ImageView logo, imageView;
    /**
     * sentstbType holds the "fromclass" intent extra. extensionperiod is filled from the 1030
     * reply and stays null until that reply arrives.
     */
    String GetLogo, sentstbType, extensionperiod;
    /**
     * Channels of the package that last gained focus, as shown in the lower grid.
     */
    List<PackageChannelResponse.BodyBean.ResultBean> resultBeans;

        /**
         * Asks for an image background for the "payment" area. The 1001 reply loads the first
         * returned path into payment_bg.
         */
        private void getBgRequest() {
            ottscreenbgsRequest ottscreenbgsRequest = new ottscreenbgsRequest();
            ottscreenbgsRequest.setBgclient("fofi");
            ottscreenbgsRequest.setSrctype("image");
            ottscreenbgsRequest.setDisplayarea("payment");
            Log.d("ott screen bg ", "initViews: " + ottscreenbgsRequest);
            servermanager.GETOTTBG(1001, ottscreenbgsRequest);
        }

    /**
     * Asks for the plan extension periods of this user's box under the "cabletv" service key, with
     * the reply coming back as 1030. A new Servermanager bound to this activity replaces the one
     * made in init.
     */
    private void getPlanDetails() {
        servermanager = new Servermanager(PackagePaymentActivty.this);
        PlanExtensionPeriodRequest idRequest = new PlanExtensionPeriodRequest();
        idRequest.setUserid(sessionManager.GetUser().getUserid());
        idRequest.setItemid(sessionManager.getKeyBoxid());
        idRequest.setServkey("cabletv");
        LogUtil.Logs("planextension", "planextension" + idRequest.toString());
        servermanager.PLANEXTENSTIONPERIOD(idRequest, 1030);
    }

    /**
     * The progress bar shown here is hidden again only in the 1025 reply.
     * getPaymentGeneralDetails() is dereferenced without a check, so AppManager must hold it
     * before this screen opens.
     */
    private void getallpackageListRequest() {

        progressBar.setVisibility(View.VISIBLE);
        PackagePaymentRequest packagePaymentRequest = new PackagePaymentRequest();
        packagePaymentRequest.setUserid(sessionManager.GetUser().getUserid());
        packagePaymentRequest.setUsername(AppManager.getPaymentGeneralDetails().getUsername());
        packagePaymentRequest.setPkgid(AppManager.getSubscribedPkgList());
        LogUtil.Logs("getPackages", "getPAckages" + packagePaymentRequest.toString());
        servermanager.getPackagePaymentInfo(packagePaymentRequest, 1025);

    }

    /**
     * The lint suppression covers TextView.setTextAppearance(int), which needs API level 23.
     */
    @SuppressLint("NewApi")
    private void init() {
        recyclerView = findViewById(R.id.tv_recycler_view);
        channelRecyclerview = findViewById(R.id.tv_recycler_view1);
        paymentprice = findViewById(R.id.price_tv);
        pkganmtv = findViewById(R.id.pkg_name);
        pkgdndtv = findViewById(R.id.pkghd_text);
        pkgprtv = findViewById(R.id.pkgdt_text);
        pkgsavetv = findViewById(R.id.pkgnm_text);
        rupeetv = findViewById(R.id.rupee_sy);
        gsttv = findViewById(R.id.inc_gst);
        checkout = findViewById(R.id.checkout);
        imageView = findViewById(R.id.payment_bg);
        savetv = findViewById(R.id.approax_text);
        remainingdays = findViewById(R.id.rem_days);
        spinner = findViewById(R.id.autoCompleteTextView1);
        filterText = findViewById(R.id.filter_text2);
        progressBar = findViewById(R.id.playback_progress);
        digiclock = findViewById(R.id.digiClock);
        logo = findViewById(R.id.fofilogo);
        subscribetv = findViewById(R.id.rem_head);
        total = findViewById(R.id.tothead);
        pkgcountid = findViewById(R.id.pkg_count);
        selectedpkg = findViewById(R.id.pkg_cart);

        // The lists are created before any request is sent, because the replies and the grid
        // handlers add to them.
        packageList = new ArrayList<>();
        packageCodeList = new ArrayList<>();
        singlepkgselectionmap = new HashMap<>();
        provisionid = new ArrayList<>();
        deletedPkgID = new ArrayList<>();
        provisioncodeid = new ArrayList<>();
        deletedPkgCode = new ArrayList<>();
        tempPkgList = new ArrayList<>();
        sessionManager = new SessionManager(PackagePaymentActivty.this);
        servermanager = new Servermanager(PackagePaymentActivty.this);
        // A logo URL from the session is loaded only when it is non-null and non-empty. Otherwise
        // the layout's own image stays.
        if (sessionManager.getGetLogo() != null && !sessionManager.getGetLogo().isEmpty()) {

            GetLogo = sessionManager.getGetLogo();
            Glide.with(PackagePaymentActivty.this)
                    .load(GetLogo)
                    .into((ImageView) findViewById(R.id.fofilogo));
        }

        rupeetv.setText(getString(R.string.Rs));

        // The stored font size "small", "normal" or "high" maps to the Small, Medium or Large
        // style. A null or any other value leaves the layout's text styles unchanged.
        if (sessionManager.getFontSize() != null) {
            if (sessionManager.getFontSize().equals("small")) {
                paymentprice.setTextAppearance(R.style.FontSizeSmall);
                pkganmtv.setTextAppearance(R.style.FontSizeSmall);
                pkgdndtv.setTextAppearance(R.style.FontSizeSmall);
                pkgprtv.setTextAppearance(R.style.FontSizeSmall);
                pkgsavetv.setTextAppearance(R.style.FontSizeSmall);
                savetv.setTextAppearance(R.style.FontSizeSmall);
                remainingdays.setTextAppearance(R.style.FontSizeSmall);
                rupeetv.setTextAppearance(R.style.FontSizeSmall);
                gsttv.setTextAppearance(R.style.FontSizeSmall);
                filterText.setTextAppearance(R.style.FontSizeSmall);
                subscribetv.setTextAppearance(R.style.FontSizeSmall);
                total.setTextAppearance(R.style.FontSizeSmall);
                pkgcountid.setTextAppearance(R.style.FontSizeSmall);
                checkout.setTextAppearance(R.style.FontSizeSmall);
                selectedpkg.setTextAppearance(R.style.FontSizeSmall);

            } else if (sessionManager.getFontSize().equals("normal")) {
                paymentprice.setTextAppearance(R.style.FontSizeMedium);
                pkganmtv.setTextAppearance(R.style.FontSizeMedium);
                pkgdndtv.setTextAppearance(R.style.FontSizeMedium);
                pkgprtv.setTextAppearance(R.style.FontSizeMedium);
                pkgsavetv.setTextAppearance(R.style.FontSizeMedium);
                savetv.setTextAppearance(R.style.FontSizeMedium);
                remainingdays.setTextAppearance(R.style.FontSizeMedium);
                rupeetv.setTextAppearance(R.style.FontSizeMedium);
                gsttv.setTextAppearance(R.style.FontSizeMedium);
                filterText.setTextAppearance(R.style.FontSizeMedium);
                subscribetv.setTextAppearance(R.style.FontSizeMedium);
                total.setTextAppearance(R.style.FontSizeMedium);
                pkgcountid.setTextAppearance(R.style.FontSizeMedium);
                checkout.setTextAppearance(R.style.FontSizeMedium);
                selectedpkg.setTextAppearance(R.style.FontSizeMedium);
            } else if (sessionManager.getFontSize().equals("high")) {
                paymentprice.setTextAppearance(R.style.FontSizeLarge);
                pkganmtv.setTextAppearance(R.style.FontSizeLarge);
                pkgdndtv.setTextAppearance(R.style.FontSizeLarge);
                pkgprtv.setTextAppearance(R.style.FontSizeLarge);
                pkgsavetv.setTextAppearance(R.style.FontSizeLarge);
                savetv.setTextAppearance(R.style.FontSizeLarge);
                remainingdays.setTextAppearance(R.style.FontSizeLarge);
                rupeetv.setTextAppearance(R.style.FontSizeLarge);
                gsttv.setTextAppearance(R.style.FontSizeLarge);
                filterText.setTextAppearance(R.style.FontSizeLarge);
                subscribetv.setTextAppearance(R.style.FontSizeLarge);
                total.setTextAppearance(R.style.FontSizeLarge);
                pkgcountid.setTextAppearance(R.style.FontSizeLarge);
                checkout.setTextAppearance(R.style.FontSizeLarge);
                selectedpkg.setTextAppearance(R.style.FontSizeLarge);

            }
        }


        // Both grids use one spacing value, applied as left and top offsets by
        // SpaceItemDecoration.
        int spacing = getResources().getDimensionPixelSize(R.dimen.recyclerView_item_space);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spacing));
        channelRecyclerview.addItemDecoration(new SpaceItemDecoration(spacing));

        // "paysum" here makes the 1030 reply restore the earlier selection. Other values, or a
        // missing extra, start with an empty selection.
        sentstbType = getIntent().getStringExtra("fromclass");
        // The three requests are sent only after the lists, sessionManager and servermanager
        // exist.
        getPlanDetails();
        getallpackageListRequest();
        getBgRequest();
        recyclerView.setOnItemStateListener(new TvRecyclerView.OnItemStateListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemViewClick(View view, int position) {
                    // Header rows are category-name Strings, and a click on one does nothing.
                    if (AppManager.getPckpaymentBodybean().get(position) instanceof String) {


                    } else {

                        List<Object> packageResult = AppManager.getPckpaymentBodybean();
                    // A package that is already selected is deselected, whatever its selection
                    // type. Its id and code are removed from every list that may hold them.
                    if (((PackagePaymentResponse.BodyBean.PackagesBean) packageResult.get(position)).isSelected()) {
                        ((PackagePaymentResponse.BodyBean.PackagesBean) packageResult.get(position)).setSelected(false);
                        LogUtil.Logs("selectedpkgid","selectedpkgid"+((PackagePaymentResponse.BodyBean.PackagesBean) packageResult.get(position)).getPkgid());
                        // Any exception in this block is swallowed, so the repricing and adapter
                        // refresh below still run.
                        try {
                            packageList.remove(String.valueOf(((PackagePaymentResponse.BodyBean.PackagesBean) packageResult.get(position)).getPkgid()));
                            packageCodeList.remove(((PackagePaymentResponse.BodyBean.PackagesBean) packageResult.get(position)).getPkgcode());
                            provisionid.remove(String.valueOf(((PackagePaymentResponse.BodyBean.PackagesBean) packageResult.get(position)).getPkgid()));
                            provisioncodeid.remove(((PackagePaymentResponse.BodyBean.PackagesBean) packageResult.get(position)).getPkgcode());
                            LogUtil.Logs("selectedpkgsize","selectedpkgsize"+packageList);
                            AppManager.setSubscribedPackageDirect(packageList);
                            selectedpkg.setText("Selected Packages : " + String.valueOf(packageList.size()));
                        } catch (Exception e) {

                        }
                    } else {

                        String selectiontype = ((PackagePaymentResponse.BodyBean.PackagesBean) packageResult.get(position)).getSelectiontype();
                        LogUtil.Logs("selectionType","selectionType"+selectiontype);
                        // "multi" packages are simply appended. This branch runs only for an
                        // unselected package, so an id is not added twice through it.
                        if (selectiontype.equals("multi")) {
                            packageList.add(String.valueOf(((PackagePaymentResponse.BodyBean.PackagesBean) packageResult.get(position)).getPkgid()));
                            packageCodeList.add(((PackagePaymentResponse.BodyBean.PackagesBean) packageResult.get(position)).getPkgcode());
                            AppManager.setSubscribedPackageDirect(packageList);
                            ((PackagePaymentResponse.BodyBean.PackagesBean) packageResult.get(position)).setSelected(true);
                            selectedpkg.setText("Selected Packages : " + String.valueOf(packageList.size()));
                        } else if (selectiontype.equals("single")) {
                            // A "single" package replaces the package previously chosen in the
                            // same category. The old id is looked up by pkgctg, removed from
                            // packageList with its code and selected mark, and the new one is added.
                            String oldid = AppManager.getSinglepackagselectionmap().get(((PackagePaymentResponse.BodyBean.PackagesBean) packageResult.get(position)).getPkgctg());
                            String pkgid = ((PackagePaymentResponse.BodyBean.PackagesBean) packageResult.get(position)).getPkgid();
                            String pkgctg = ((PackagePaymentResponse.BodyBean.PackagesBean) packageResult.get(position)).getPkgctg();
                            // Example: Sports had id 12 and the user clicks id 15 in Sports. oldid
                            // is 12, so 12 and its code leave the lists, 12 is marked unselected,
                            // and 15 with its code is added. The map becomes {Sports=15}.
                            singlepkgselectionmap = new HashMap<>();
                            singlepkgselectionmap.put(pkgctg, pkgid);
                            AppManager.setSinglepackagselectionmap(singlepkgselectionmap);
                            if (oldid != null) {
                                packageList.remove(oldid);
                                for (Object old : packageResult) {
                                    if (old instanceof PackagePaymentResponse.BodyBean.PackagesBean && oldid.equals(((PackagePaymentResponse.BodyBean.PackagesBean) old).getPkgid())) {
                                        ((PackagePaymentResponse.BodyBean.PackagesBean) old).setSelected(false);
                                        packageCodeList.remove(((PackagePaymentResponse.BodyBean.PackagesBean) old).getPkgcode());
                                    }
                                }
                            }
                            packageList.add(pkgid);
                            packageCodeList.add(((PackagePaymentResponse.BodyBean.PackagesBean) packageResult.get(position)).getPkgcode());
                            ((PackagePaymentResponse.BodyBean.PackagesBean) packageResult.get(position)).setSelected(true);
                            selectedpkg.setText("Selected Packages : " + String.valueOf(packageList.size()));
                        }
                    }
                    // Every click on a package, in any branch, asks for a new price. The 1029
                    // reply writes it to price_tv.
                    requestServicePaymentInfo();
                    AppManager.setPckpaymentBodybean(packageResult);
                    AppManager.setSubscribedPackageDirect(packageList);

                    // The adapter gets the current id list and is redrawn so that the selected
                    // marks match packageList.
                    packagePaymentAdapter.setSelectedPackageIds(packageList);
                    packagePaymentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemViewFocusChanged(boolean hasFocus, View view, int position) {
                // Focusing a package loads its channel list into the lower grid, with a 5008
                // reply. Focus loss and header positions are skipped, and any exception here
                // leaves the previous channel list on screen.
                try {
                    if (!hasFocus || AppManager.getPckpaymentBodybean().get(position) instanceof String) {
                    } else {

                        // New empty genre and language lists are sent with each channel request.
                        genreids = new ArrayList<>();
                        languageids = new ArrayList<>();
                        List<Object> selectedpackagelist = AppManager.getPckpaymentBodybean();
                        String selectedpkgcode = ((PackagePaymentResponse.BodyBean.PackagesBean) selectedpackagelist.get(position)).getPkgcode();
                        String selectedpkgname = ((PackagePaymentResponse.BodyBean.PackagesBean) selectedpackagelist.get(position)).getPkgname();

                        // The focused package's name is written as a heading above its channel
                        // grid.
                        pkganmtv.setText(selectedpkgname + ":");
                        LogUtil.Logs("focuspkgid", "focuspkgid" + selectedpkgcode);

                        PackageChannelsRequest packageChannelsRequest = new PackageChannelsRequest();
                        packageChannelsRequest.setUserid(sessionManager.GetUser().getUserid());
                        packageChannelsRequest.setUsername(AppManager.getPaymentGeneralDetails().getUsername());
                        packageChannelsRequest.setPkgcode(selectedpkgcode);
                        packageChannelsRequest.setGeneres(genreids);
                        packageChannelsRequest.setLang(languageids);
                        LogUtil.Logs("pkgchannels", "pkgchannels" + packageChannelsRequest.toString());
                        servermanager.getPackageChannelsList(packageChannelsRequest, 5008);
                    }
                }catch (Exception e){

                }
            }
        });

        // The channel grid cannot take focus, so D-pad navigation stays on the package grid,
        // checkout and the cart label.
        channelRecyclerview.setFocusable(false);
        channelRecyclerview.setFocusableInTouchMode(false);
        channelRecyclerview.clearFocus();

        recyclerView.setSelectedScale(1.20f);
        channelRecyclerview.setSelectedScale(1.20f);

        recyclerView.setFocusableInTouchMode(true);
        recyclerView.setSelected(true);
        channelRecyclerview.setSelected(true);
        checkout.setFocusableInTouchMode(true);
        selectedpkg.setFocusableInTouchMode(true);
        // The cart label opens SelectedChannelActivity tagged "pkgpayment".
        selectedpkg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PackagePaymentActivty.this, SelectedChannelActivity.class);
                intent.putExtra("fromclass", "pkgpayment");
                startActivity(intent);
            }
        });

        checkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checkout sends extensionperiod as "defaultvalue" and the ids and codes both as
                // Serializable extras and through AppManager. extensionperiod is null if the 1030
                // reply has not succeeded.
                if (packageList != null) {
                    Intent intent = new Intent(PackagePaymentActivty.this, PaymentSummaryActivity.class);
                    intent.putExtra("defaultvalue", extensionperiod);
                    AppManager.setPayPackageBean(packageList);
                    AppManager.setPayPackageCodeBean(packageCodeList);
                    intent.putExtra("packagelist", (Serializable) packageList);
                    intent.putExtra("packagecodes", (Serializable) packageCodeList);
                    intent.putExtra("fromclass", "pkgpayment");
                    startActivity(intent);
                }else {
                    new ToastUtil(PackagePaymentActivty.this, 1, 2,  "Select any package").show();

                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pkg_payment_item);
        init();
    }

    /**
     * Only a failed price request (1029) changes the screen, by resetting the price to "0". Other
     * failures leave the screen as it is.
     */
    @Override
    public void requestFailed(String message, int requestCode) {

        if (requestCode == 1029) {
            paymentprice.setText("0");
        }
    }

    @Override
    public void requestFinished(Object data, int requestcode) {

        // The package-list reply hides the progress bar and rebuilds the grid from scratch.
        if (requestcode == 1025) {
            progressBar.setVisibility(View.GONE);
            packageBodyBeans = new ArrayList<>();

            PackagePaymentResponse response = (PackagePaymentResponse) data;
            LogUtil.Logs("getPackages", "getPAckages" + response.toString());
            // Example: categories A with packages a1 and a2, and B with b1, give [A, a1, a2, B,
            // b1].
            for (PackagePaymentResponse.BodyBean body : response.getBody()) {
                packageBodyBeans.add(body.getCategory_name());
                packageBodyBeans.addAll(body.getPackages());            }


            AppManager.setPckpaymentBodybean(packageBodyBeans);
            // The count shown includes header rows, so the example above shows 5.
            filterText.setText(String.valueOf(packageBodyBeans.size()));

            packagePaymentAdapter = new PackagePaymentAdapter(response.getBody(), packageBodyBeans, PackagePaymentActivty.this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            // In the 4-column grid, items of view type 1 take one cell and every other type spans
            // the whole row of 4. This lets a header sit on its own line above its packages.
            gridLayoutManager.setSpanSizeLookup (new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (packagePaymentAdapter.getItemViewType(position)==1) {
                        return 1;
                    }
                    return 4;
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(packagePaymentAdapter);




            if (AppManager.getPckpaymentBodybean() != null) {
                // Position 1 is the entry right after the first category header.
                recyclerView.setItemSelected(1);
            }
        }  else if (requestcode == 5013) {
            // Reply to requestPaymentInfo: err_code 0 shows total_amt, and anything else shows
            // "0".
            PayemntInfoResponse response = (PayemntInfoResponse) data;
            LogUtil.Logs("paymentInfo", "paymentInfo" + response.getStatus().getErr_code());
            if (response.getStatus().getErr_code() == 0) {
                paymentprice.setText(String.valueOf(response.getBody().getTotal_amt()));

            } else {
                paymentprice.setText("0");

            }
        } else if (requestcode == 5008) {
            // Channel list for the focused package. A non-zero err_code shows the server's message
            // in a toast and leaves the previous channels on screen.
            PackageChannelResponse response = (PackageChannelResponse) data;
            LogUtil.Logs("pkgchnlmsg", "pkgchnlmsg" + response.getStatus().getErr_msg());
            if (response.getStatus().getErr_code() == 0) {
                List<PackageChannelResponse.BodyBean.ResultBean> result = response.getBody().getResult();
                AppManager.setPackageChannels(result);
                // The list shown is whatever AppManager returns after storing the reply, not the
                // raw result.
                resultBeans = AppManager.getPackageChannels(result);
                LogUtil.Logs("pkgchnllist", "pkgchnllist" + resultBeans.size());
                pkgcountid.setText(String.valueOf(resultBeans.size()));
                channelListAdapter = new PackageChannelListAdapter(PackagePaymentActivty.this, resultBeans);
                // Channels are laid out 7 per row, with a new adapter built on each reply.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
                channelRecyclerview.setLayoutManager(gridLayoutManager);
                channelRecyclerview.setAdapter(channelListAdapter);
            } else {
                new ToastUtil(PackagePaymentActivty.this, 1, 2,  response.getStatus().getErr_msg()).show();
            }
        } else if (requestcode == 1001) {
            // Only the first body entry is used, so an empty body throws
            // IndexOutOfBoundsException.
            ottscreenbgResponse response = (ottscreenbgResponse) data;
            Log.d(" ott  logobg", "requestFinished: " + response.toString());
            if (response.getStatus().getErr_code() == 0) {
                ottscreenbgResponse.BodyBean body = response.getBody().get(0);
                String url = body.getBgpath();
                Glide.with(PackagePaymentActivty.this)
                        .load(url).into(imageView);
            }
        } else if (requestcode == 1029) {
            // Reply to requestServicePaymentInfo. On success the total is shown and also saved in
            // the session.
            ServicePaymentInfoResponse response = (ServicePaymentInfoResponse) data;
            LogUtil.Logs("paymentInfo", "paymentInfo" + response.getBody().getTotal_amt());
            if (response.getStatus().getErr_code() == 0) {
                paymentprice.setText(String.valueOf(response.getBody().getTotal_amt()));
                sessionManager.setTotalAmtPkgs(String.valueOf(response.getBody().getTotal_amt()));
            } else {
                paymentprice.setText("0");
            }
        } else if (requestcode == 1030) {
            // Only the first period is used: its value becomes extensionperiod and its label is
            // shown in rem_days. An empty period list throws IndexOutOfBoundsException.
            PlanExtensionPeriodResponse response = (PlanExtensionPeriodResponse) data;
            if (response.getStatus().getErr_code() == 0) {
                extensionperiod = String.valueOf(response.getBody().getPeriods().get(0).getPeriod());
                remainingdays.setText(response.getBody().getPeriods().get(0).getLabel());

                // When the screen is reopened from the payment summary ("paysum"), the earlier
                // selection is restored from AppManager, its codes from the codes kept beside the
                // ids, and then priced. This runs only after the extension period has arrived, so
                // the price request includes extensionperiod.
                if (sentstbType != null && sentstbType.equals("paysum")) {
                    // The ids are restored from getSubscribedPackageDirect and the codes from
                    // getPayPackageCodeBean. They match up only if both were stored together, as
                    // the click handler and the pricing methods do.
                    if (AppManager.getSubscribedPackageDirect() != null && AppManager.getSubscribedPackageDirect().size() > 0) {
                        LogUtil.Logs("getSubscribedPackageDirect","SubscribedPackageDirect"+AppManager.getSubscribedPackageDirect());
                        packageList.addAll(AppManager.getSubscribedPackageDirect());
                        packageCodeList.addAll(AppManager.getPayPackageCodeBean());
                        AppManager.setPayPackageBean(AppManager.getSubscribedPackageDirect());
                        selectedpkg.setText("Selected Channels : " + String.valueOf(packageList.size()));
                        requestServicePaymentInfo();
                    }
                }
            } else {
                // A failed 1030 reply leaves extensionperiod null, so later price requests and
                // checkout carry no period.
                new ToastUtil(this, 1, 2,  "Enter number of days for subscription").show();
            }
        }
    }


    /**
     * Copies the current selection into AppManager and requests a price under 5013. Channel ids
     * and codes come from AppManager, and packages come from packageList.
     */
    public void requestPaymentInfo() {
        AppManager.setPayPackageBean(packageList);
        AppManager.setPayPackageCodeBean(packageCodeList);

        PaymentInfoRequest paymentInfoRequest = new PaymentInfoRequest();
        paymentInfoRequest.setUserid(sessionManager.GetUser().getUserid());
        paymentInfoRequest.setUsername((AppManager.getPaymentGeneralDetails().getUsername()));
        paymentInfoRequest.setServid(AppManager.getPaymentGeneralDetails().getServid());
        paymentInfoRequest.setServapptype("tvapp");
        paymentInfoRequest.setChannelid(AppManager.getPayChannelBean());
        paymentInfoRequest.setLcochid(AppManager.getPayChannelCodeBean());
        paymentInfoRequest.setPackageid(packageList);
        paymentInfoRequest.setPkgcode(packageList);
        LogUtil.Logs("AllChannelspay", "AllChannelspay" + paymentInfoRequest.toString());
        servermanager.getPaymentInfo(paymentInfoRequest, 5013);
    }

    /**
     * Copies the current selection into AppManager, then requests the price of the selected
     * packages for this box, plan and price id, with the reply coming back as 1029. The click
     * handler and the "paysum" restore call it.
     */
    public void requestServicePaymentInfo() {

        AppManager.setPayPackageBean(packageList);
        AppManager.setPayPackageCodeBean(packageCodeList);

        ServicePaymentInfoRequest servicePaymentInfoRequest = new ServicePaymentInfoRequest();

        servicePaymentInfoRequest.setUserid(sessionManager.GetUser().getUserid());
        servicePaymentInfoRequest.setFofi_box_id(sessionManager.getKeyBoxid());
        servicePaymentInfoRequest.setUsername((AppManager.getPaymentGeneralDetails().getUsername()));
        servicePaymentInfoRequest.setPlanid(sessionManager.getKeyPlanid());
        servicePaymentInfoRequest.setPriceid(sessionManager.getKeyPriceid());
        servicePaymentInfoRequest.setServid(AppManager.getPaymentGeneralDetails().getServid());
        servicePaymentInfoRequest.setServapptype("tvapp");
        servicePaymentInfoRequest.setChannelid(AppManager.getPayChannelBean());
        servicePaymentInfoRequest.setPackageid(packageList);
        servicePaymentInfoRequest.setLcochid(AppManager.getPayChannelCodeBean());
        servicePaymentInfoRequest.setPkgcode(packageList);
        // extensionperiod is still null if the 1030 reply has not arrived or has failed.
        servicePaymentInfoRequest.setCblextenperiod(extensionperiod);
        LogUtil.Logs("selectedpackagereq", "selectedpackagereq" + servicePaymentInfoRequest.toString());
        servermanager.GETPAYMENTINFO(servicePaymentInfoRequest, 1029);

    }


    /**
     * Adds a gap of space pixels to the left of and above every item. Right and bottom offsets
     * stay 0, so each neighbouring pair is separated by one gap, and the first column and first
     * row are inset from the grid edge.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // outRect comes in zeroed, so only the two sides set here get an offset.
            outRect.left = space;
            outRect.top = space;
        }
    }

}

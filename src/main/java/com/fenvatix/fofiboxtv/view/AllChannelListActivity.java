/*
 * Shows a four-column grid of TV channels that the user can pick to pay for, with filter lists by
 * language, stream type, genre and broadcaster, a running price and a checkout button. onCreate
 * binds the views, applies the saved font size and sends requests for the background image, the
 * plan extension period, the full channel list and the filter options. Servermanager answers each
 * request by calling requestFinished or requestFailed with the integer code it was sent with, and
 * requestFinished branches on that code. Tapping a grid item toggles it in the selected id and
 * code lists, copies them into AppManager and asks the server for a new price. Checkout hands the
 * same lists to PaymentSummaryActivity, both through AppManager and as intent extras.
 */
package com.fenvatix.fofiboxtv.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvatix.fofiboxtv.AppManager;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.LogUtil;
import com.fenvatix.fofiboxtv.common.ToastUtil;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.AllChannelListRequest;
import com.fenvatix.fofiboxtv.data.remote.AllChannelListResponse;
import com.fenvatix.fofiboxtv.data.remote.FilterOptionsResponse;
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

public class AllChannelListActivity extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener, Servermanager.ServerResponseHandler {

    /**
     * Grid of channels; its layout manager and adapter are replaced on every channel-list (5006)
     * response, not kept from onCreate.
     */
    TvRecyclerView channelGrid;
    RecyclerView languageRecycler, streamRecycler, genreRecycler, broadcasterRecycler;
    AllChannelListAdapter allChannelAdapter;
    ChannelFilterAdapter languageAdapter;
    StreamFilterAdapter streamAdapter;
    GeneresFIlterAdapter genreAdapter;
    BroadcasterFilterAdapter broadcasterAdapter;
    /**
     * Grid order of the latest channel-list response. The tap listener indexes it by adapter
     * position, so it must always be the list the current adapter was built over.
     */
    List<AllChannelListResponse.BodyBean.ResultBean> channelList;
    List<AllChannelListResponse.BodyBean.ResultBean> paymentChannels;
    /**
     * Ids of the picked channels as strings. It is kept in step with selectedChannelCodes: the tap
     * handler adds or removes an entry in both lists together. It survives grid reloads, so a
     * reloaded grid can mark and front-sort these channels again.
     */
    List<String> selectedChannelIds;
    List<String> pendingChannelIds;
    /**
     * Channel codes (getLcochid) of the picked channels, in the same order as selectedChannelIds.
     * The price and checkout requests send both lists.
     */
    List<String> selectedChannelCodes;
    RelativeLayout languageLayout, streamLayout, genreLayout, broadcasterLayout, allLayout;
    TextView priceText, filterText, filterValueText, allChannelText, approxText, filterHeadText, allButtonText, languageButtonText, streamButtonText, genreButtonText, broadcastButtonText, remainingDaysText, currencyText, gstText, channelCountText, remainingHeadText;
    TextView checkoutText, totalHeadText;
    View progressView;
    View clockView;
    View filterPanel;
    ImageView logoImage, backgroundImage;
    Servermanager serverManager;
    /**
     * Backing lists for the four filter adapters. The same list objects are handed to the adapters
     * in onCreate, so items appended later by the set*Adapter methods appear in those adapters.
     */
    List<FilterOptionsResponse.BodyBean.LanguagesBean> languageItems = new ArrayList<>();
    List<FilterOptionsResponse.BodyBean.StreamBean> streamItems = new ArrayList<>();
    List<FilterOptionsResponse.BodyBean.GenresBean> genreItems = new ArrayList<>();
    List<FilterOptionsResponse.BodyBean.BroadcastersBean> broadcasterItems = new ArrayList<>();
    /**
     * Current filter values. Each of getStreamId, getLangId, getGenreId and getBroadcastId
     * replaces all four, so only one filter kind is sent at a time.
     */
    List<String> langFilter = new ArrayList<>();
    List<String> genreFilter, broadcasterFilter;
    String streamFilter;
    /**
     * Names the filter kind applied last; each filter method writes its own label here.
     */
    String lastFilterLayout = " ";
    SessionManager session;
    String logoUrl;
    HashMap<Integer, String> idLabels;
    TextView cartText;
    /**
     * Extension period from the first entry of the 1030 response. It stays null until that
     * response succeeds, and it is sent both in the service price request and as the
     * "defaultvalue" extra at checkout.
     */
    String extensionPeriod;
    /**
     * Value of the "fromclass" extra. When it is "paysum", the 1030 handler restores an earlier
     * selection from AppManager.
     */
    String sourceClass;

    /**
     * setTextAppearance(int) is an API 23 method, so the NewApi lint check is suppressed for the
     * font-size block.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.package_channel_list);
        // The collections are created before any request is sent, because the response handlers
        // and the tap listener read and write them.
        idLabels = new HashMap<>();
        selectedChannelIds = new ArrayList<>();
        selectedChannelCodes = new ArrayList<>();
        pendingChannelIds = new ArrayList<>();
        channelGrid = findViewById(R.id.tv_recycler_view);
        priceText = findViewById(R.id.price_tv);
        filterText = findViewById(R.id.filter_text);
        filterValueText = findViewById(R.id.filter_text1);
        allChannelText = findViewById(R.id.allchnl_text);
        approxText = findViewById(R.id.approx_text);
        filterHeadText = findViewById(R.id.filter_head);
        allButtonText = findViewById(R.id.all_bt);
        languageButtonText = findViewById(R.id.language_bt);
        streamButtonText = findViewById(R.id.stream_bt);
        genreButtonText = findViewById(R.id.genere_bt);
        broadcastButtonText = findViewById(R.id.broad_bt);
        currencyText = findViewById(R.id.rupee_sy);
        gstText = findViewById(R.id.inc_gst);
        channelCountText = findViewById(R.id.filter_text2);
        remainingDaysText = findViewById(R.id.rem_days);
        remainingHeadText = findViewById(R.id.rem_head);
        checkoutText = findViewById(R.id.checkout);
        progressView = findViewById(R.id.playback_progress);
        languageRecycler = findViewById(R.id.lang_recycler_view);

        streamRecycler = findViewById(R.id.stream_recycler_view);
        genreRecycler = findViewById(R.id.genere_recycler_view);
        broadcasterRecycler = findViewById(R.id.broad_recycler_view);
        languageLayout = findViewById(R.id.langly);
        streamLayout = findViewById(R.id.streamtypely);
        genreLayout = findViewById(R.id.generely);
        broadcasterLayout = findViewById(R.id.broadly);
        allLayout = findViewById(R.id.allly);
        backgroundImage = findViewById(R.id.payment_bg);
        cartText = findViewById(R.id.chnl_cart);
        clockView = findViewById(R.id.digiClock);
        logoImage = findViewById(R.id.fofilogo);
        totalHeadText = findViewById(R.id.tothead);
        // Passing this registers the activity as the response handler, so every reply comes back
        // through requestFinished or requestFailed.
        serverManager = new Servermanager(this);
        session = new SessionManager(this);
        // Read once here. It is checked only when the plan-period (1030) reply arrives.
        sourceClass = getIntent().getStringExtra("fromclass");
        // The session logo replaces the layout's own image only when a non-empty URL is stored;
        // otherwise the layout default stays.
        if (session.getGetLogo() != null && !session.getGetLogo().isEmpty()) {
            logoUrl = session.getGetLogo();
            ImageView imageView = findViewById(R.id.fofilogo);
            Glide.with(this).load(logoUrl).into(imageView);
        }
        // Start in the unfiltered "All" state to match the requestAllChannels call below.
        filterText.setText(getString(R.string.all_channel));
        filterValueText.setText("All");
        currencyText.setText(getString(R.string.Rs));
        // Maps the saved size "small", "normal" or "high" to a text style for every label. A null
        // or any other value leaves the styles from the layout untouched.
        if (session.getFontSize() != null) {
            if (session.getFontSize().equals("small")) {
                priceText.setTextAppearance(R.style.FontSizeSmall);
                filterText.setTextAppearance(R.style.FontSizeSmall);
                filterValueText.setTextAppearance(R.style.FontSizeSmall);
                allChannelText.setTextAppearance(R.style.FontSizeSmall);
                approxText.setTextAppearance(R.style.FontSizeSmall);
                filterHeadText.setTextAppearance(R.style.FontSizeSmall);
                allButtonText.setTextAppearance(R.style.FontSizeSmall);
                languageButtonText.setTextAppearance(R.style.FontSizeSmall);
                streamButtonText.setTextAppearance(R.style.FontSizeSmall);
                genreButtonText.setTextAppearance(R.style.FontSizeSmall);
                broadcastButtonText.setTextAppearance(R.style.FontSizeSmall);
                remainingDaysText.setTextAppearance(R.style.FontSizeSmall);
                currencyText.setTextAppearance(R.style.FontSizeSmall);
                gstText.setTextAppearance(R.style.FontSizeSmall);
                channelCountText.setTextAppearance(R.style.FontSizeSmall);
                remainingHeadText.setTextAppearance(R.style.FontSizeSmall);
                totalHeadText.setTextAppearance(R.style.FontSizeSmall);
                cartText.setTextAppearance(R.style.FontSizeSmall);
                checkoutText.setTextAppearance(R.style.FontSizeSmall);
            } else if (session.getFontSize().equals("normal")) {
                priceText.setTextAppearance(R.style.FontSizeMedium);
                filterText.setTextAppearance(R.style.FontSizeMedium);
                filterValueText.setTextAppearance(R.style.FontSizeMedium);
                allChannelText.setTextAppearance(R.style.FontSizeMedium);
                approxText.setTextAppearance(R.style.FontSizeMedium);
                filterHeadText.setTextAppearance(R.style.FontSizeMedium);
                allButtonText.setTextAppearance(R.style.FontSizeMedium);
                languageButtonText.setTextAppearance(R.style.FontSizeMedium);
                streamButtonText.setTextAppearance(R.style.FontSizeMedium);
                genreButtonText.setTextAppearance(R.style.FontSizeMedium);
                broadcastButtonText.setTextAppearance(R.style.FontSizeMedium);
                remainingDaysText.setTextAppearance(R.style.FontSizeMedium);
                currencyText.setTextAppearance(R.style.FontSizeMedium);
                gstText.setTextAppearance(R.style.FontSizeMedium);
                channelCountText.setTextAppearance(R.style.FontSizeMedium);
                remainingHeadText.setTextAppearance(R.style.FontSizeMedium);
                totalHeadText.setTextAppearance(R.style.FontSizeMedium);
                cartText.setTextAppearance(R.style.FontSizeMedium);
                checkoutText.setTextAppearance(R.style.FontSizeMedium);
            } else if (session.getFontSize().equals("high")) {
                priceText.setTextAppearance(R.style.FontSizeLarge);
                filterText.setTextAppearance(R.style.FontSizeLarge);
                filterValueText.setTextAppearance(R.style.FontSizeLarge);
                allChannelText.setTextAppearance(R.style.FontSizeLarge);
                approxText.setTextAppearance(R.style.FontSizeLarge);
                filterHeadText.setTextAppearance(R.style.FontSizeLarge);
                allButtonText.setTextAppearance(R.style.FontSizeLarge);
                languageButtonText.setTextAppearance(R.style.FontSizeLarge);
                streamButtonText.setTextAppearance(R.style.FontSizeLarge);
                genreButtonText.setTextAppearance(R.style.FontSizeLarge);
                broadcastButtonText.setTextAppearance(R.style.FontSizeLarge);
                remainingDaysText.setTextAppearance(R.style.FontSizeLarge);
                currencyText.setTextAppearance(R.style.FontSizeLarge);
                gstText.setTextAppearance(R.style.FontSizeLarge);
                channelCountText.setTextAppearance(R.style.FontSizeLarge);
                remainingHeadText.setTextAppearance(R.style.FontSizeLarge);
                totalHeadText.setTextAppearance(R.style.FontSizeLarge);
                cartText.setTextAppearance(R.style.FontSizeLarge);
                checkoutText.setTextAppearance(R.style.FontSizeLarge);

            }
        }
        // Each filter row, the checkout text and the cart text is made focusable so the D-pad can
        // reach it. onFocusChange then draws or clears a border on the filter rows.
        languageLayout.setOnClickListener(this);
        languageLayout.setFocusableInTouchMode(true);
        languageLayout.setOnFocusChangeListener(this);
        streamLayout.setOnClickListener(this);
        streamLayout.setFocusableInTouchMode(true);
        streamLayout.setOnFocusChangeListener(this);
        genreLayout.setOnClickListener(this);
        genreLayout.setFocusableInTouchMode(true);
        genreLayout.setOnFocusChangeListener(this);
        broadcasterLayout.setOnClickListener(this);
        broadcasterLayout.setFocusableInTouchMode(true);
        broadcasterLayout.setOnFocusChangeListener(this);
        checkoutText.setOnClickListener(this);
        checkoutText.setFocusableInTouchMode(true);
        checkoutText.setOnFocusChangeListener(this);
        cartText.setOnFocusChangeListener(this);
        cartText.setFocusableInTouchMode(true);
        cartText.setOnClickListener(this);
        allLayout.setOnClickListener(this);
        allLayout.setFocusableInTouchMode(true);
        allLayout.setOnFocusChangeListener(this);
        // The adapters start over empty lists. The filter-options (5014) reply fills the lists
        // later.
        languageAdapter = new ChannelFilterAdapter(this, languageItems);
        streamAdapter = new StreamFilterAdapter(this, streamItems);
        genreAdapter = new GeneresFIlterAdapter(this, genreItems);
        broadcasterAdapter = new BroadcasterFilterAdapter(this, broadcasterItems);


        // A RecyclerView takes its own LayoutManager, which can belong to only one RecyclerView,
        // so each filter list gets a separate vertical instance.
        RecyclerView.LayoutManager langRecyclerLayoutManager = new LinearLayoutManager(this);
        RecyclerView.LayoutManager genreRecyclerLayoutManager = new LinearLayoutManager(this);
        RecyclerView.LayoutManager broadcastRecyclerLayoutManager = new LinearLayoutManager(this);
        RecyclerView.LayoutManager streamRecyclerLayoutManager = new LinearLayoutManager(this);
        languageRecycler.setLayoutManager(langRecyclerLayoutManager);
        languageRecycler.setAdapter(languageAdapter);
        streamRecycler.setLayoutManager(streamRecyclerLayoutManager);
        streamRecycler.setAdapter(streamAdapter);
        genreRecycler.setLayoutManager(genreRecyclerLayoutManager);
        genreRecycler.setAdapter(genreAdapter);
        broadcasterRecycler.setLayoutManager(broadcastRecyclerLayoutManager);
        broadcasterRecycler.setAdapter(broadcasterAdapter);
        // Requests a background image with fixed values. The reply is handled under code 1001 and
        // loads the first returned path into backgroundImage.
        ottscreenbgsRequest ottscreenbgsRequest = new ottscreenbgsRequest();
        ottscreenbgsRequest.setBgclient("fofi");
        ottscreenbgsRequest.setSrctype("image");
        ottscreenbgsRequest.setDisplayarea("payment");
        LogUtil.Logs("ott screen bg ", "initViews: " + ottscreenbgsRequest);
        serverManager.GETOTTBG(1001, ottscreenbgsRequest);
        // The four requests go out back to back without waiting for each other. A price request
        // sent before the plan-period reply carries a null extensionPeriod.
        getPlanDetails();
        requestAllChannels();
        requestFilterOptions();
        // The spacing from the dimension resource feeds SpaceItemDecoration below.
        int spacing = getResources()
                .getDimensionPixelSize(R.dimen.recyclerView_item_space);
        // A click on a grid item toggles that channel's membership in the selection, then reprices
        // it.
        channelGrid.setOnItemStateListener(new TvRecyclerView.OnItemStateListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // Example: tapping an unselected channel with chid 12 and code 34 adds "12" and
                // "34", sets the cart text to "Selected Channels : 1" and sends a 1029 price
                // request. Tapping it again removes both strings and reprices the selection with
                // none left.
                if (channelList.get(position).isSelected()) {
                    LogUtil.Logs("AllChannels", "onItemViewClick: already selected");
                    channelList.get(position).setSelected(false);
                    LogUtil.Logs("AllChannels", "onItemViewClick: already selected" + channelList.get(position).getChid());
                    // The removal goes by value, using the same String.valueOf form that was
                    // added. List.remove(Object) drops only the first equal entry.
                    selectedChannelIds.remove(String.valueOf(channelList.get(position).getChid()));
                    selectedChannelCodes.remove(String.valueOf(channelList.get(position).getLcochid()));
                    // Every change is copied into AppManager so that other screens, and the
                    // "paysum" restore path, see the same selection.
                    AppManager.setPayChannelBean(selectedChannelIds);
                    AppManager.setPayChannelCodeBean(selectedChannelCodes);
                    AppManager.setSubscribedChannelDirect(selectedChannelIds);
                    if (selectedChannelIds != null) {
                        cartText.setText("Selected Channels : " + String.valueOf(selectedChannelIds.size()));
                        requestServicePaymentInfo();

                    }


                } else {
                    LogUtil.Logs("AllChannels", "onItemViewClick: Now selected");
                    channelList.get(position).setSelected(true);
                    selectedChannelIds.add(String.valueOf(channelList.get(position).getChid()));
                    selectedChannelCodes.add(String.valueOf(channelList.get(position).getLcochid()));
                    AppManager.setPayChannelBean(selectedChannelIds);
                    AppManager.setPayChannelCodeBean(selectedChannelCodes);
                    AppManager.setSubscribedChannelDirect(selectedChannelIds);
                    LogUtil.Logs("selectedchannel", "selectedchannel" + channelList.get(position).getChid());
                    if (selectedChannelIds != null) {
                        cartText.setText("Selected Channels : " + String.valueOf(selectedChannelIds.size()));

                    }
                    requestServicePaymentInfo();
                }
                LogUtil.Logs("AllChannels", "onItemViewClick: " + selectedChannelIds.toString());
                // Redraws every item so that the toggled isSelected flag shows in the grid.
                allChannelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemViewFocusChanged(boolean gainFocus, View itemView, int position) {

            }

        });
        // The grid gets an item decoration and a 1.2 scale on the selected item.
        channelGrid.addItemDecoration(new SpaceItemDecoration(spacing));
        channelGrid.setSelectedScale(1.2f);
        channelGrid.setOnScrollStateListener(new TvRecyclerView.onScrollStateListener() {
            @Override
            public void onScrollStart(View view) {

            }

            @Override
            public void onScrollEnd(View view) {

            }


        });
        channelGrid.setFocusableInTouchMode(true);
        channelGrid.setSelected(true);

    }

    /**
     * Builds the plan extension request from the session user, the box id and the fixed key
     * "cabletv", and sends it under code 1030. It also replaces serverManager with a new instance
     * bound to this activity.
     */
    private void getPlanDetails() {
        serverManager = new Servermanager(this);

        PlanExtensionPeriodRequest planExtensionPeriodRequest = new PlanExtensionPeriodRequest();
        planExtensionPeriodRequest.setUserid(session.GetUser().getUserid());
        planExtensionPeriodRequest.setItemid(session.getKeyBoxid());
        planExtensionPeriodRequest.setServkey("cabletv");
        LogUtil.Logs("planextension", "planextension" + planExtensionPeriodRequest.toString());
        serverManager.PLANEXTENSTIONPERIOD(planExtensionPeriodRequest, 1030);
    }

    /**
     * Adds the same gap to the left and top of every cell and none to the right or bottom.
     * Example: with space = 10 px, each cell sits 10 px in from its left neighbour and 10 px below
     * the row above; the last column has no right gap.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.top = space;
        }
    }

    public void onClickCalled(String value)  {
    }

    /**
     * Routes clicks on the filter rows, the All row, the cart and checkout by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A second click on an open list closes it. Opening a list hides the other three, so
            // at most one filter list is shown at a time.
            case R.id.broadly:
                if (broadcasterRecycler.getVisibility() == View.VISIBLE) {
                    broadcasterRecycler.setVisibility(View.GONE);
                } else {
                    broadcasterRecycler.setVisibility(broadcasterRecycler.getVisibility() == View.VISIBLE
                            ? View.GONE
                            : View.VISIBLE);
                    // Focus moves into the opened list so that D-pad input reaches its items. The
                    // filter heading then shows the filter kind.
                    broadcasterRecycler.setFocusable(true);
                    broadcasterRecycler.setFocusableInTouchMode(true);
                    broadcasterRecycler.setOnFocusChangeListener(this);
                    broadcasterRecycler.setSelected(true);
                    broadcasterRecycler.requestFocus();
                    streamRecycler.setVisibility(View.GONE);
                    genreRecycler.setVisibility(View.GONE);
                    languageRecycler.setVisibility(View.GONE);
                    filterText.setText(getString(R.string.brodcast));
                }
                break;

            // Stream-type row: the same toggle as the broadcaster row, but opening the stream
            // list.
            case R.id.streamtypely:
                if (streamRecycler.getVisibility() == View.VISIBLE) {
                    streamRecycler.setVisibility(View.GONE);
                } else {

                    streamRecycler.setVisibility(streamRecycler.getVisibility() == View.VISIBLE
                            ? View.GONE
                            : View.VISIBLE);
                    streamRecycler.setFocusable(true);
                    streamRecycler.setFocusableInTouchMode(true);
                    streamRecycler.setOnFocusChangeListener(this);
                    streamRecycler.setSelected(true);
                    streamRecycler.requestFocus();
                    languageRecycler.setVisibility(View.GONE);
                    genreRecycler.setVisibility(View.GONE);
                    broadcasterRecycler.setVisibility(View.GONE);
                    filterText.setText(getString(R.string.stream_type));


                }
                break;
            // Genre row: the same toggle, but opening the genre list.
            case R.id.generely:
                if (genreRecycler.getVisibility() == View.VISIBLE) {
                    genreRecycler.setVisibility(View.GONE);
                } else {

                    genreRecycler.setVisibility(genreRecycler.getVisibility() == View.VISIBLE
                            ? View.GONE
                            : View.VISIBLE);
                    genreRecycler.setFocusable(true);
                    genreRecycler.setFocusableInTouchMode(true);
                    genreRecycler.setOnFocusChangeListener(this);
                    genreRecycler.setSelected(true);
                    genreRecycler.requestFocus();

                    streamRecycler.setVisibility(View.GONE);
                    languageRecycler.setVisibility(View.GONE);
                    broadcasterRecycler.setVisibility(View.GONE);
                    filterText.setText(getString(R.string.generes));
                }
                break;
            // Language row: the same toggle, but opening the language list.
            case R.id.langly:
                LogUtil.Logs("itemcliked", "itemclicked");
                if (languageRecycler.getVisibility() == View.VISIBLE) {
                    languageRecycler.setVisibility(View.GONE);
                } else {
                    languageRecycler.setVisibility(languageRecycler.getVisibility() == View.VISIBLE
                            ? View.GONE
                            : View.VISIBLE);
                    languageRecycler.setFocusable(true);
                    languageRecycler.setFocusableInTouchMode(true);
                    languageRecycler.setOnFocusChangeListener(this);
                    languageRecycler.setSelected(true);
                    languageRecycler.requestFocus();
                    streamRecycler.setVisibility(View.GONE);
                    genreRecycler.setVisibility(View.GONE);
                    broadcasterRecycler.setVisibility(View.GONE);
                    filterText.setText(getString(R.string.lang));


                }
                break;
            case R.id.filterbt:
                filterPanel.setVisibility(View.VISIBLE);
                break;
            // Reloads the unfiltered list, closes all filter lists and resets both labels to
            // "All". requestAllChannels builds its own empty filters, so the stored filter fields
            // are left as they were.
            case R.id.allly:
                requestAllChannels();


                streamRecycler.setVisibility(View.GONE);
                genreRecycler.setVisibility(View.GONE);
                broadcasterRecycler.setVisibility(View.GONE);
                languageRecycler.setVisibility(View.GONE);
                filterText.setText(getString(R.string.all_channel));
                filterValueText.setText("All");


                break;


            // Opens the selected-channel screen and tags it with "chnlpayment" as its origin.
            case R.id.chnl_cart:
                Intent selectedChannelIntent = new Intent(AllChannelListActivity.this, SelectedChannelActivity.class);
                selectedChannelIntent.putExtra("fromclass", "chnlpayment");
                startActivity(selectedChannelIntent);
                break;
            // The selection is copied into AppManager and also sent as extras. The lists are cast
            // to Serializable, which works because they hold ArrayList instances.
            case R.id.checkout:
                if (selectedChannelIds != null) {
                    Intent intent = new Intent(AllChannelListActivity.this, PaymentSummaryActivity.class);

                    intent.putExtra("defaultvalue", extensionPeriod);
                    AppManager.setPayChannelBean(selectedChannelIds);
                    AppManager.setPayChannelCodeBean(selectedChannelCodes);

                    intent.putExtra("channellist", (Serializable) selectedChannelIds);
                    intent.putExtra("lochildid", (Serializable) selectedChannelCodes);
                    intent.putExtra("fromclass", "chnlpayment");
                    startActivity(intent);
                } else {
                    new ToastUtil(AllChannelListActivity.this, 1, 2, "Select any channel").show();
                }

                break;


        }
    }

    /**
     * Draws a border on a focused filter row or the All row and clears it on focus loss. The
     * checkout and cart views have no case here, so their focus changes do nothing.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.broadly:
                if (hasFocus) {
                    broadcasterLayout.setBackgroundResource(R.drawable.transparent_border);
                } else {
                    broadcasterLayout.setBackgroundResource(R.color.empty);
                }
                break;
            case R.id.streamtypely:
                if (hasFocus) {
                    streamLayout.setBackgroundResource(R.drawable.transparent_border);
                } else {
                    streamLayout.setBackgroundResource(R.color.empty);
                }
                break;
            case R.id.langly:
                if (hasFocus) {
                    languageLayout.setBackgroundResource(R.drawable.transparent_border);
                } else {
                    languageLayout.setBackgroundResource(R.color.empty);
                }
                break;
            case R.id.allly:
                if (hasFocus) {
                    allLayout.setBackgroundResource(R.drawable.transparent_border);
                } else {
                    allLayout.setBackgroundResource(R.color.empty);
                }
                break;

            case R.id.generely:
                if (hasFocus) {
                    genreLayout.setBackgroundResource(R.drawable.transparent_border);
                } else {
                    genreLayout.setBackgroundResource(R.color.empty);
                }
                break;
        }
    }

    /**
     * Sends the stored filter fields with an empty channel-id list under code 5006, so the reply
     * takes the same grid-rebuild path as the full list.
     */
    private void requestFilteredChannels() {
        progressView.setVisibility(View.VISIBLE);
        AllChannelListRequest allChannelListRequest = new AllChannelListRequest();
        List<String> channelIds = new ArrayList<>();
        allChannelListRequest.setUserid(session.GetUser().getUserid());
        allChannelListRequest.setUsername(AppManager.getPaymentGeneralDetails().getUsername());
        allChannelListRequest.setStream(streamFilter);
        allChannelListRequest.setPrice("");
        allChannelListRequest.setSort("");
        allChannelListRequest.setGenres(genreFilter);
        allChannelListRequest.setLang(langFilter);
        allChannelListRequest.setBroadcasters(broadcasterFilter);
        allChannelListRequest.setChannelid(channelIds);
        LogUtil.Logs("channelRequest", "channelRequest" + allChannelListRequest.toString());
        serverManager.getChannelList(allChannelListRequest, 5006);
    }

    /**
     * Asks for the filter option lists under code 5014, for the current user and the "android"
     * platform.
     */
    private void requestFilterOptions() {
        progressView.setVisibility(View.VISIBLE);

        serverManager.getFilterOption(AppManager.getPaymentGeneralDetails().getUsername(), session.GetUser().getUserid(), "android", 5014);
    }

    /**
     * Requests every channel: stream is "", the filter lists are empty, and the channel ids come
     * from AppManager.getSusbcribedDataBeans(). The reply is handled under code 5006.
     */
    private void requestAllChannels() {
        progressView.setVisibility(View.VISIBLE);
        AllChannelListRequest allChannelListRequest = new AllChannelListRequest();
        List<String> emptyGenres = new ArrayList<>();
        List<String> emptyBroadcasters = new ArrayList<>();
        List<String> emptyLanguages = new ArrayList<>();

        allChannelListRequest.setUserid(session.GetUser().getUserid());
        allChannelListRequest.setUsername(AppManager.getPaymentGeneralDetails().getUsername());
        allChannelListRequest.setStream("");
        allChannelListRequest.setPrice("");
        allChannelListRequest.setSort("");
        allChannelListRequest.setGenres(emptyGenres);
        allChannelListRequest.setLang(emptyLanguages);
        allChannelListRequest.setBroadcasters(emptyBroadcasters);
        allChannelListRequest.setChannelid(AppManager.getSusbcribedDataBeans());
        LogUtil.Logs("channelRequest", "channelRequest" + allChannelListRequest.toString());
        serverManager.getChannelList(allChannelListRequest, 5006);
    }

    /**
     * Replies are matched to requests only by the code each one was sent with. Each branch casts
     * object to the response type that code carries.
     */
    @SuppressLint("NewApi")
    @Override
    public void requestFinished(Object object, int serviceAccessType) {
        // Handles a channel-list reply, whether it came from the full list or from a filter. It
        // hides the spinner and rebuilds the grid from scratch.
        if (serviceAccessType == 5006) {
            progressView.setVisibility(View.GONE);
            AllChannelListResponse allChannelListResponse = (AllChannelListResponse) object;
            LogUtil.Logs("allChannelListResponse", "allChannelListResponse" + allChannelListResponse.getBody().getTotchannels());
            List<AllChannelListResponse.BodyBean.ResultBean> allChannels = allChannelListResponse.getBody().getResult();
            // The result is stored in AppManager and read back from there, so other screens share
            // the latest list.
            AppManager.setPaymentChannels(allChannels);
            paymentChannels = AppManager.getPaymentChannels(allChannels);
            // Logs the count, so an empty result list (a filter no channel matches) still rebuilds
            // the grid, empty.
            LogUtil.Logs("pkgchnllist", "pkgchnllist" + paymentChannels.size());
            // A new list and adapter are built for each reply. The tap listener reads the
            // channelList field, so it follows the new list.
            channelList = new ArrayList<>();
            allChannelAdapter = new AllChannelListAdapter(this, channelList);
            // Four columns per row. Example: 10 channels lay out as rows of 4, 4 and 2.
            LinearLayoutManager recyclerLayoutManager = new GridLayoutManager(this, 4);
            LogUtil.Logs("selectedchnlsort", "selectedchnlsort" + selectedChannelIds.size());
            // remainingList starts as a copy of the whole reply; channels found in the selection
            // are moved out of it. Example: with reply [A, B, C] where only B's getChid() is in
            // selectedChannelIds, the grid becomes [B, A, C], with B marked selected.
            List<AllChannelListResponse.BodyBean.ResultBean> remainingList = new ArrayList<>();
            remainingList.addAll(allChannels);
            // Shows the size of the whole reply, not the number of selected channels.
            channelCountText.setText(String.valueOf(allChannels.size()));
            // selected channels go first, the rest follow
            for (int i = 0; i < allChannels.size(); i++) {
                AllChannelListResponse.BodyBean.ResultBean channel = allChannels.get(i);

                if (selectedChannelIds.contains(channel.getChid())) {
                    channel.setSelected(true);
                    channelList.add(channel);
                    LogUtil.Logs("selectedchnlsort1", "selectedchnlsort" + selectedChannelIds.size());
                    // The removal uses the same object taken from allChannels, so ArrayList.remove
                    // drops exactly that entry from the copy.
                    remainingList.remove(channel);
                    LogUtil.Logs("selectedchnlsort2", "selectedchnlsort2" + selectedChannelIds.size());
                }
            }
            LogUtil.Logs("selectedchnlsort3", "selectedchnlsort3" + channelList.size());
            channelList.addAll(remainingList);
            // The layout manager is set before the adapter, so the new grid is laid out with four
            // columns straight away.
            channelGrid.setLayoutManager(recyclerLayoutManager);
            channelGrid.setAdapter(allChannelAdapter);

        } else {

            // Price from the older payment-info request (code 5013). An err_code of 0 shows
            // total_amt; any other code shows "0".
            if (serviceAccessType == 5013) {
                progressView.setVisibility(View.GONE);
                PayemntInfoResponse paymentInfoResponse = (PayemntInfoResponse) object;
                LogUtil.Logs("paymentInfo", "paymentInfo" + paymentInfoResponse.getStatus().getErr_code());
                LogUtil.Logs("Channel Payment ", "requestFinished: " + paymentInfoResponse.getBody().getTotal_amt());
                if (paymentInfoResponse.getStatus().getErr_code() == 0) {
                    priceText.setText(String.valueOf(paymentInfoResponse.getBody().getTotal_amt()));
                } else {
                    priceText.setText("0");
                }
            } else if (serviceAccessType == 5014) {
                // Fills the four filter lists from one filter-options reply.
                FilterOptionsResponse filterOptions = (FilterOptionsResponse) object;
                List<FilterOptionsResponse.BodyBean.LanguagesBean> languages = filterOptions.getBody().getLanguages();
                List<FilterOptionsResponse.BodyBean.StreamBean> streams = filterOptions.getBody().getStream();
                List<FilterOptionsResponse.BodyBean.GenresBean> genres = filterOptions.getBody().getGenres();
                List<FilterOptionsResponse.BodyBean.BroadcastersBean> broadcasters = filterOptions.getBody().getBroadcasters();
                setLanguageAdapter(languages);
                setStreamAdapter(streams);
                setGeneresAdapter(genres);
                setBroadcastAdapter(broadcasters);
            } else if (serviceAccessType == 1001) {
                ottscreenbgResponse response = (ottscreenbgResponse) object;
                LogUtil.Logs(" ott  logobg", "requestFinished: " + response.toString());
                if (response.getStatus().getErr_code() == 0) {
                    List<ottscreenbgResponse.BodyBean> backgrounds = response.getBody();
                    String bgimage = backgrounds.get(0).getBgpath();
                    Glide.with(this)
                            .load(bgimage)
                            .into(backgroundImage);


                }
            } else if (serviceAccessType == 1029) {
                LogUtil.Logs("servicePaymentInfoResponse", "servicePaymentInfoResponse");
                ServicePaymentInfoResponse servicePaymentInfoResponse = (ServicePaymentInfoResponse) object;
                if (servicePaymentInfoResponse.getStatus().getErr_code() == 0) {
                    priceText.setText(String.valueOf(servicePaymentInfoResponse.getBody().getTotal_amt()));
                    session.setTotalAmtChnls(String.valueOf(servicePaymentInfoResponse.getBody().getTotal_amt()));

                } else {
                    priceText.setText("0");

                }
            } else if (serviceAccessType == 1030) {
                PlanExtensionPeriodResponse planExtensionPeriodResponse = (PlanExtensionPeriodResponse) object;
                if (planExtensionPeriodResponse.getStatus().getErr_code() == 0) {
                    List<PlanExtensionPeriodResponse.BodyBean.PeriodsBean> periods = planExtensionPeriodResponse.getBody().getPeriods();
                    extensionPeriod = String.valueOf(periods.get(0).getPeriod());
                    remainingDaysText.setText(periods.get(0).getLabel());

                } else {
                    new ToastUtil(this, 1,
                            2, "Enter number of days for subscription").show();
                }

                // The selection is restored here, after extensionPeriod is read, so that the price
                // request it triggers carries the period when the reply succeeded. This applies
                // only when the screen was opened from "paysum" and AppManager holds a non-empty
                // selection.
                if (sourceClass != null && sourceClass.equals("paysum")) {
                    if (AppManager.getSubscribedChannelDirect() != null && AppManager.getSubscribedChannelDirect().size() > 0) {
                        LogUtil.Logs("getSubscribedChannelDirect", "getSubscribedChannelDirect" + AppManager.getSubscribedChannelDirect());

                        selectedChannelIds.addAll(AppManager.getSubscribedChannelDirect());
                        // The code list is filled from the codes kept beside those ids, so the price
                        // and checkout requests carry the channels' codes, not their ids.
                        selectedChannelCodes.addAll(AppManager.getPayChannelCodeBean());
                        if (selectedChannelIds != null) {
                            cartText.setText("Selected Channels : " + String.valueOf(selectedChannelIds.size()));
                            requestServicePaymentInfo();
                        }
                    }
                }
            }
        }
    }

    /**
     * Publishes the selection to AppManager, then asks for a price from the service id and the
     * selected channels and packages under code 5013.
     */
    public void requestPaymentInfo() {
        AppManager.setPayChannelBean(selectedChannelIds);
        AppManager.setPayChannelCodeBean(selectedChannelCodes);

        PaymentInfoRequest paymentInfoRequest = new PaymentInfoRequest();
        paymentInfoRequest.setServid(AppManager.getPaymentGeneralDetails().getServid());
        paymentInfoRequest.setServapptype("tvapp");
        paymentInfoRequest.setChannelid(selectedChannelIds);
        paymentInfoRequest.setLcochid(selectedChannelCodes);

        paymentInfoRequest.setPackageid(AppManager.getPayPackageBean());
        paymentInfoRequest.setPkgcode(AppManager.getPayPackageCodeBean());
        LogUtil.Logs("AllChannelspay", "AllChannelspay" + paymentInfoRequest.toString());
        serverManager.getPaymentInfo(paymentInfoRequest, 5013);
    }

    /**
     * The price request used by taps and restores (code 1029). Besides the selection, it sends the
     * session's user, box, plan and price ids, the package lists from AppManager and
     * extensionPeriod. The selection is published to AppManager first, so AppManager and the
     * request hold the same lists.
     */
    public void requestServicePaymentInfo() {
        AppManager.setPayChannelBean(selectedChannelIds);
        AppManager.setPayChannelCodeBean(selectedChannelCodes);

        ServicePaymentInfoRequest paymentInfoRequest = new ServicePaymentInfoRequest();
        paymentInfoRequest.setUserid(session.GetUser().getUserid());
        paymentInfoRequest.setFofi_box_id(session.getKeyBoxid());
        paymentInfoRequest.setUsername(AppManager.getPaymentGeneralDetails().getUsername());
        paymentInfoRequest.setPlanid(session.getKeyPlanid());
        paymentInfoRequest.setPriceid(session.getKeyPriceid());

        paymentInfoRequest.setServid(AppManager.getPaymentGeneralDetails().getServid());
        paymentInfoRequest.setServapptype("tvapp");
        paymentInfoRequest.setChannelid(selectedChannelIds);
        paymentInfoRequest.setPackageid(AppManager.getPayPackageBean());
        paymentInfoRequest.setLcochid(selectedChannelCodes);
        paymentInfoRequest.setPkgcode(AppManager.getPayPackageCodeBean());
        paymentInfoRequest.setCblextenperiod(extensionPeriod);
        LogUtil.Logs("getpaymentinfo1111111111111111", "getpaymentinfo1111111111111111111111" + paymentInfoRequest.toString());

        serverManager.GETPAYMENTINFO(paymentInfoRequest, 1029);
    }


    /**
     * Appends every option and notifies the adapter after each one. Because it appends instead of
     * replacing, a repeated 5014 reply adds the options a second time.
     */
    private void setLanguageAdapter(List<FilterOptionsResponse.BodyBean.LanguagesBean> filterItems) {
        for (FilterOptionsResponse.BodyBean.LanguagesBean item : filterItems) {
            languageItems.add(item);
            languageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same appending pattern for broadcasters.
     */
    private void setBroadcastAdapter(List<FilterOptionsResponse.BodyBean.BroadcastersBean> filterItems) {
        for (FilterOptionsResponse.BodyBean.BroadcastersBean item : filterItems) {
            broadcasterItems.add(item);
            broadcasterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same appending pattern for genres.
     */
    private void setGeneresAdapter(List<FilterOptionsResponse.BodyBean.GenresBean> filterItems) {
        for (FilterOptionsResponse.BodyBean.GenresBean item : filterItems) {
            genreItems.add(item);
            genreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same appending pattern for stream types.
     */
    private void setStreamAdapter(List<FilterOptionsResponse.BodyBean.StreamBean> filterItems) {
        for (FilterOptionsResponse.BodyBean.StreamBean item : filterItems) {
            streamItems.add(item);

            streamAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Any failed request, whatever its code, hides the spinner and shows the error text in a
     * toast.
     */
    @Override
    public void requestFailed(String error, int serviceAccessType) {
        progressView.setVisibility(View.GONE);
        new ToastUtil(this, 1, 2, error).show();
    }

    /**
     * Applies a stream filter alone: the other three filter lists are cleared and stream is set to
     * id. Example: id "2" sends stream "2", empty genre, language and broadcaster lists and an
     * empty channel-id list under code 5006. The label is set to text before the reply arrives.
     */
    public void getStreamId(String id, String text) {
        langFilter = new ArrayList<>();
        genreFilter = new ArrayList<>();
        broadcasterFilter = new ArrayList<>();
        streamFilter = id;
        LogUtil.Logs("streamtext", "streamtext" + streamFilter);
        lastFilterLayout = "streamLayout";
        LogUtil.Logs("selectedChannelId2", "selectedChannelId2" + selectedChannelIds.toString());
        progressView.setVisibility(View.VISIBLE);
        AllChannelListRequest allChannelListRequest = new AllChannelListRequest();
        List<String> channelIds = new ArrayList<>();
        allChannelListRequest.setUserid(session.GetUser().getUserid());
        allChannelListRequest.setUsername(AppManager.getPaymentGeneralDetails().getUsername());
        allChannelListRequest.setStream(streamFilter);
        allChannelListRequest.setPrice("");
        allChannelListRequest.setSort("");
        allChannelListRequest.setGenres(genreFilter);
        allChannelListRequest.setLang(langFilter);
        allChannelListRequest.setBroadcasters(broadcasterFilter);
        allChannelListRequest.setChannelid(channelIds);
        LogUtil.Logs("channelRequest", "channelRequest" + allChannelListRequest.toString());
        serverManager.getChannelList(allChannelListRequest, 5006);
        filterValueText.setText(text);
    }

    /**
     * Applies a language filter alone, sending a one-entry language list. Example: id "5" sends
     * lang ["5"], empty genres and broadcasters, and stream " ".
     */
    public void getLangId(String id, String text) {
        langFilter = new ArrayList<>();
        genreFilter = new ArrayList<>();
        broadcasterFilter = new ArrayList<>();
        // The other filter methods set stream to a single space, not to an empty string as
        // requestAllChannels does.
        streamFilter = " ";
        langFilter.add(String.valueOf(id));
        LogUtil.Logs("language", "language" + langFilter.size());
        LogUtil.Logs("selectedChannelId2", "selectedChannelId2" + selectedChannelIds.toString());
        progressView.setVisibility(View.VISIBLE);
        AllChannelListRequest allChannelListRequest = new AllChannelListRequest();
        List<String> channelIds = new ArrayList<>();
        allChannelListRequest.setUserid(session.GetUser().getUserid());

        allChannelListRequest.setUsername(AppManager.getPaymentGeneralDetails().getUsername());
        allChannelListRequest.setStream(streamFilter);
        allChannelListRequest.setPrice("");
        allChannelListRequest.setSort("");
        allChannelListRequest.setGenres(genreFilter);
        allChannelListRequest.setLang(langFilter);
        allChannelListRequest.setBroadcasters(broadcasterFilter);
        allChannelListRequest.setChannelid(channelIds);
        LogUtil.Logs("channelRequest", "channelRequest" + allChannelListRequest.toString());
        serverManager.getChannelList(allChannelListRequest, 5006);
        lastFilterLayout = "langLayout";
        filterValueText.setText(text);
    }

    /**
     * Applies a genre filter alone: genres carries just id, the other lists are empty and stream
     * is " ". The reply rebuilds the grid through the 5006 branch.
     */
    public void getGenreId(String id, String text) {
        genreFilter = new ArrayList<>();
        langFilter = new ArrayList<>();
        broadcasterFilter = new ArrayList<>();
        streamFilter = " ";
        genreFilter.add(String.valueOf(id));
        lastFilterLayout = "genereLayout";
        LogUtil.Logs("selectedChannelId2", "selectedChannelId2" + selectedChannelIds.toString());
        progressView.setVisibility(View.VISIBLE);
        AllChannelListRequest allChannelListRequest = new AllChannelListRequest();
        List<String> channelIds = new ArrayList<>();
        allChannelListRequest.setUsername(AppManager.getPaymentGeneralDetails().getUsername());
        allChannelListRequest.setUserid(session.GetUser().getUserid());
        allChannelListRequest.setStream(streamFilter);
        allChannelListRequest.setPrice("");
        allChannelListRequest.setSort("");
        allChannelListRequest.setGenres(genreFilter);
        allChannelListRequest.setLang(langFilter);
        allChannelListRequest.setBroadcasters(broadcasterFilter);
        allChannelListRequest.setChannelid(channelIds);
        LogUtil.Logs("channelRequest", "channelRequest" + allChannelListRequest.toString());
        serverManager.getChannelList(allChannelListRequest, 5006);
        filterValueText.setText(text);
    }

    /**
     * Each time the screen resumes, it sends a new request for the full list. Because the
     * selection lists keep their contents, the reloaded grid front-sorts the picked channels
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestAllChannels();
    }

    /**
     * Leaving the screen sends the same full-list request; its reply rebuilds the grid in the 5006
     * branch.
     */
    @Override
    public void onPause() {
        super.onPause();
        requestAllChannels();
    }

    /**
     * Applies a broadcaster filter alone: broadcasters carries just id, the other lists are empty
     * and stream is " ". The label is updated to text before the reply arrives.
     */
    public void getBroadcastId(String id, String text) {
        broadcasterFilter = new ArrayList<>();
        langFilter = new ArrayList<>();
        genreFilter = new ArrayList<>();
        streamFilter = " ";
        broadcasterFilter.add(String.valueOf(id));
        lastFilterLayout = "broadLayout";
        LogUtil.Logs("selectedChannelId2", "selectedChannelId2" + selectedChannelIds.toString());
        progressView.setVisibility(View.VISIBLE);
        AllChannelListRequest allChannelListRequest = new AllChannelListRequest();
        List<String> channelIds = new ArrayList<>();
        allChannelListRequest.setUserid(session.GetUser().getUserid());
        allChannelListRequest.setUsername(AppManager.getPaymentGeneralDetails().getUsername());
        allChannelListRequest.setStream(streamFilter);
        allChannelListRequest.setPrice("");
        allChannelListRequest.setSort("");
        allChannelListRequest.setGenres(genreFilter);
        allChannelListRequest.setLang(langFilter);
        allChannelListRequest.setBroadcasters(broadcasterFilter);
        allChannelListRequest.setChannelid(channelIds);
        LogUtil.Logs("channelRequest", "channelRequest" + allChannelListRequest.toString());
        serverManager.getChannelList(allChannelListRequest, 5006);
        filterValueText.setText(text);
    }
}

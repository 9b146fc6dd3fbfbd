/*
 * Runs a full-screen TV player that asks the server for a channel's stream, hosts a PlayerFragment
 * in contentContainer, and lays channel details, up to three EPG rows, timed ad banners, a grouped
 * channel menu and channel-number search over it. Each server call goes through Servermanager with
 * a numeric request code, and requestFinished picks its branch by that code, so the code passed at
 * a call site decides how the reply is handled. State is split between fields here, such as
 * menuOpen, overlayVisible and channelSwitching, and static AppManager values for the selected
 * category, channel list, channel and stream reply, which the other methods read back. Key presses
 * in onKeyDown drive most changes, while CountDownTimers and a Handler hide overlays, fire number
 * searches and refresh the EPG countdown.
 */
package com.fenvatix.fofiboxtv.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenvatix.fofiboxtv.AppManager;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.LogUtil;
import com.fenvatix.fofiboxtv.common.ToastUtil;
import com.fenvatix.fofiboxtv.common.Util;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.AppVersionResponse;
import com.fenvatix.fofiboxtv.data.remote.ChannelCategoryResponse;
import com.fenvatix.fofiboxtv.data.remote.ChannelGenereResponse;
import com.fenvatix.fofiboxtv.data.remote.ChannelListRequest;
import com.fenvatix.fofiboxtv.data.remote.ChannelListResponse;
import com.fenvatix.fofiboxtv.data.remote.ChannelStreamRequest;
import com.fenvatix.fofiboxtv.data.remote.ChannelStreamResponse;
import com.fenvatix.fofiboxtv.data.remote.FeedbackResponse;
import com.fenvatix.fofiboxtv.data.remote.GetChannelAdsRequest;
import com.fenvatix.fofiboxtv.data.remote.GetChannelStreamAdsResponse;
import com.fenvatix.fofiboxtv.data.remote.Servermanager;
import com.fenvatix.fofiboxtv.ui.AppVersionDialog;
import com.fenvatix.fofiboxtv.ui.CustomDailogs;
import com.fenvatix.fofiboxtv.viewmodel.adapter.ExpandableListViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Implements the Servermanager callbacks requestFinished and requestFailed, and PlayerFragment's
 * resolution callback setVideoResolution, which the fragment reaches through the listener set in
 * loadChannelStreamFragment.
 */
public class Player_Test_Activity extends AppCompatActivity implements Servermanager.ServerResponseHandler, PlayerFragment.VideoResolutionInterface {

    private static final String TAG = "Player_Test_Activity";
    @BindView(R.id.channel_submenu_include)
    RelativeLayout channelSubmenuInclude;
    @BindView(R.id.header_et)
    TextView headerEt;
    @BindView(R.id.okay_et)
    TextView okayEt;
    @BindView(R.id.div_1)
    View div1;
    @BindView(R.id.user_id)
    TextView userId;
    @BindView(R.id.channel_logo)
    ImageView channelLogo;
    @BindView(R.id.channel_name)
    TextView channelName;
    @BindView(R.id.channel_number)
    TextView channelNumber;
    @BindView(R.id.no_of_views)
    TextView noOfViews;
    @BindView(R.id.epgchnl_name)
    TextView epgchnlName;
    @BindView(R.id.epgchnl_no)
    TextView epgchnlNo;
    @BindView(R.id.date_time)
    TextClock dateTime;
    @BindView(R.id.epg_comingsoon)
    TextView epgComingsoon;
    @BindView(R.id.start_time)
    TextView starttime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.date_bar)
    TextView dateBar;
    @BindView(R.id.date_hiphan)
    TextView dateHiphan;
    @BindView(R.id.left_duration)
    TextView leftDuration;
    @BindView(R.id.epg_discription)
    TextView epgDiscription;
    @BindView(R.id.epg_ll)
    LinearLayout epgLl;
    @BindView(R.id.div_ll2)
    LinearLayout divLl2;
    @BindView(R.id.head_1)
    LinearLayout head1;
    @BindView(R.id.container3)
    LinearLayout container3;
    @BindView(R.id.channel_list_lv)
    ExpandableListView channelListLv;
    @BindView(R.id.channel_desc_include)
    RelativeLayout channelDescInclude;
    @BindView(R.id.categories_list)
    LinearLayout categoriesList;
    @BindView(R.id.linearLoad)
    LinearLayout linearLoad;
    @BindView(R.id.contentContainer)
    FrameLayout contentContainer;
    @BindView(R.id.no_internet_rl)
    RelativeLayout noInternetRl;
    @BindView(R.id.no_subscription_rl)
    RelativeLayout noSubscriptionRl;
    @BindView(R.id.playback_progress)
    RelativeLayout playbackProgress;
    @BindView(R.id.more_progress)
    RelativeLayout moreProgress;
    @BindView(R.id.ads_up_side)
    ImageView adsUpSide;
    @BindView(R.id.ads_bottom)
    ImageView adsBottom;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.upper_layout)
    LinearLayout upperLayout;
    @BindView(R.id.subscription_tv)
    TextView subscriptionTv;

    /**
     * intentSource holds the "imfrm" extra from the launching intent until its first channel is
     * asked for; searchedNumber holds the digits typed so far for number search.
     */
    String intentSource, searchedNumber;
    @BindView(R.id.videoresolution_tv)
    TextView videoresolutionTv;
    @BindView(R.id.selected_category)
    TextView selectedCategory;
    @BindView(R.id.channelno_search_tv)
    TextView channelnoSearchTv;
    @BindView(R.id.channel_numbersearch)
    LinearLayout channelNumbersearch;
    @BindView(R.id.mainText)
    TextView mainText;
    @BindView(R.id.exit_no_subscription_txt)
    TextView exitNoSubscriptionTxt;
    @BindView(R.id.exit_no_internet_txt)
    TextView exitNoInternetTxt;
    @BindView(R.id.channel_unscribed)
    RelativeLayout channelUnscribed;
    @BindView(R.id.channel_unscribed_iv)
    ImageView channelUnscribedIv;
    @BindView(R.id.start_timeone)
    TextView startTimeone;
    @BindView(R.id.start_timetwo)
    TextView startTimetwo;
    @BindView(R.id.end_timeone)
    TextView endTimeone;
    @BindView(R.id.end_timetwo)
    TextView endTimetwo;
    @BindView(R.id.epg_comingsoonone)
    TextView epgComingsoonone;
    @BindView(R.id.epg_discription1)
    TextView epgDiscription1;
    @BindView(R.id.epg_comingsoontwo)
    TextView epgComingsoontwo;
    @BindView(R.id.epg_discription2)
    TextView epgDiscription2;
    @BindView(R.id.date_barone)
    TextView dateBarone;
    @BindView(R.id.date_hiphanone)
    TextView dateHiphanone;
    @BindView(R.id.left_durationone)
    TextView leftDurationone;
    @BindView(R.id.date_bartwo)
    TextView dateBartwo;
    @BindView(R.id.date_hiphantwo)
    TextView dateHiphantwo;
    @BindView(R.id.left_durationtwo)
    TextView leftDurationtwo;
    @BindView(R.id.epg_discription3)
    TextView epgDiscription3;
    @BindView(R.id.just_view)
    TextView justView;
    @BindView(R.id.no_inter_txt)
    TextView noInterTxt;
    @BindView(R.id.epg_title1)
    TextView epgTitle1;
    @BindView(R.id.error_stream_layout)
    LinearLayout errorStreamLayout;
    @BindView(R.id.category_tv)
    TextView categoryTv;
    @BindView(R.id.epg_starttime1)
    TextView epgStarttime1;
    @BindView(R.id.epg_endtime1)
    TextView epgEndtime1;
    @BindView(R.id.epg_lefttime)
    TextView epgLefttime;
    @BindView(R.id.epg_starttime2)
    TextView epgStarttime2;
    @BindView(R.id.epg_endtime2)
    TextView epgEndtime2;
    @BindView(R.id.epg_title2)
    TextView epgTitle2;
    @BindView(R.id.epg_starttime3)
    TextView epgStarttime3;
    @BindView(R.id.epg_endtime3)
    TextView epgEndtime3;
    @BindView(R.id.epg_title3)
    TextView epgTitle3;
    @BindView(R.id.contentContainerlayout)
    LinearLayout contentContainerlayout;
    Servermanager serverManager;
    SessionManager sessionManager;
    ChannelStreamRequest streamRequest;
    /**
     * Filled only when a category reply with request code 1007 arrives; it is then also stored in
     * AppManager.
     */
    List<ChannelCategoryResponse.BodyBean.LanguagesBean> categoryList;
    FragmentTransaction fragmentTransaction;
    /**
     * Maps a genre title to its channels, in genre-list order; rebuilt by getGenereCategoriesList
     * each time the menu is drawn, and groupNames holds the same keys in the same order so adapter
     * group positions map back to this map.
     */
    HashMap<String, List<ChannelListResponse.BodyBean.ChannelsBean>> channelsByGroup;
    List<String> groupNames;
    Fragment currentFragment;
    /**
     * Read only by the placeholder runnable below; the EPG countdown in showchannelDesc works from
     * its own local start and end values.
     */
    long unix_seconds = 0;
    /**
     * overlayVisible is true while the channel description overlay counts as shown, and displayads
     * draws nothing while it is set; adsFinished is cleared by each new ad reply and set when the
     * ad's timer ends, so the description timer replays a stored ad only while it is false.
     */
    boolean overlayVisible = false,
            adsFinished;
    /**
     * The most recent ad reply, kept so the description timer can show it once the overlay hides.
     */
    GetChannelStreamAdsResponse streamAdsResponse;
    /**
     * searchTimer is shared by number search in typevalue and the auto-hide timer in
     * showchannelDesc; whichever method assigns it last owns it, and showchannelDesc cancels
     * whatever it holds first.
     */
    CountDownTimer adTimer, searchTimer;
    ExpandableListViewAdapter channelListAdapter;
    /**
     * Cached label text so DPAD_UP can restore the resolution line after other code has cleared or
     * replaced it.
     */
    String videoQualityText = "";
    /**
     * Compared with the server's version in the 1008 reply to decide whether to show the update
     * dialog.
     */
    float currentAppVersion;
    ChannelStreamResponse currentStreamResponse;
    Handler placeholderHandler = new Handler();
    // Placeholder runnable; replaced by the EPG countdown once EPG data is shown
    Runnable epgRunnable = new Runnable() {
        @Override
        public void run() {
            // Splits the elapsed time into minutes and seconds; for example a difference of 125000
            // ms gives elapsedSeconds 125, minutes 2 and seconds 5.
            int elapsedSeconds = (int) ((System.currentTimeMillis() - unix_seconds) / 1000);
            int minutes = elapsedSeconds / 60;
            int seconds = elapsedSeconds % 60;
            placeholderHandler.postDelayed(this, 5000);
        }
    };
    /**
     * Created afresh each time showchannelDesc starts an EPG countdown; stays null until the first
     * channel whose first EPG entry has a title, which is why every removeCallbacks call checks it
     * first.
     */
    Handler epgHandler;
    /**
     * menuOpen is true while the channel menu or a number search is active and changes what BACK,
     * the arrow keys and the 1016 reply do; fromExternalIntent and defaultCategoryPending are
     * one-shot flags that the next channel-list reply consumes.
     */
    boolean menuOpen = false, fromExternalIntent = false, defaultCategoryPending = false;
    /**
     * Both are set from each 1014 reply, previous taking the old current; 0 means no earlier
     * channel yet, and DEL uses previousChannelNo to jump back.
     */
    int currentChannelNo = 0, previousChannelNo = 0;
    /**
     * Static copy of the flattened channel list in menu order; getNextChannelFromList and
     * getGenereCategoriesList both refresh it from AppManager.
     */
    public static List<ChannelListResponse.BodyBean.ChannelsBean> selectedChannelist;
    /**
     * Prefixes put in front of the channel name and number in the description overlay; both start
     * empty.
     */
    public static String channel_name_str = "", channel_no_str = "";
    /**
     * Set by getNextChannelFromList and cleared by any 1014 reply or failed request, so left/right
     * presses are ignored while a step request is in flight.
     */
    boolean channelSwitching = false;
    /**
     * Records the chids the user has stepped away from with left/right; created anew on each
     * initViews call.
     */
    HashMap<String, Boolean> channelWatchedMap;
    @BindView(R.id.dialogImage)
    ImageView dialogImage;

    /**
     * Shows the ad from a 1021 reply only when its error code is 0 and the description overlay is
     * hidden; otherwise the reply stays in streamAdsResponse for the description timer to replay.
     */
    private void displayads(GetChannelStreamAdsResponse streamAdsResponse) {
        final GetChannelStreamAdsResponse.BodyBean ads = streamAdsResponse.getBody();


        if (streamAdsResponse.getStatus().getErr_code() == 0) {
            if (!overlayVisible) {
                // Clears any earlier overlay or ad layout before one of the two layouts below is
                // made visible.
                hideAllViews();

                Log.d(TAG, "displayads: " + ads.toString());
                // Cancels the previous ad's timer, so it cannot hide this ad early.
                if (adTimer != null) adTimer.cancel();
                 // The duration comes in seconds; "15" gives a 15000 ms timer that ticks once a
                 // second and then hides the ad, so the ad stays up for its full duration unless
                 // another overlay call hides it sooner.
                 adTimer = new CountDownTimer(Integer.parseInt(ads.getDuration()) * 1000, 1000) {

                     public void onTick(long millisUntilFinished) {
                         LogUtil.Logs("Tick", ads.getPosition() + "Ads" + (millisUntilFinished / 1000));
                     }

                     // Hides every overlay, not just the ad views, and marks the ad as shown so
                     // the description timer will not replay it.
                     public void onFinish() {
                         hideAllViews();
                         adsFinished = true;
                     }

                 };
                try {
                    // LEFTBOT fills both banners, the top from path and the bottom from path2;
                    // BOTTOM fills only the bottom from path; any other position shows nothing and
                    // never starts the timer.
                    switch (ads.getPosition()) {

                        case "LEFTBOT":
                            bottomLayout.setVisibility(View.VISIBLE);
                            upperLayout.setVisibility(View.VISIBLE);
                            adsUpSide.setVisibility(View.VISIBLE);
                            adsBottom.setVisibility(View.VISIBLE);
                            Glide.with(this).load(ads.getPath()).into(adsUpSide);
                            Glide.with(this).load(ads.getPath2()).into(adsBottom);
                            adTimer.start();
                            break;
                        case "BOTTOM":
                            bottomLayout.setVisibility(View.VISIBLE);
                            adsBottom.setVisibility(View.VISIBLE);
                            Glide.with(this).load(ads.getPath()).into(adsBottom);
                            adTimer.start();
                            break;
                    }
                } catch (Exception e) {
                    Log.d(TAG, "displayads: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Builds the menu grouping: channels are bucketed by grid id in first-seen order, then
     * reordered and renamed by walking AppManager's genre list and keying each bucket by the genre
     * title. For example channels c1 (g2), c2 (g1), c3 (g2) with genres [g1 News, g2 Sports] give
     * News [c2], Sports [c1, c3], and the flattened order c2, c1, c3. A grid absent from the genre
     * list drops its channels from both results. Any exception is swallowed.
     */
    private void getGenereCategoriesList(List<ChannelListResponse.BodyBean.ChannelsBean> channels) {
        List<ChannelListResponse.BodyBean.ChannelsBean> sortedchannelslist = new ArrayList<>();

        try {
            Log.d(TAG, "getGenereCategoriesList: " + channels.toString());
            // Keyed by grid id; a LinkedHashMap keeps first-seen order for the debug logs, while
            // the final order comes from the genre list.
            LinkedHashMap<String, List<ChannelListResponse.BodyBean.ChannelsBean>> channelgenerelist = new LinkedHashMap<>();
            channelsByGroup = new LinkedHashMap<>();
            for (ChannelListResponse.BodyBean.ChannelsBean channel : channels) {
                if (!channelgenerelist.containsKey(channel.getGrid())) {
                    Log.d(TAG, "getGenereCategoriesList: " + channel.getGrid());
                    channelgenerelist.put(channel.getGrid(), new ArrayList<ChannelListResponse.BodyBean.ChannelsBean>());
                }
                Log.d(TAG, "ALL CATEFORIES : " + channelgenerelist.keySet());
                List<ChannelListResponse.BodyBean.ChannelsBean> channellist = channelgenerelist.get(channel.getGrid());
                channellist.add(channel);
                channelgenerelist.put(channel.getGrid(), channellist);

            }
            Log.d(TAG, "ALL CATEFORIES : " + channelgenerelist.keySet());
            // Genre order decides group order; two genres with the same title would land in one
            // key, the later bucket replacing the earlier.
            for (ChannelGenereResponse.BodyBean.CategoriesBean grid : AppManager.getGetAllGenerResponse()) {
                if (channelgenerelist.get(grid.getGrid()) != null) {
                    Log.d(TAG, "getGenereCategoriesList: " + grid.getGrid() + " == > " + grid.getGrtitle());
                    channelsByGroup.put(grid.getGrtitle(), channelgenerelist.get(grid.getGrid()));
                }

            }
            // Flattening in map order makes channel stepping in getNextChannelFromList follow the
            // same order the menu shows.
            for (String k : channelsByGroup.keySet()) {
                sortedchannelslist.addAll(channelsByGroup.get(k));
            }

            // The list is stored in AppManager and then read back, so this field holds whatever
            // AppManager returns.
            selectedChannelist = new ArrayList<>();
            AppManager.setSelectedChannelist(sortedchannelslist);
            selectedChannelist = AppManager.getSelectedChannelist();
        } catch (Exception e) {
        }
    }

    /**
     * The menu container is made INVISIBLE, so it keeps its layout space, while ads and the
     * description become GONE; moreProgress, the no-internet panel and the unsubscribed panel are
     * left as they are.
     */
    public void hideAllViews() {
        adsBottom.setVisibility(View.GONE);
        adsUpSide.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        upperLayout.setVisibility(View.GONE);
        channelSubmenuInclude.setVisibility(View.INVISIBLE);
        channelDescInclude.setVisibility(View.GONE);
    }

    /**
     * Wires the channel menu; a child click turns the group position into a title through
     * groupNames, finds the channel in channelsByGroup and requests its stream with request code
     * 1014.
     */
    private void initListeners() {

        channelListLv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // groupNames and channelsByGroup must come from the same build as the adapter,
                // which showmenulist guarantees by rebuilding all three together.
                ChannelListResponse.BodyBean.ChannelsBean selectedChannel = channelsByGroup.get(groupNames.get(groupPosition)).get(childPosition);
                requestServerForStream(selectedChannel, false);

                // Returning false leaves the click unconsumed, so the list's own child-click
                // handling still runs.
                return false;
            }
        });

        channelListLv.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {

                // scrollListBy takes a pixel distance, so collapsing group 3 scrolls the list by 3
                // pixels.
                channelListLv.scrollListBy(groupPosition);

            }
        });
        channelListLv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            int lastExpandedGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });
    }

    /**
     * Sets up the screen: applies the saved font-size style, starts the version check, then either
     * reloads the category chosen before an external launch or picks the first category and plays
     * the stream already stored in AppManager. The single-argument setTextAppearance needs API 23,
     * which the lint suppression covers.
     */
    @SuppressLint("NewApi")
    private void initViews() {
        moreProgress.setVisibility(View.GONE);
        playbackProgress.setVisibility(View.VISIBLE);
        serverManager = new Servermanager(this);
        sessionManager = new SessionManager(this);
        // A null size, or a value other than small, normal or high, leaves the layout's own text
        // styles in place.
        if (sessionManager.getFontSize() != null) {
            if (sessionManager.getFontSize().equals("small")) {
                channelnoSearchTv.setTextAppearance(R.style.FontSizeSmall);
                selectedCategory.setTextAppearance(R.style.FontSizeSmall);
                justView.setTextAppearance(R.style.FontSizeSmall);
                categoryTv.setTextAppearance(R.style.FontSizeSmall);
                channelName.setTextAppearance(R.style.FontSizeSmallheader);
                channelNumber.setTextAppearance(R.style.FontSizeSmallheader);
                headerEt.setTextAppearance(R.style.FontSizeSmall);
                mainText.setTextAppearance(R.style.FontSizeSmall);
                exitNoInternetTxt.setTextAppearance(R.style.FontSizeSmall);
                noInterTxt.setTextAppearance(R.style.FontSizeSmall);
                userId.setTextAppearance(R.style.FontSizeSmall);

            } else if (sessionManager.getFontSize().equals("normal")) {
                channelnoSearchTv.setTextAppearance(R.style.FontSizeMedium);
                categoryTv.setTextAppearance(R.style.FontSizeMedium);
                selectedCategory.setTextAppearance(R.style.FontSizeMedium);
                justView.setTextAppearance(R.style.FontSizeMedium);
                channelName.setTextAppearance(R.style.FontSizeMediumheader);
                channelNumber.setTextAppearance(R.style.FontSizeMediumheader);
                headerEt.setTextAppearance(R.style.FontSizeMedium);
                mainText.setTextAppearance(R.style.FontSizeMedium);
                exitNoInternetTxt.setTextAppearance(R.style.FontSizeMedium);
                noInterTxt.setTextAppearance(R.style.FontSizeMedium);
                userId.setTextAppearance(R.style.FontSizeMedium);
            } else if (sessionManager.getFontSize().equals("high")) {
                channelnoSearchTv.setTextAppearance(R.style.FontSizeLarge);
                selectedCategory.setTextAppearance(R.style.FontSizeLarge);
                categoryTv.setTextAppearance(R.style.FontSizeLarge);
                justView.setTextAppearance(R.style.FontSizeLarge);
                channelName.setTextAppearance(R.style.FontSizeLargeheader);
                channelNumber.setTextAppearance(R.style.FontSizeLargeheader);
                headerEt.setTextAppearance(R.style.FontSizeLarge);
                mainText.setTextAppearance(R.style.FontSizeLarge);
                exitNoInternetTxt.setTextAppearance(R.style.FontSizeLarge);
                noInterTxt.setTextAppearance(R.style.FontSizeLarge);
                userId.setTextAppearance(R.style.FontSizeLarge);
            }

        }
        // Hard-coded current version; the 1008 reply sent by upgradeAppRequest is compared against
        // it.
        currentAppVersion = Float.valueOf("3.3");
        upgradeAppRequest();

        // With a null 24-hour pattern TextClock falls back to the 12-hour pattern, so the clock
        // shows weekday, date and time with AM/PM whatever the device's clock setting.
        dateTime.setFormat12Hour("E, dd MMM yyyy hh:mm a");
        dateTime.setFormat24Hour(null);
        // A non-null "imfrm" extra marks an external launch; the category in AppManager is
        // reloaded and the 1016 reply then tunes to the first channel of its list.
        intentSource = getIntent().getStringExtra("imfrm");
        if (intentSource != null) {
            fromExternalIntent = true;
            showCatergoryDetails(AppManager.getSelectedCategory());
        } else {
            Log.d(TAG, "initViews: " + AppManager.getAllCategorieslist().toString());
            // Assumes AppManager's category list was filled before this activity started.
            ChannelCategoryResponse.BodyBean.LanguagesBean category = AppManager.getAllCategorieslist().get(0);
            LogUtil.Logs(TAG, "initViews: " + category.toString());
            try {
                // If storing the category throws, an empty category is stored instead so later
                // getSelectedCategory calls get a non-null value.
                AppManager.setSelectedCategory(category);
            } catch (Exception e) {
                LogUtil.Logs("Player_Test", e.getMessage());
                AppManager.setSelectedCategory(new ChannelCategoryResponse.BodyBean.LanguagesBean());
            }
            // Tells the coming 1016 reply to store the channel list without tuning, since the
            // stream already held in AppManager is played directly below.
            defaultCategoryPending = true;
            showCatergoryDetails(AppManager.getSelectedCategory());
            hideAllViews();
            // Plays the stream reply the previous screen stored, without a new stream request.
            loadChannelStreamFragment(AppManager.getChannelStreamResponse());
            playbackProgress.setVisibility(View.GONE);

        }
        // initViews also runs again from the no-internet retry, so the Servermanager, watched map
        // and list listeners are all recreated each time.
        hideAllViews();
        channelWatchedMap = new HashMap<>();
        videoresolutionTv.setVisibility(View.VISIBLE);
        initListeners();

    }

    /**
     * Replaces whatever is in contentContainer with a new PlayerFragment, registers this activity
     * for its resolution callback, then redraws the description from the reply AppManager holds,
     * which requestFinished stores before each call.
     */
    private void loadChannelStreamFragment(ChannelStreamResponse streamResponse) {

        fragmentTransaction = getSupportFragmentManager().beginTransaction();


        currentFragment = new PlayerFragment();
        ((PlayerFragment) currentFragment).setVideoResolutionInterfaceListener(Player_Test_Activity.this);
        fragmentTransaction.replace(R.id.contentContainer, currentFragment);
        fragmentTransaction.commit();
        showchannelDesc(false);
    }

    /**
     * Requests a channel by number from the number-search timer, using the device fields saved in
     * the session user and an empty chid; setting menuOpen keeps BACK and left/right in menu mode
     * and stops the description timer from hiding overlays until BACK or a long centre press
     * clears it.
     */
    private void requestByChannelNumber(String chno) {
        streamRequest = new ChannelStreamRequest();
        SessionManager sessionManager = new SessionManager(this);
        streamRequest.setUserid(sessionManager.GetUser().getUserid());
        streamRequest.setDevice_name(sessionManager.GetUser().getDevice_name());
        streamRequest.setMac_address(sessionManager.GetUser().getMac_address());
        streamRequest.setDevice_type(sessionManager.GetUser().getDevice_type());
        streamRequest.setMobile(sessionManager.GetUser().getMobile());
        streamRequest.setIp_address(sessionManager.GetUser().getIp_address());
        streamRequest.setChid("");
        streamRequest.setChno(chno);
        menuOpen = true;
        serverManager.GET_CHANNEL_STREAM(streamRequest, 1014);
    }

    /**
     * Same request, but menuOpen is only ever set here, never cleared; DEL and the external-launch
     * path pass false and so leave the current mode alone.
     */
    private void requestByChannelNumber(String chno, boolean menuOpen) {
        streamRequest = new ChannelStreamRequest();
        SessionManager sessionManager = new SessionManager(this);
        streamRequest.setUserid(sessionManager.GetUser().getUserid());
        streamRequest.setDevice_name(sessionManager.GetUser().getDevice_name());
        streamRequest.setMac_address(sessionManager.GetUser().getMac_address());
        streamRequest.setDevice_type(sessionManager.GetUser().getDevice_type());
        streamRequest.setMobile(sessionManager.GetUser().getMobile());
        streamRequest.setIp_address(sessionManager.GetUser().getIp_address());
        streamRequest.setChid("");
        streamRequest.setChno(chno);
        if (menuOpen)
            this.menuOpen = true;
        serverManager.GET_CHANNEL_STREAM(streamRequest, 1014);
    }

    /**
     * Builds a stream request from a list entry, taking device name, IMEI and type from Util
     * rather than the session. A preview goes out as 1019, for which requestFinished has no
     * branch, so its reply only hides playbackProgress; a normal request goes out as 1014 and
     * hides the expiry label until that reply redraws it.
     */
    private void requestServerForStream(ChannelListResponse.BodyBean.ChannelsBean model, boolean preview) {
        streamRequest = new ChannelStreamRequest();
        SessionManager sessionManager = new SessionManager(this);
        streamRequest.setUserid(sessionManager.GetUser().getUserid());
        streamRequest.setDevice_name(Util.GetDeviceName());
        streamRequest.setMac_address(Util.GetImeiNumber());
        streamRequest.setDevice_type(Util.GetDeviceType());
        streamRequest.setMobile(sessionManager.GetUser().getMobile());
        streamRequest.setChid(model.getChid());
        streamRequest.setChno(model.getChno());
        streamRequest.setIp_address(sessionManager.GetUser().getIp_address());
        LogUtil.Logs("request", streamRequest.toString());
        if (preview) {
            serverManager.GET_CHANNEL_STREAM(streamRequest, 1019);
        } else {
            subscriptionTv.setVisibility(View.INVISIBLE);
            serverManager.GET_CHANNEL_STREAM(streamRequest, 1014);
        }

    }

    /**
     * The layout must be set and ButterKnife bound before initViews, which reads and styles the
     * bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_player);
        ButterKnife.bind(this);
        initViews();

    }

    /**
     * Stops the once-a-second EPG refresh and the shared search/description timer so neither
     * touches views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (epgHandler != null) epgHandler.removeCallbacks(epgRunnable);
        if (searchTimer != null) searchTimer.cancel();
    }

    /**
     * Remote and keyboard handling with Android key codes: 4 BACK, 23 DPAD_CENTER, 132 F2, 82
     * MENU, 7–16 digits 0–9, 67 DEL, 3 HOME. The return value at the end consumes only HOME and
     * MENU, so other keys still reach default handling unless a case returns early.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        Log.d("Key down", "onKeyDown: " + keyCode);
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                Log.d(TAG, "back onKeyDown: " + menuOpen);

                // BACK first leaves menu mode, then dismisses moreProgress; only with neither
                // showing does it open the landing screen with NEW_TASK and CLEAR_TASK, which
                // empties the task, and finish this activity.
                if (menuOpen) {
                    menuOpen = false;
                    videoresolutionTv.setVisibility(View.VISIBLE);
                    hideAllViews();
                } else {
                    if (moreProgress.getVisibility() == View.VISIBLE) {
                        moreProgress.setVisibility(View.GONE);
                    } else {
                        startActivity(new Intent(this, LandingScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    }
                }
                break;

            case KeyEvent.KEYCODE_DPAD_CENTER:
                // isLongPress is true on the repeated down event sent once the key is held past
                // the long-press timeout; that press leaves menu mode, shows moreProgress and
                // consumes the event.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.isLongPress()) {
                        if (menuOpen) {
                            menuOpen = false;
                            videoresolutionTv.setVisibility(View.GONE);
                            hideAllViews();
                        }
                        moreProgress.setVisibility(View.VISIBLE);
                        return true;
                    }

                }

                break;
            case KeyEvent.KEYCODE_F2:

                // Opens settings with "fromclass" set to "player"; any failure to start it is
                // ignored.
                try {
                    Intent intent = new Intent(Player_Test_Activity.this, SettingsActivity.class);
                    intent.putExtra("fromclass", "player");
                    startActivity(intent);
                } catch (Exception exe) {
                }
                break;
            // menuOpen is set before showmenulist so its inner visibility check and the later 1016
            // reply both treat the menu as open; errors inside are swallowed, leaving the menu
            // container visible.
            case KeyEvent.KEYCODE_MENU:
                menuOpen = true;
                try {
                    showmenulist();
                } catch (Exception E) {

                }

                moreProgress.setVisibility(View.GONE);
                return true;

            // Every digit key closes moreProgress first and then hands its digit to typevalue,
            // which caps the search at four digits.
            case KeyEvent.KEYCODE_0:
                if (moreProgress.getVisibility() == View.VISIBLE) {
                    moreProgress.setVisibility(View.GONE);
                }
                typevalue("0");
                break;
            case KeyEvent.KEYCODE_1:
                if (moreProgress.getVisibility() == View.VISIBLE) {
                    moreProgress.setVisibility(View.GONE);
                }
                typevalue("1");
                break;
            case KeyEvent.KEYCODE_2:
                if (moreProgress.getVisibility() == View.VISIBLE) {
                    moreProgress.setVisibility(View.GONE);
                }
                typevalue("2");
                break;
            case KeyEvent.KEYCODE_3:
                if (moreProgress.getVisibility() == View.VISIBLE) {
                    moreProgress.setVisibility(View.GONE);
                }
                typevalue("3");
                break;
            case KeyEvent.KEYCODE_4:
                if (moreProgress.getVisibility() == View.VISIBLE) {
                    moreProgress.setVisibility(View.GONE);
                }
                typevalue("4");
                break;
            case KeyEvent.KEYCODE_5:
                if (moreProgress.getVisibility() == View.VISIBLE) {
                    moreProgress.setVisibility(View.GONE);
                }
                typevalue("5");
                break;
            case KeyEvent.KEYCODE_6:
                if (moreProgress.getVisibility() == View.VISIBLE) {
                    moreProgress.setVisibility(View.GONE);
                }
                typevalue("6");
                break;
            case KeyEvent.KEYCODE_7:
                if (moreProgress.getVisibility() == View.VISIBLE) {
                    moreProgress.setVisibility(View.GONE);
                }
                typevalue("7");
                break;
            case KeyEvent.KEYCODE_8:
                if (moreProgress.getVisibility() == View.VISIBLE) {
                    moreProgress.setVisibility(View.GONE);
                }
                typevalue("8");
                break;
            case KeyEvent.KEYCODE_9:
                if (moreProgress.getVisibility() == View.VISIBLE) {
                    moreProgress.setVisibility(View.GONE);
                }
                typevalue("9");
                break;
            // Jumps back to the previous channel; because the reply moves current into previous,
            // repeated DEL toggles, for example 105 after 101 goes to 101 and then back to 105.
            case KeyEvent.KEYCODE_DEL:
                if (previousChannelNo != 0) {
                    requestByChannelNumber(previousChannelNo + "", false);
                }
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_MEDIA_NEXT:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
            case KeyEvent.KEYCODE_PAGE_UP:
                // next channel, or next category while the menu is open
                moreProgress.setVisibility(View.GONE);
                // Outside the menu, channelSwitching blocks a second step until the first reply or
                // failure arrives; inside the menu the key moves to the next category instead.
                if (!menuOpen) {
                    if (!channelSwitching) {
                        hideAllViews();
                        adsUpSide.setVisibility(View.GONE);
                        adsBottom.setVisibility(View.GONE);
                        getNextChannelFromList(0);
                        showchannelDesc(false);
                    }
                } else {
                    // Loads the neighbouring category's channel list; the 1016 reply redraws the
                    // menu because menuOpen is true.
                    getNextCategoryToDisplayList("R");
                    CloseMenuTimer(true);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
            case KeyEvent.KEYCODE_MEDIA_REWIND:
            case KeyEvent.KEYCODE_PAGE_DOWN:
                // previous channel, or previous category while the menu is open
                moreProgress.setVisibility(View.GONE);
                // Same as the right-hand case but stepping back one channel; the reply redraws the
                // description.
                if (!menuOpen) {
                    if (!channelSwitching) {
                        hideAllViews();
                        adsUpSide.setVisibility(View.GONE);
                        adsBottom.setVisibility(View.GONE);
                        getNextChannelFromList(1);
                    }
                } else {
                    getNextCategoryToDisplayList("L");
                    CloseMenuTimer(true);
                }
                break;
            // Outside the menu, shows the description with its 3 s auto-hide and restores the
            // cached resolution text; overlayVisible then holds back any ad reply until the
            // overlay closes.
            case KeyEvent.KEYCODE_DPAD_UP:
                if (!menuOpen) {
                    Log.d(TAG, "onKeyDown: menu " + menuOpen);
                    showchannelDesc(false);
                    videoresolutionTv.setText(videoQualityText);
                    overlayVisible = true;
                    moreProgress.setVisibility(View.GONE);
                } else {
                    moreProgress.setVisibility(View.GONE);
                    CloseMenuTimer(true);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Hides every overlay and clears overlayVisible, so the next ad reply may be
                // displayed at once.
                if (!menuOpen) {
                    hideAllViews();
                    overlayVisible = false;
                } else {
                    CloseMenuTimer(true);
                }
                break;

        }
        return keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_MENU;
    }

    /**
     * Moves the menu to the category before ("L") or after (any other value) the one being viewed,
     * matched by langid in AppManager's list, with no wrap at the ends. With [A, B, C] and B in
     * view, "R" shows C; with C in view, "R" does nothing; if the viewed category is not in the
     * list, nothing happens.
     */
    private void getNextCategoryToDisplayList(String direction) {
        List<ChannelCategoryResponse.BodyBean.LanguagesBean> list = AppManager.getAllCategorieslist();

        // The first call starts from the selected category; showCatergoryDetails keeps both values
        // equal afterwards.
        if (AppManager.getselectToViewCategory() == null) {
            AppManager.setselectToViewCategory(AppManager.getSelectedCategory());
        }
        ChannelCategoryResponse.BodyBean.LanguagesBean category = AppManager.getSelectedCategory();
        ChannelCategoryResponse.BodyBean.LanguagesBean new_display_category = AppManager.getselectToViewCategory();
        for (int i = 0; i < list.size(); i++) {
            ChannelCategoryResponse.BodyBean.LanguagesBean current_category = list.get(i);

            if (current_category.getLangid().equals(new_display_category.getLangid())) {

                if (i != list.size()) {
                    boolean backward = direction.equals("L");
                    if (backward) {
                        if (i == 0) {
                            break;
                        } else {
                            current_category = list.get(i - 1);
                        }
                    } else {
                        if (i < list.size() - 1) {
                            current_category = list.get(i + 1);
                        } else {
                            break;
                        }

                    }

                    // Makes the neighbour the selected and viewed category and requests its
                    // channel list with code 1016.
                    showCatergoryDetails(current_category);
                } else {
                    showCatergoryDetails(list.get(0));
                }
                break;
            }
        }
    }

    /**
     * Steps to the previous (pointer 1) or next (pointer 0) channel in the flattened menu order,
     * from the channel in AppManager. Down wraps from index 0 to the last entry. Up at the last
     * entry reads past the end; the catch then requests the first channel, so both directions
     * wrap. If the current channel is not in the list, or the next entry has no number, no request
     * is sent and channelSwitching is cleared.
     */
    private void getNextChannelFromList(int pointer) {
        // Set before the scan; cleared here when no request is sent, otherwise by requestFinished
        // or requestFailed.
        channelSwitching = true;
        Player_Test_Activity.selectedChannelist = AppManager.getSelectedChannelist();
        if (Player_Test_Activity.selectedChannelist != null) {
            for (int i = 0; i < Player_Test_Activity.selectedChannelist.size(); i++) {
                ChannelListResponse.BodyBean.ChannelsBean selected = Player_Test_Activity.selectedChannelist.get(i);
                Log.d(TAG, "selected: " + selected.toString());
                try {
                    // Matches by chid against the channel AppManager holds, which each 1014 reply
                    // replaces with the channel it played.
                    if (selected.getChid().equals(AppManager.getSelectedChannel().getChid())) {
                        channelWatchedMap.put(selected.getChid(), true);
                        ChannelListResponse.BodyBean.ChannelsBean next_channel;
                        int position = i;
                        if (pointer == 1) { //channel down

                            Log.d(TAG, "getNextChannelFromList: position " + position);
                            // With five channels, index 0 goes to 4 and index 3 goes to 2.
                            position = (i == 0) ? Player_Test_Activity.selectedChannelist.size() - 1 : i - 1;
                            Log.d(TAG, "getNextChannelFromList: go to position " + position);
                            next_channel = Player_Test_Activity.selectedChannelist.get(position);

                        } else {   //channel up
                            // Within the loop i is below the size, so position stays i and the
                            // next entry is i + 1; with five channels, index 2 goes to 3.
                            position = (i == Player_Test_Activity.selectedChannelist.size()) ? -1 : i;
                            if (Player_Test_Activity.selectedChannelist.get(position + 1).getChno() == null)
                                break;
                            next_channel = Player_Test_Activity.selectedChannelist.get(position + 1);

                        }

                        // The scan ends with the first match; channelSwitching stays true until
                        // this request completes.
                        requestServerForStream(next_channel, false);
                        return;
                    }
                } catch (Exception exe) {
                    Log.d(TAG, "getNextChannelFromList: " + exe.getMessage());
                    requestServerForStream(Player_Test_Activity.selectedChannelist.get(0), false);
                    return;
                }
            }
            channelSwitching = false;
        } else channelSwitching = false;


    }

    /**
     * Callers pass true after in-menu arrow keys and false after showmenulist; the flag has no
     * effect.
     */
    public void CloseMenuTimer(boolean state) {
        // No-op: the menu is not closed automatically
    }

    /**
     * Any failure clears the progress panel and channelSwitching, so channel stepping works again.
     * Only a NO_INTERNET message changes the screen: while Util.isOnline reports a connection it
     * is shown as a server-down dialog, otherwise the no-internet panel appears and takes focus so
     * the remote can reach its retry text; other messages change nothing more.
     */
    @Override
    public void requestFailed(String errorMsg, int requestCode) {
        playbackProgress.setVisibility(View.GONE);
        channelSwitching = false;
        if (Util.isOnline()) {
            if (errorMsg.equals(Servermanager.NO_INTERNET)) {
                Bundle bundle = new Bundle();
                bundle.putString("header", "Server Down");
                bundle.putString("message", "Server down please wait for some time");
                CustomDailogs newFragment = new CustomDailogs();
                newFragment.setArguments(bundle);
                newFragment.show(getSupportFragmentManager(), "");
            }
        } else {
            if (errorMsg.equals(Servermanager.NO_INTERNET)) {
                noInternetRl.setVisibility(View.VISIBLE);
                noInterTxt.setFocusable(true);
                noInternetRl.requestFocus();
            }
        }
    }

    /**
     * Dispatches each reply by its request code: 1014 stream, 1013 genres, 1007 categories, 1020
     * feedback, 1021 ads, 1008 app version and 1016 channel list. Every code ends by hiding
     * playbackProgress, except a 1014 reply without a stream, which hides it before returning.
     */
    @Override
    public void requestFinished(Object response, int requestCode) {
        if (requestCode == 1014) {
            channelSwitching = false;
            channelUnscribed.setVisibility(View.GONE);
            ChannelStreamResponse streamResponse = (ChannelStreamResponse) response;
            LogUtil.Logs("ChannelStreamurl", streamResponse.toString());
            // An error code of 1 raises a long toast but processing continues, so a stream that is
            // still present is handled below.
            if (streamResponse.getStatus().getErr_code() == 1) {
                LogUtil.Logs("ChannelStreamurl", "--1");
                new ToastUtil(Player_Test_Activity.this, Toast.LENGTH_LONG, 2, streamResponse.getStatus().getErr_msg()).show();
            }
            // An error reply may carry no stream at all; there is then nothing to play or show.
            if (streamResponse.getBody().size() == 0 || streamResponse.getBody().get(0).getStream().size() == 0) {
                playbackProgress.setVisibility(View.GONE);
                return;
            }
            ChannelStreamResponse.BodyBean.StreamBean stream = streamResponse.getBody().get(0).getStream().get(0);
            // Copies the stream's channel fields into a list entry so the stored selected channel
            // carries chid and number for stepping and for the menu highlight.
            ChannelListResponse.BodyBean.ChannelsBean channelsBean = new ChannelListResponse.BodyBean.ChannelsBean();
            channelsBean.setChid(stream.getChid());
            channelsBean.setBcid(stream.getBcid());
            channelsBean.setChdetails(stream.getChdetails());
            channelsBean.setChlogo(stream.getChlogo());
            channelsBean.setChno(stream.getChannelno());
            channelsBean.setChtitle(stream.getChtitle());
            channelsBean.setGrid(stream.getGrid());
            channelsBean.setLangid(stream.getLangid());
            AppManager.setSelectedChannel(channelsBean);
            // The success path stores the reply for the player and the description, shows the
            // expiry date when one is given, shifts the channel numbers and reloads the player.
            if (streamResponse.getStatus().getErr_code() == 0 && !streamResponse.getBody().get(0).getStream().equals("")) {
                AppManager.setChannelStreamResponse(streamResponse);
                subscriptionTv.setVisibility(View.INVISIBLE);
                if (streamResponse.getBody().get(0).getStream().get(0).getExpirydate() != null && !streamResponse.getBody().get(0).getStream().get(0).getExpirydate().equals("")) {
                    subscriptionTv.setBackground(getDrawable(R.color.fulltransparent));
                    subscriptionTv.setText(streamResponse.getBody().get(0).getStream().get(0).getExpirydate());
                    subscriptionTv.setVisibility(View.VISIBLE);
                }
                previousChannelNo = currentChannelNo;
                // The channel number must be a numeric string; "105" becomes 105 while the old
                // current number becomes previous.
                currentChannelNo = Integer.parseInt(streamResponse.getBody().get(0).getStream().get(0).getChannelno());
                loadChannelStreamFragment(streamResponse);
            } else {
                if (streamResponse.getBody().get(0).getStream().get(0).getStreamlink().equals("")) {
                    Glide.with(this).load(streamResponse.getBody().get(0).getStream().get(0).getChlogo()).into(channelUnscribedIv);
                    channelUnscribed.setVisibility(View.VISIBLE);
                }

                if (streamResponse.getBody().size() > 0) {
                    AppManager.setChannelStreamResponse(streamResponse);
                    LogUtil.Logs("ChannelStreamResponse", "ChannelStreamResponse" + AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getStreamlink());
                    loadChannelStreamFragment(streamResponse);
                }
                // The stored channel is replaced by one holding only the chid, so its number is
                // null and showmenulist, finding no number match, selects the top row.
                ChannelListResponse.BodyBean.ChannelsBean channel = new ChannelListResponse.BodyBean.ChannelsBean();
                channel.setChid(streamResponse.getBody().get(0).getStream().get(0).getChid());
                AppManager.setSelectedChannel(channel);
                previousChannelNo = currentChannelNo;
                currentChannelNo = Integer.parseInt(streamResponse.getBody().get(0).getStream().get(0).getChannelno());
            }
            // Both paths then show the description, starting its 3 s auto-hide, mark
            // overlayVisible so the ad reply requested next waits for the overlay to close, and
            // clear the number-search text.
            showchannelDesc(false);
            overlayVisible = true;
            requestfortheAds(streamResponse.getBody().get(0).getStream().get(0));
            channelnoSearchTv.setText("");
        } else if (requestCode == 1013) {
                // Stores the genre list used for menu grouping, then repeats initViews' default
                // path: first category selected, its channel list requested and tuning suppressed
                // by defaultCategoryPending.
                List<ChannelGenereResponse.BodyBean.CategoriesBean> list = new ArrayList<>();
                ChannelGenereResponse genereResponse = (ChannelGenereResponse) response;
                LogUtil.Logs("channelCategory", genereResponse.toString());
                list.addAll(genereResponse.getBody().get(0).getCategories());
                AppManager.setGetAllGenerResponse(list);
                ChannelCategoryResponse.BodyBean.LanguagesBean category = AppManager.getAllCategorieslist().get(0);
                LogUtil.Logs(TAG, "initViews: " + category.toString());
                try {
                    AppManager.setSelectedCategory(category);
                } catch (Exception e) {
                    LogUtil.Logs("Player_Test", e.getMessage());
                    AppManager.setSelectedCategory(new ChannelCategoryResponse.BodyBean.LanguagesBean());
                }
                defaultCategoryPending = true;
                showCatergoryDetails(category);
                hideAllViews();
                playbackProgress.setVisibility(View.GONE);

            } else {
                if (requestCode == 1007) {
                    // Stores all categories and shows the first one, which requests its channel
                    // list.
                    categoryList = new ArrayList<>();
                    ChannelCategoryResponse categoryResponse = (ChannelCategoryResponse) response;
                    LogUtil.Logs("channelCategory", categoryResponse.toString());
                    categoryList.addAll(categoryResponse.getBody().get(0).getLanguages());
                    AppManager.setAllCategoriesList(categoryList);
                    showCatergoryDetails(categoryList.get(0));
                } else if (requestCode == 1020) {
                    FeedbackResponse feedbackResponse = (FeedbackResponse) response;
                } else if (requestCode == 1021) {
                    // A fresh ad reply resets adsFinished; displayads shows it only when no
                    // overlay is up, otherwise the description timer shows it when it hides the
                    // overlay.
                    streamAdsResponse = (GetChannelStreamAdsResponse) response;
                    LogUtil.Logs("ADS Channel Stream", streamAdsResponse.toString());
                    if (streamAdsResponse.getStatus().getErr_code() == 0) {
                        adsFinished = false;
                        displayads(streamAdsResponse);

                    }
                } else if (requestCode == 1008) {
                    AppVersionResponse versionResponse = (AppVersionResponse) response;
                    LogUtil.Logs("appVersion", versionResponse.getStatus().getErr_msg());
                    LogUtil.Logs("appVersion1", versionResponse.getBody().getAppversion());
                    // Compared as floats: a server value of "3.4" opens the non-cancelable update
                    // dialog with the download link saved in the session, while "3.3" shows
                    // nothing.
                    if (Float.parseFloat(versionResponse.getBody().getAppversion()) > currentAppVersion) {
                        sessionManager.setAppUrl(versionResponse.getBody().getAppdwnldlink());
                        FragmentManager fm = getSupportFragmentManager();
                        Bundle bundle = new Bundle();
                        bundle.putString("header", "App Update");
                        bundle.putString("message", versionResponse.getBody().getVerchngmsg());
                        bundle.putString("onClickAction", "playstore");
                        AppVersionDialog newFragment = new AppVersionDialog();
                        newFragment.setArguments(bundle);
                        newFragment.setCancelable(false);
                        newFragment.show(fm, "fragment_alert");

                    }

                } else if (requestCode == 1016) {
                    ChannelListResponse channelListResponse = (ChannelListResponse) response;
                    // An empty body means no subscribed channels in this category: the red label
                    // and the no-subscription panel appear and focus moves to its exit text.
                    if (channelListResponse.getBody().size() == 0) {
                        subscriptionTv.setBackground(getDrawable(R.color.failure));
                        subscriptionTv.setText("UnSubscribed");
                        subscriptionTv.setVisibility(View.VISIBLE);
                        videoresolutionTv.setText("");
                        noSubscriptionRl.setVisibility(View.VISIBLE);
                        exitNoSubscriptionTxt.requestFocus();

                    } else {
                        noSubscriptionRl.setVisibility(View.GONE);
                        List<ChannelListResponse.BodyBean.ChannelsBean> body = channelListResponse.getBody().get(0).getChannels();
                        // Stored before the branch, so menu drawing and channel stepping both see
                        // the new list.
                        AppManager.setSelectedChannelist(body);
                        if (menuOpen)
                            showmenulist();
                        else if (defaultCategoryPending) {
                            defaultCategoryPending = false;
                        } else if (intentSource != null || fromExternalIntent) {
                            // Tunes the external launch to the first channel of the list, then
                            // clears both flags so later list replies do not tune again.
                            requestByChannelNumber(body.get(0).getChno(), false);
                            fromExternalIntent = false;
                            intentSource = null;
                        }
                    }
                }
            }
        playbackProgress.setVisibility(View.GONE);
    }

    /**
     * A resolution of "720" gives "Video Quality : 720p"; the text is cached for DPAD_UP to
     * restore.
     */
    @Override
    public void setVideoResolution(String resolution) {
        videoQualityText = "Video Quality : " + resolution + "p";
        videoresolutionTv.setText("Video Quality : " + resolution + "p");
        videoresolutionTv.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the ads for the channel that just played, identified by chid, number and grid, with
     * the session's IP and Util's MAC; the reply returns as code 1021.
     */
    private void requestfortheAds(ChannelStreamResponse.BodyBean.StreamBean streamBean) {
        GetChannelAdsRequest adsRequest = new GetChannelAdsRequest();
        adsRequest.setUserid(sessionManager.GetUser().getUserid());
        adsRequest.setMobile(sessionManager.GetUser().getMobile());
        adsRequest.setIp_address(sessionManager.getIpAddress());
        adsRequest.setMac_address(Util.GetMacAddress());
        adsRequest.setDevice_name(Util.GetDeviceName());
        adsRequest.setDevice_type(Util.GetDeviceType());
        adsRequest.setChid(streamBean.getChid());
        adsRequest.setChno(streamBean.getChannelno());
        adsRequest.setGrid(streamBean.getGrid());
        serverManager.GET_STREAM_ADS(adsRequest, 1021);
    }

    /**
     * Sets the category label, makes the category both the selected and the viewed one so
     * left/right menu navigation starts from it, and requests its channel list as code 1016; what
     * follows depends on the flags the 1016 branch checks.
     */
    private void showCatergoryDetails(final ChannelCategoryResponse.BodyBean.LanguagesBean category) {
        selectedCategory.setText(category.getLangtitle());
        AppManager.setselectToViewCategory(category);
        AppManager.setSelectedCategory(category);
        ChannelListRequest listRequest = new ChannelListRequest();
        listRequest.setLangid(category.getLangid());
        Log.d("grid", AppManager.getSelectedCategory().getLangid());
        SessionManager sessionManager = new SessionManager(this);
        listRequest.setUserid(sessionManager.GetUser().getUserid());
        listRequest.setMobile(sessionManager.GetUser().getMobile());
        listRequest.setDevice_name(Util.GetDeviceName());
        listRequest.setDevice_type(Util.GetDeviceType());
        listRequest.setMac_address(Util.GetMacAddress());
        category.setLangid(category.getLangid());
        listRequest.setBcid("");
        listRequest.setGrid("");
        AppManager.setselectToViewCategory(category);
        Log.d("Channellistrequest", listRequest.toString());
        serverManager.GET_CHANNEL_LIST(listRequest, 1016);

    }

    private void showmenulist() {

        // The container is made visible right after hideAllViews, so the menu shows even when no
        // category is selected yet.
        hideAllViews();
        channelSubmenuInclude.setVisibility(View.VISIBLE);
        if (AppManager.getSelectedCategory() != null) {
            if (menuOpen)
                channelSubmenuInclude.setVisibility(View.VISIBLE);
            String selectedChno = "";
            if (AppManager.getSelectedChannel() != null && AppManager.getSelectedChannel().getChno() != null)
                selectedChno = AppManager.getSelectedChannel().getChno();
            selectedCategory.setText(AppManager.getSelectedCategory().getLangtitle());
            // Group names, groups and adapter are rebuilt together from AppManager's current list
            // so click positions map back correctly.
            groupNames = new ArrayList<>();

            getGenereCategoriesList(AppManager.getSelectedChannelist());
            groupNames.addAll(channelsByGroup.keySet());

            channelListAdapter = new ExpandableListViewAdapter(AppManager.getContext(), groupNames, channelsByGroup);
            channelListLv.requestFocus();
            channelListLv.setAdapter(channelListAdapter);
            {
                // All groups start collapsed on a new adapter, so each earlier group is one header
                // row; the flat position is earlier headers, plus this group's header, plus the
                // child index. A channel at index 2 in the third group (groupcount 2) gives 2 + 2
                // + 1 = 5.
                int groupcount = 0;
                boolean found = false;
                for (Map.Entry<String, List<ChannelListResponse.BodyBean.ChannelsBean>> entry : channelsByGroup.entrySet()) {
                    for (int i = 0; i < entry.getValue().size(); i++) {

                        if (entry.getValue().get(i).getChno().equals(AppManager.getSelectedChannel().getChno())) {
                            channelListLv.expandGroup(groupcount);
                            found = true;
                            channelListLv.setSelection(i + groupcount + 1);
                            break;
                        }

                    }
                    groupcount++;
                    if (found) {
                        break;
                    }
                }
                // With no number match, as when the stored channel has no number, the top row is
                // selected.
                if (!found) {
                    channelListLv.setSelection(0);
                }

                channelListLv.requestFocus();
            }
        }
        CloseMenuTimer(false);
    }

    /**
     * The reply returns as code 1008, where its version is compared with currentAppVersion.
     */
    private void upgradeAppRequest() {
        serverManager.appVersion(1008);
    }

    /**
     * Appends a digit to the on-screen number, up to four digits, so a fifth is dropped; the first
     * digit starts a 3 s timer that later digits do not restart, so typing 1, 2, 5 within three
     * seconds requests channel 125 when it ends. If the menu was never built, showmenulist builds
     * it first.
     */
    private void typevalue(String digit) {
        searchedNumber = channelnoSearchTv.getText().toString();
        if (channelListAdapter != null) {
            channelSubmenuInclude.setVisibility(View.VISIBLE);
            channelNumbersearch.setVisibility(View.VISIBLE);


        } else {
            showmenulist();
        }
        if (searchedNumber == null) {
            searchedNumber = "";
        }
        if (searchedNumber.length() < 4) {

            searchedNumber = searchedNumber + digit;
            channelnoSearchTv.setText(searchedNumber);
        }
        if (searchedNumber.length() == 1) {
            // searchTimer is also used by showchannelDesc, which cancels whatever it holds before
            // starting its own auto-hide timer.
            searchTimer = new CountDownTimer(3000, 1000) {

                public void onTick(long millisUntilFinished) {
                    LogUtil.Logs("Tick", "" + millisUntilFinished / 1000);
                }

                // Reads searchedNumber when the timer ends, so every digit typed before then is
                // included; the request marks menuOpen.
                public void onFinish() {
                    LogUtil.Logs("Timer", "D");
                    channelNumbersearch.setVisibility(View.GONE);
                    channelnoSearchTv.setText("");
                    searchTimer.cancel();
                    requestByChannelNumber(searchedNumber);

                }

            }.start();

        }
    }

    /**
     * Exit on the no-subscription panel finishes this screen and opens settings; exit on the
     * no-internet panel only finishes; the no-internet retry hides its panel and runs initViews
     * again.
     */
    @OnClick({R.id.exit_no_subscription_txt, R.id.exit_no_internet_txt, R.id.no_inter_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exit_no_subscription_txt:
                finish();
                try {
                    Intent intent = new Intent(Player_Test_Activity.this, SettingsActivity.class);
                    intent.putExtra("fromclass", "player");
                    startActivity(intent);


                } catch (Exception exe) {
                }
                break;
            case R.id.exit_no_internet_txt:
                finish();
                break;
            case R.id.no_inter_txt:
                noInternetRl.setVisibility(View.GONE);
                initViews();
                break;
        }
    }

    /**
     * Fills the overlay from the preview reply when fromAssist is true, else from the main stream
     * reply: header, view count, logo, user id, expiry and up to three EPG rows. Any exception,
     * such as a reply with no body, is logged and leaves the views as far as they were filled.
     * Without fromAssist, a 3 s timer then hides the overlay unless the menu is open.
     */
    @SuppressLint("NewApi")
    public void showchannelDesc(boolean fromAssist) {
        currentStreamResponse = new ChannelStreamResponse();
        try {
            ChannelStreamResponse streamResponse;
            if (fromAssist) {
                streamResponse = AppManager.getPreviewchannelStreamResponse();
                currentStreamResponse = streamResponse;
            } else {
                streamResponse = AppManager.getChannelStreamResponse();
                currentStreamResponse = streamResponse;
            }
            // The static prefixes default to empty strings, so normally only the server's number
            // and title show.
            channelNumber.setText(channel_no_str + streamResponse.getBody().get(0).getStream().get(0).getChannelno());
            noOfViews.setText(streamResponse.getBody().get(0).getStream().get(0).getViewcount() != null ? streamResponse.getBody().get(0).getStream().get(0).getViewcount() : "");
            channelName.setText(channel_name_str + streamResponse.getBody().get(0).getStream().get(0).getChtitle());
            Glide.with(this).load(streamResponse.getBody().get(0).getStream().get(0).getChlogo()).into(channelLogo);
            userId.setText("User ID: " + sessionManager.GetUser().getUserid());
            if (streamResponse.getBody().get(0).getStream().get(0).getExpirydate() != null && !streamResponse.getBody().get(0).getStream().get(0).getExpirydate().equals("")) {
                subscriptionTv.setBackground(getDrawable(R.color.fulltransparent));
                subscriptionTv.setText(streamResponse.getBody().get(0).getStream().get(0).getExpirydate());
                subscriptionTv.setVisibility(View.VISIBLE);
            }

            // Stops the previous channel's countdown before deciding whether this channel needs a
            // new one.
            if (epgHandler != null) {
                epgHandler.removeCallbacks(epgRunnable);
            }

            if (streamResponse.getBody().get(0).getStream().get(0).getEpg().size() > 0) {

                LogUtil.Logs("showchannelDesc1:", "showchannelDesc1:" + streamResponse.getBody().get(0).getStream().get(0).getEpg().size());

                // Only a titled first entry gets the live countdown; an untitled one clears row
                // one's times and shows the unavailable text.
                if (!streamResponse.getBody().get(0).getStream().get(0).getEpg().get(0).getTitle().isEmpty()) {
                    epgchnlName.setText(getString(R.string.ch_name) + " : " + streamResponse.getBody().get(0).getStream().get(0).getChtitle());
                    epgchnlNo.setText(getString(R.string.ch_no) + " : " + streamResponse.getBody().get(0).getStream().get(0).getChannelno());
                    epgComingsoon.setText(streamResponse.getBody().get(0).getStream().get(0).getEpg().get(0).getTitle());
                    epgTitle1.setText(streamResponse.getBody().get(0).getStream().get(0).getEpg().get(0).getTitle());
                    epgDiscription1.setText(streamResponse.getBody().get(0).getStream().get(0).getEpg().get(0).getDescription());
                    epgDiscription.setText(streamResponse.getBody().get(0).getStream().get(0).getEpg().get(0).getDescription());
                    // Start and end come as Unix seconds and are captured by the runnable below.
                    long unix_seconds = streamResponse.getBody().get(0).getStream().get(0).getEpg().get(0).getStart();
                    long unix_seconds_end = streamResponse.getBody().get(0).getStream().get(0).getEpg().get(0).getEnd();

                    if (epgHandler != null) {
                        epgHandler.removeCallbacks(epgRunnable);
                    }

                    // The new runnable replaces the field, so later removeCallbacks calls here and
                    // in onDestroy stop this countdown.
                    epgHandler = new Handler();
                    epgRunnable = new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.Logs("unix_seconds", "unix_seconds" + unix_seconds);
                            //convert seconds to milliseconds
                            Date startDate = new Date(unix_seconds * 1000L);
                            Date endDate = new Date(unix_seconds_end * 1000L);
                            LogUtil.Logs("unix_seconds", "unix_seconds" + startDate);
                            // format of the date
                            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
                            // Times are formatted in a fixed India zone (UTC+5:30), not the device
                            // zone, so an instant of Unix 0 reads 05:30 AM.
                            timeFormat.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
                            String startText = timeFormat.format(startDate);
                            LogUtil.Logs("unix_seconds", "unix_seconds" + startText);
                            String endText = timeFormat.format(endDate);
                            Date now = new Date();
                            // Remaining time until the entry ends; for 5730000 ms this gives
                            // seconds 30, minutes 35, hours 1 and minutesLeft 95, so the label
                            // reads "1hr  35min left", while 42 minutes would read "42 min left";
                            // the modulo on hours drops whole days.
                            long difference = endDate.getTime() - now.getTime();
                            long seconds = (difference / 1000) % 60;
                            long minutes = (difference / (1000 * 60)) % 60;
                            long hours = (difference / (1000 * 60 * 60)) % 24;
                            long minutesLeft = hours * 60 + minutes;


                            starttime.setText(startText);
                            epgStarttime1.setText("" + startText);
                            endTime.setText("" + endText);
                            epgEndtime1.setText("" + endText);

                            if (minutesLeft < 60) {
                                leftDuration.setText(minutesLeft + " min left");
                                epgLefttime.setText(minutesLeft + " min left");
                            } else {
                                leftDuration.setText(hours + "hr  " + minutes + "min left");
                                epgLefttime.setText(hours + "hr  " + minutes + "min left");
                            }
                            dateBar.setText("  |  ");
                            dateHiphan.setText("  -  ");
                            // Reposts itself every second, so the remaining time keeps updating
                            // until the runnable is removed.
                            epgHandler.postDelayed(this, 1000);
                        }
                    };

                    // The first update runs after one second, so until then the time labels keep
                    // their earlier text.
                    epgHandler.postDelayed(epgRunnable, 1000);

                } else {
                    LogUtil.Logs("showchannelDesc1:", "showchannelDesc1:");
                    starttime.setText("");
                    epgStarttime1.setText("");
                    endTime.setText("");
                    epgEndtime1.setText("");
                    leftDuration.setText("");
                    epgLefttime.setText("");
                    dateBar.setText("");
                    dateHiphan.setText("");
                    epgComingsoon.setText("EPG Information Currently Unavailable");
                    epgTitle1.setText("EPG Information Currently Unavailable");
                    epgDiscription1.setText("");
                    epgDiscription.setText("");
                }

                // Entries 1 and 2 are read only when the reply has them; a missing one shows as
                // unavailable.
                if (streamResponse.getBody().get(0).getStream().get(0).getEpg().size() > 1 && !streamResponse.getBody().get(0).getStream().get(0).getEpg().get(1).getTitle().isEmpty()) {

                    // The next two entries show only titles, descriptions and start and end times,
                    // formatted the same way as the first; they get no countdown.
                    long unix_seconds_one = streamResponse.getBody().get(0).getStream().get(0).getEpg().get(1).getStart();
                    long unix_seconds_end_one = streamResponse.getBody().get(0).getStream().get(0).getEpg().get(1).getEnd();
                    //convert seconds to milliseconds
                    Date startDate = new Date(unix_seconds_one * 1000L);
                    Date endDate = new Date(unix_seconds_end_one * 1000L);
                    // format of the date
                    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
                    timeFormat.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
                    String startText = timeFormat.format(startDate);
                    String endText = timeFormat.format(endDate);
                    Date now = new Date();
                    long difference = endDate.getTime() - now.getTime();
                    long seconds = (difference / 1000) % 60;
                    long minutes = (difference / (1000 * 60)) % 60;
                    long hours = (difference / (1000 * 60 * 60)) % 24;

                    epgComingsoonone.setText(streamResponse.getBody().get(0).getStream().get(0).getEpg().get(1).getTitle());
                    epgTitle2.setText(streamResponse.getBody().get(0).getStream().get(0).getEpg().get(1).getTitle());
                    epgDiscription2.setText(streamResponse.getBody().get(0).getStream().get(0).getEpg().get(1).getDescription());
                    startTimeone.setText(startText);
                    epgStarttime2.setText(startText);
                    endTimeone.setText(endText);
                    epgEndtime2.setText(endText);
                    dateHiphanone.setText("  -  ");
                } else {
                    epgComingsoonone.setText("EPG Information Currently Unavailable");
                    epgTitle2.setText("EPG Information Currently Unavailable");
                    epgDiscription2.setText("");
                    startTimeone.setText("");
                    epgStarttime2.setText("");
                    endTimeone.setText("");
                    epgEndtime2.setText("");
                    leftDurationone.setText("");
                }


                // Third entry, filled like the second; with fewer than three entries or an empty
                // title its row shows the unavailable text.
                if (streamResponse.getBody().get(0).getStream().get(0).getEpg().size() > 2 && !streamResponse.getBody().get(0).getStream().get(0).getEpg().get(2).getTitle().isEmpty()) {
                    long unix_seconds_two = streamResponse.getBody().get(0).getStream().get(0).getEpg().get(2).getStart();
                    long unix_seconds_end_two = streamResponse.getBody().get(0).getStream().get(0).getEpg().get(2).getEnd();
                    LogUtil.Logs("unix_seconds", "unix_seconds" + unix_seconds_two);
                    //convert seconds to milliseconds
                    Date startDate = new Date(unix_seconds_two * 1000L);
                    Date endDate = new Date(unix_seconds_end_two * 1000L);
                    LogUtil.Logs("unix_seconds", "unix_seconds" + startDate);
                    // format of the date
                    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
                    timeFormat.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
                    String startText = timeFormat.format(startDate);
                    LogUtil.Logs("unix_seconds", "unix_seconds" + startText);
                    String endText = timeFormat.format(endDate);
                    Date now = new Date();
                    long difference = endDate.getTime() - now.getTime();
                    long seconds = (difference / 1000) % 60;
                    long minutes = (difference / (1000 * 60)) % 60;
                    long hours = (difference / (1000 * 60 * 60)) % 24;

                    epgComingsoontwo.setText(streamResponse.getBody().get(0).getStream().get(0).getEpg().get(2).getTitle());
                    epgTitle3.setText(streamResponse.getBody().get(0).getStream().get(0).getEpg().get(2).getTitle());
                    epgDiscription3.setText(streamResponse.getBody().get(0).getStream().get(0).getEpg().get(2).getDescription());

                    startTimetwo.setText(startText);
                    epgStarttime3.setText(startText);
                    endTimetwo.setText(endText);
                    epgEndtime3.setText(endText);
                    dateHiphantwo.setText("  -  ");
                } else {
                    epgComingsoontwo.setText("EPG Information Currently Unavailable");
                    epgTitle3.setText("EPG Information Currently Unavailable");
                    epgDiscription3.setText("");
                    startTimetwo.setText("");
                    epgStarttime3.setText("");
                    endTimetwo.setText("");
                    epgEndtime3.setText("");
                }
            } else {
                // With no EPG entries at all, all three rows show the unavailable text and every
                // time field is cleared.
                epgComingsoon.setText("EPG Information Currently Unavailable");
                epgTitle1.setText("EPG Information Currently Unavailable");
                epgDiscription1.setText("");
                epgDiscription.setText("");
                starttime.setText("");
                epgStarttime1.setText("");
                endTime.setText("");
                epgEndtime1.setText("");
                leftDuration.setText("");
                epgLefttime.setText("");
                dateBar.setText("");
                dateHiphan.setText("");
                epgComingsoontwo.setText("EPG Information Currently Unavailable");
                epgTitle3.setText("EPG Information Currently Unavailable");
                epgDiscription3.setText("");
                startTimetwo.setText("");
                epgStarttime3.setText("");
                endTimetwo.setText("");
                epgEndtime3.setText("");
                epgComingsoonone.setText("EPG Information Currently Unavailable");
                epgTitle2.setText("EPG Information Currently Unavailable");
                epgDiscription2.setText("");
                startTimeone.setText("");
                epgStarttime2.setText("");
                endTimeone.setText("");
                epgEndtime2.setText("");
                leftDurationone.setText("");
            }


            // Shown in all cases that reach here, including channels without EPG.
            channelDescInclude.setVisibility(View.VISIBLE);
            // Preview displays never auto-hide; a main display cancels any pending number search
            // held in searchTimer and starts its own 3 s timer.
            if (!fromAssist) {
                if (searchTimer != null) {
                    searchTimer.cancel();
                }
                searchTimer = new CountDownTimer(3000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        LogUtil.Logs("Tick", "channel desc" + millisUntilFinished / 1000);
                    }

                    // When the menu is closed this hides every overlay, clears overlayVisible and
                    // shows a stored ad that has not yet finished, which is how an ad that arrived
                    // while the overlay was up finally appears.
                    public void onFinish() {
                        LogUtil.Logs("Timer", "D");
                        if (!menuOpen) {
                            hideAllViews();
                            overlayVisible = false;
                            if (!adsFinished && streamAdsResponse != null) {
                                displayads(streamAdsResponse);
                            }
                        }
                    }

                }.start();
            }
        } catch (Exception exe) {
            Log.d(TAG, "showchannelDesc: " + exe.getLocalizedMessage());
        }
    }
}

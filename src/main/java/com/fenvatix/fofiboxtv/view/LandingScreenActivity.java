/*
 * Runs the TV landing screen: init finds the views, sets up a channel row and a movie row, and
 * sends the startup requests through Servermanager. Each reply comes back to requestFinished,
 * keyed by the request code passed with the call, and failures go to requestFailed. Focusing the
 * channel or movie tab swaps which row is visible and requests that tab's categories. The reply
 * fills the shared lists that the row click listeners index by position. Number keys build a
 * channel number of up to four digits, and the first digit starts a countdown that ends in a
 * stream request. The Back key and leaving the screen both send a logout report.
 */
package com.fenvatix.fofiboxtv.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.fenvatix.fofiboxtv.AppManager;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.LogUtil;
import com.fenvatix.fofiboxtv.common.PermissionUtils;
import com.fenvatix.fofiboxtv.common.Util;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.AdsRequest;
import com.fenvatix.fofiboxtv.data.remote.AdsResponse;
import com.fenvatix.fofiboxtv.data.remote.AppLockRequest;
import com.fenvatix.fofiboxtv.data.remote.AppLockResponse;
import com.fenvatix.fofiboxtv.data.remote.AppVersionResponse;
import com.fenvatix.fofiboxtv.data.remote.ChannelCategoryResponse;
import com.fenvatix.fofiboxtv.data.remote.ChannelGenereResponse;
import com.fenvatix.fofiboxtv.data.remote.ChannelStreamRequest;
import com.fenvatix.fofiboxtv.data.remote.ChannelStreamResponse;
import com.fenvatix.fofiboxtv.data.remote.FeedbackResponse;
import com.fenvatix.fofiboxtv.data.remote.GetAllCategoryListRequest;
import com.fenvatix.fofiboxtv.data.remote.GetUserDetails;
import com.fenvatix.fofiboxtv.data.remote.LogoResponse;
import com.fenvatix.fofiboxtv.data.remote.LogoutRequest;
import com.fenvatix.fofiboxtv.data.remote.MovieCategoryRequest;
import com.fenvatix.fofiboxtv.data.remote.MovieCategoryResponse;
import com.fenvatix.fofiboxtv.data.remote.Servermanager;
import com.fenvatix.fofiboxtv.model.User;
import com.fenvatix.fofiboxtv.ui.AppVersionDialog;
import com.fenvatix.fofiboxtv.ui.CustomDailogs;
import com.fenvatix.fofiboxtv.ui.TvRecyclerView;
import com.smarteist.autoimageslider.SliderLayout;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;

/**
 * The activity is its own click, focus and server-reply handler. Servermanager is built with this
 * activity, which implements ServerResponseHandler. Every request is sent with a numeric code, and
 * requestFinished branches on that code to cast and use the reply.
 */
public class LandingScreenActivity extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener, Servermanager.ServerResponseHandler {
    /**
     * Set from a successful logo reply (code 1034) and also saved to the session.
     */
    String logoPath;
    private static final String TAG = "LandingScreenActivity";
    /**
     * Filled by the channel category reply (1007). The channel row click reads it by adapter
     * position, so its order must match what the adapter shows.
     */
    List<ChannelCategoryResponse.BodyBean.LanguagesBean> channelLanguages;
    /**
     * Filled by the genre reply (1013) and only handed on to AppManager.
     */
    List<ChannelGenereResponse.BodyBean.CategoriesBean> channelGenres;
    /**
     * Filled by the movie category reply (1015). The movie row click reads it by position, so it
     * must be loaded before any movie item can be clicked.
     */
    List<MovieCategoryResponse.BodyBean> movieCategories;
    /**
     * Digits typed from the remote. typevalue writes it and the countdown's onFinish reads it.
     */
    String channelNumber;
    Servermanager serverManager;
    SessionManager sessionManager;

    VideoView adVideoView;

    private TvRecyclerView mTvRecyclerView;
    private TvRecyclerView moviesRecyclerView;
    LinearLayout movieLayout, channelLayout;
    ImageView menuButton;
    ImageView logoView;
    TextView channelTab, movieTab;
    RelativeLayout noInternetLayout, videoControlLayout;
    SliderLayout imageSlider;
    View progressView, clockView;
    /**
     * Compared as a float with the server's version string. For example, a server value of "3.4"
     * gives 3.4 > 3.3 and shows the update dialog, while "3.3" shows nothing.
     */
    float currentVersion;
    EditText searchText;
    TextView redirectCountText, demoConditionText, noInternetText, exitText;
    User user;
    boolean streamRequested = false;

    @SuppressLint("NewApi")
    private void checkfontSize() {
        if (sessionManager.getFontSize() != null) {
            if (sessionManager.getFontSize().equals("small")) {
                channelTab.setTextAppearance(R.style.FontSizeSmall);
                noInternetText.setTextAppearance(R.style.FontSizeSmall);
                exitText.setTextAppearance(R.style.FontSizeSmall);
                redirectCountText.setTextAppearance(R.style.FontSizeSmall);
                demoConditionText.setTextAppearance(R.style.FontSizeSmall);
                movieTab.setTextAppearance(R.style.FontSizeSmall);
                searchText.setTextAppearance(R.style.FontSizeSmall);
            } else if (sessionManager.getFontSize().equals("normal")) {
                channelTab.setTextAppearance(R.style.FontSizeMedium);
                noInternetText.setTextAppearance(R.style.FontSizeMedium);
                exitText.setTextAppearance(R.style.FontSizeMedium);
                demoConditionText.setTextAppearance(R.style.FontSizeMedium);
                redirectCountText.setTextAppearance(R.style.FontSizeMedium);
                searchText.setTextAppearance(R.style.FontSizeMedium);
                movieTab.setTextAppearance(R.style.FontSizeMedium);
            } else if (sessionManager.getFontSize().equals("high")) {
                channelTab.setTextAppearance(R.style.FontSizeLarge);
                noInternetText.setTextAppearance(R.style.FontSizeLarge);
                exitText.setTextAppearance(R.style.FontSizeLarge);
                redirectCountText.setTextAppearance(R.style.FontSizeLarge);
                demoConditionText.setTextAppearance(R.style.FontSizeLarge);
                searchText.setTextAppearance(R.style.FontSizeLarge);
                movieTab.setTextAppearance(R.style.FontSizeLarge);
            }
        }
    }

    @SuppressLint("NewApi")
    private void init() {
        mTvRecyclerView = findViewById(R.id.tv_recycler_view);
        menuButton = findViewById(R.id.menu_id);
        videoControlLayout = findViewById(R.id.video_control);
        imageSlider = findViewById(R.id.imageSlider);
        imageSlider.setIndicatorAnimation(SliderLayout.Animations.FILL);

        noInternetLayout = findViewById(R.id.no_internet_rl);
        noInternetText = findViewById(R.id.no_inter_txt);
        exitText = findViewById(R.id.exit_no_internet_txt);
        noInternetText.setOnClickListener(this);
        exitText.setOnClickListener(this);


        progressView = findViewById(R.id.playback_progress);
        searchText = findViewById(R.id.search_text);
        menuButton = findViewById(R.id.menu_id);
        redirectCountText = findViewById(R.id.redirecting_count);
        demoConditionText = findViewById(R.id.demo_condition_tv);
        moviesRecyclerView = findViewById(R.id.movie_recycler_view);

        movieTab = findViewById(R.id.movie_media);
        movieLayout = findViewById(R.id.recy_movie);
        channelLayout = findViewById(R.id.recy_channel);
        channelTab = findViewById(R.id.channel_media);

        clockView = findViewById(R.id.digiClock);
        logoView = findViewById(R.id.fofilogo);
        // The same "3.3" literal is sent as appversion in the app lock request built by GETIPTask.
        currentVersion = Float.valueOf("3.3");
        adVideoView = findViewById(R.id.main_ad_video_view);
        // A span count of 1 with horizontal orientation makes the grid a single row that scrolls
        // sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gridLayoutManager.supportsPredictiveItemAnimations();
        GridLayoutManager moviesGrid = new GridLayoutManager(this, 1);
        moviesGrid.setOrientation(LinearLayoutManager.HORIZONTAL);
        moviesGrid.supportsPredictiveItemAnimations();

        mTvRecyclerView.setLayoutManager(gridLayoutManager);
        moviesRecyclerView.setLayoutManager(moviesGrid);
        // The ad video cannot take focus, so D-pad navigation passes over it to the tabs, rows and
        // search box.
        adVideoView.setFocusable(false);
        adVideoView.setFocusableInTouchMode(false);
        adVideoView.setEnabled(false);
        int spaceDefinition = getResources().getDimensionPixelSize(R.dimen.recyclerView_item_space1);
        // Retry runs init again; the rows keep their one decoration.
        if (mTvRecyclerView.getItemDecorationCount() == 0)
            mTvRecyclerView.addItemDecoration(new SpaceItemDecoration(spaceDefinition));
        // A single animator instance is shared by both rows.
        DefaultItemAnimator animator = new DefaultItemAnimator();
        mTvRecyclerView.setItemAnimator(animator);
        if (moviesRecyclerView.getItemDecorationCount() == 0)
            moviesRecyclerView.addItemDecoration(new SpaceItemDecoration(spaceDefinition));
        moviesRecyclerView.setItemAnimator(animator);
        // The focused tile is drawn 8% larger. For example, a 200 px tile becomes about 216 px.
        mTvRecyclerView.setSelectedScale(1.08F);
        moviesRecyclerView.setSelectedScale(1.08F);
        serverManager = new Servermanager(this);
        sessionManager = new SessionManager(this);
        // Every request built below takes its user id and mobile from this stored user. The 1012
        // reply later replaces this field with an updated copy.
        user = sessionManager.GetUser();
        // requestFinished hides the progress view at its start, so the first reply of any kind
        // hides it.
        progressView.setVisibility(View.VISIBLE);
        checkfontSize();
        serverManager.getLogo(1034);
        AdsRequest adsRequest = new AdsRequest();
        adsRequest.setUserid(user.getUserid());
        adsRequest.setMobile(user.getMobile());
        adsRequest.setAdclient("fofi");
        adsRequest.setDisplayarea("homepage");
        adsRequest.setDisplaytype("multiple");
        serverManager.GET_ADS(adsRequest, 1009);

        GetAllCategoryListRequest categoryListRequest = new GetAllCategoryListRequest();
        categoryListRequest.setUserid(user.getUserid());
        categoryListRequest.setMobile(user.getMobile());
        // This request takes device name, type and MAC from Util. loadgenre sends the same request
        // type filled from the stored user's fields instead.
        categoryListRequest.setDevice_name(Util.GetDeviceName());
        categoryListRequest.setDevice_type(Util.GetDeviceType());
        categoryListRequest.setMac_address(Util.GetMacAddress());
        LogUtil.Logs("generelist", "genrelist" + categoryListRequest.toString());
        serverManager.GET_CHANNEL_GENRELIST(1013, categoryListRequest);
        LogUtil.Logs(TAG, "init: " + user.getUserid() + user.getMobile());
        serverManager.GETPRIMARYCUSTDETAIL(user.getUserid(), 1012);
        serverManager.appVersion(1008);

        searchText.setOnFocusChangeListener(this);
        searchText.setFocusableInTouchMode(true);
        searchText.setOnClickListener(this);
        menuButton.setOnFocusChangeListener(this);
        menuButton.setFocusableInTouchMode(true);
        menuButton.setOnClickListener(this);
        mTvRecyclerView.setFocusableInTouchMode(true);
        mTvRecyclerView.setSelected(true);
        mTvRecyclerView.requestFocus();
        movieTab.setOnClickListener(this);
        movieTab.setFocusableInTouchMode(true);
        movieTab.setOnFocusChangeListener(this);
        moviesRecyclerView.setFocusableInTouchMode(true);
        moviesRecyclerView.setSelected(true);
        channelTab.setOnClickListener(this);
        channelTab.setFocusableInTouchMode(true);
        channelTab.setOnFocusChangeListener(this);
        // AppManager remembers the last tab chosen; loadmovies and loadgenre store it. The focus
        // listeners are already attached here, so requesting focus runs onFocusChange, which loads
        // that tab's row.
        TextView selectedTextView = AppManager.getMenuSelected().equals("movies") ? movieTab : channelTab;
        selectedTextView.requestFocus();
        // The IP fetch runs on a background thread. Its onPostExecute then sends the app lock
        // request on the main thread.
        new GETIPTask().execute();

        mTvRecyclerView.setOnItemStateListener(new TvRecyclerView.OnItemStateListener() {
            @Override
            @SuppressLint("NewApi")
            public void onItemViewClick(View view, int position) {
                channelTab.setTextColor(getColor(R.color.white));
                channelTab.requestFocus();
                // Stores the clicked language for the player activity. The new-task and clear-task
                // flags empty the current task, so this screen is gone once the player starts.
                AppManager.setSelectedCategory(channelLanguages.get(position));
                Intent intent = new Intent(LandingScreenActivity.this, Player_Test_Activity.class);
                intent.putExtra("imfrm", "land");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onItemViewFocusChanged(boolean gainFocus, View itemView, int position) {
                LogUtil.Logs(TAG, "onItemViewFocusChanged: " + "==position==" + position + "==hasFocus==" + gainFocus);
                channelTab.setTextColor(getColor(R.color.white));
            }
        });
        moviesRecyclerView.setOnItemStateListener(new TvRecyclerView.OnItemStateListener() {
            @Override
            @SuppressLint("NewApi")
            public void onItemViewClick(View view, int position) {
                movieTab.setTextColor(getColor(R.color.white));
                movieTab.requestFocus();
                LogUtil.Logs(TAG, "onItemViewFocusChanged: " + "==position==" + position);
                // Reads the category at the clicked position. Its id and title are passed to the
                // movie list screen as extras.
                MovieCategoryResponse.BodyBean movieCategory = movieCategories.get(position);
                Intent intent = new Intent(LandingScreenActivity.this, MovieListActivity.class);
                intent.putExtra("langID", movieCategory.getLangid());
                intent.putExtra("langName", movieCategory.getLangtitle());
                // With CLEAR_TOP, if a MovieListActivity already exists in the task, the
                // activities above it are closed instead of a second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            @SuppressLint("NewApi")
            public void onItemViewFocusChanged(boolean gainFocus, View itemView, int position) {
                LogUtil.Logs(TAG, "onItemViewFocusChanged: " + "==position==" + position + "==hasFocus==" + gainFocus);
                movieTab.setTextColor(getColor(R.color.white));
            }
        });
        // start the channel redirect timer when a digit is entered with the remote control
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // typevalue replaces the whole text, so count equals the new length. Only the
                // first digit gives count 1. For example, typing 1, 2, 3 gives counts 1, 2 and 3,
                // so just one countdown starts. Clearing the text gives count 0.
                if (count == 1) {
                    startTimer();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void loadAdapter(List<ChannelCategoryResponse.BodyBean.LanguagesBean> languages) {
        // The list is wrapped in a new adapter, and then the earlier highlight is restored. By the
        // time the 1007 reply calls this, it has already stored the same list in AppManager. The
        // loop therefore finds the saved category's langid in the same order the row shows. If
        // several entries match, the last one ends up selected. With no saved category, the first
        // item is highlighted.
        LandingScreenAdapter adapter = new LandingScreenAdapter(this, languages);
        // Item clicks are handled by the row's OnItemStateListener set in init, so the adapter's
        // listener is left empty.
        adapter.setOnItemStateListener(new LandingScreenAdapter.OnItemStateListener() {
            @Override
            public void onItemClick(View itemView, int position) {
            }
        });
        mTvRecyclerView.setAdapter(adapter);
        if (AppManager.getSelectedCategory() != null) {
            for (int i = 0; i < AppManager.getAllCategorieslist().size(); i++) {
                if (AppManager.getAllCategorieslist().get(i).getLangid().equals(AppManager.getSelectedCategory().getLangid())) {
                    mTvRecyclerView.setItemSelected(i);
                }
            }
        } else {
            mTvRecyclerView.setItemSelected(0);
        }
    }

    private void loadMovieAdapter(List<MovieCategoryResponse.BodyBean> categories) {
        LogUtil.Logs("oyomoviead", "oyomoviead");
        // Rebuilt on every movie reply, so the row always reflects the latest movieCategories
        // list.
        MovieAdapter adapter = new MovieAdapter(this, categories);
        adapter.setOnItemStateListener(new MovieAdapter.OnItemStateListener() {
            @Override
            public void onItemClick(View itemView, int position) {
            }
        });
        moviesRecyclerView.setAdapter(adapter);
    }

    /**
     * Plays the ad URL, and the completion listener replays the same URL, so the ad loops. On a
     * playback error, the bundled splash clip plays muted instead. Returning true marks the error
     * as handled, so the VideoView's own error handling does not run. The completion listener
     * stays attached, so when the splash finishes, loadVideo tries the ad URL again.
     */
    private void loadVideo(final String url) {
        Uri video = Uri.parse(url);
        adVideoView.setVideoURI(video);
        adVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                loadVideo(url);
            }
        });
        adVideoView.start();
        adVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                try {
                    Uri fallbackVideo = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splash);
                    adVideoView.setVideoURI(fallbackVideo);
                    adVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        public void onPrepared(MediaPlayer mp) {
                            mp.setVolume(0, 0);
                        }
                    });
                    adVideoView.start();
                } catch (Exception e) {
                }
                return true;
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_inter_txt:
                noInternetLayout.setVisibility(View.GONE);
                // Retry hides the offline notice and reruns the whole init, repeating every
                // startup request and re-adding listeners.
                init();
                break;
            case R.id.exit_no_internet_txt:
                // Closes the screen directly; this path sends no logout request, unlike Back.
                finish();
                break;
            case R.id.movie_media:
                loadmovies();
                break;
            case R.id.menu_id:
                openSettings();
                break;
            case R.id.search_text:
                break;
        }
    }

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_screen);
        // Permissions are requested before init sends the startup requests.
        PermissionUtils.checkAndRequestPermissions(this);
        init();
        channelTab.setSelected(true);
    }

    @SuppressLint("NewApi")
    @Override
    public void onFocusChange(View view, boolean focused) {

        switch (view.getId()) {
            case R.id.movie_media:
                if (focused) {
                    loadmovies();
                }
                break;

            case R.id.search_text:
                if (focused) {
                    searchText.setBackgroundResource(R.drawable.search_focus);
                } else {
                    searchText.setBackgroundResource(R.drawable.ic_searchbar);
                }
                break;

            case R.id.menu_id:
                if (focused) {
                    menuButton.setBackgroundResource(R.drawable.editext_focus);
                } else {
                    menuButton.setBackgroundResource(R.color.empty);
                }

                break;
            case R.id.channel_media:
                loadgenre();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // HOME is consumed so the landing screen is not left by it here.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogoutRequest logoutRequest = new LogoutRequest();
            logoutRequest.setUserid(user.getUserid());
            logoutRequest.setMobile(user.getMobile());
            logoutRequest.setIp_address(sessionManager.getIpAddress());
            logoutRequest.setMac_address(Util.GetMacAddress());
            logoutRequest.setUseraction("key_back");
            LogUtil.Logs("LandingScreenActivity", "logoutrequest" + logoutRequest.toString());
            // The logout is only queued before finish(). Its 1011 reply, if it arrives, is only
            // logged.
            serverManager.LOGOUT_REQUEST(logoutRequest, 1011);
            finish();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            openSettings();
        }

        // Each digit key appends its own character. MENU, HOME and BACK are listed here with no
        // action because the checks above already returned for them.
        switch (keyCode) {
            case KeyEvent.KEYCODE_4:
                typevalue("4");
                break;
            case KeyEvent.KEYCODE_5:
                typevalue("5");
                break;
            case KeyEvent.KEYCODE_0:
                typevalue("0");
                break;
            case KeyEvent.KEYCODE_1:
                typevalue("1");
                break;
            case KeyEvent.KEYCODE_2:
                typevalue("2");
                break;
            case KeyEvent.KEYCODE_3:
                typevalue("3");
                break;
            case KeyEvent.KEYCODE_6:
                typevalue("6");
                break;
            case KeyEvent.KEYCODE_7:
                typevalue("7");
                break;
            case KeyEvent.KEYCODE_8:
                typevalue("8");
                break;
            case KeyEvent.KEYCODE_9:
                typevalue("9");
                break;
            // F2 opens settings marked as coming from the player.
            case KeyEvent.KEYCODE_F2:
                // A failure to start settings is ignored, and the key still returns false.
                try {
                    Intent intent = new Intent(this, SettingsActivity.class);
                    intent.putExtra("fromclass", "player");
                    startActivity(intent);
                } catch (Exception e) {
                }
                break;
            case KeyEvent.KEYCODE_MENU:
                break;
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
                break;
        }
        return false;
    }


    public void openSettings() {
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTvRecyclerView.requestFocus();
        checkfontSize();
    }

    @Override
    protected void onUserLeaveHint() {
        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setUserid(user.getUserid());
        logoutRequest.setMobile(user.getMobile());
        logoutRequest.setIp_address(sessionManager.getIpAddress());
        logoutRequest.setMac_address(Util.GetMacAddress());
        logoutRequest.setUseraction("key_home");
        LogUtil.Logs("LandingScreenActivity", "logoutrequest" + logoutRequest.toString());
        serverManager.LOGOUT_REQUEST(logoutRequest, 1011);
        super.onUserLeaveHint();
    }

    // genre and loading the list
    private void loadgenre() {
        movieLayout.setVisibility(View.GONE);
        channelLayout.setVisibility(View.VISIBLE);
        mTvRecyclerView.setVisibility(View.VISIBLE);
        moviesRecyclerView.setVisibility(View.GONE);
        channelTab.setTextColor(getResources().getColor(R.color.dark_blue));
        AppManager.setMenuSelected("channels");
        LogUtil.Logs("oyoch", "oyoch");
        GetAllCategoryListRequest categoryListRequest = new GetAllCategoryListRequest();
        categoryListRequest.setUserid(user.getUserid());
        categoryListRequest.setMobile(user.getMobile());
        // Device fields come from the stored user here, not from Util as in init.
        categoryListRequest.setDevice_name(user.getDevice_name());
        categoryListRequest.setDevice_type(user.getDevice_type());
        categoryListRequest.setMac_address(user.getMac_address());
        LogUtil.Logs(TAG, "loadgenre" + categoryListRequest.toString());
        serverManager.channelcategory(1007, categoryListRequest);
    }

    // movie categories and loading the list
    private void loadmovies() {
        channelLayout.setVisibility(View.GONE);
        movieLayout.setVisibility(View.VISIBLE);
        moviesRecyclerView.setVisibility(View.VISIBLE);
        mTvRecyclerView.setVisibility(View.GONE);
        movieTab.setTextColor(getResources().getColor(R.color.dark_blue));
        AppManager.setMenuSelected("movies");
        MovieCategoryRequest movieCategoryRequest = new MovieCategoryRequest();
        movieCategoryRequest.setUserid(user.getUserid());
        movieCategoryRequest.setMobile(user.getMobile());
        serverManager.GET_MOVIE_CATEGORY(movieCategoryRequest, 1015);
    }

    /**
     * A null number or the literal text "null" clears the search box and shows an invalid-number
     * dialog. Otherwise it builds a stream request from the freshly read stored user, with an
     * empty channel id and the typed number. The 1014 reply decides whether the player opens.
     */
    private void requestByChannelNumber(String channelNumber) {
        if (channelNumber == null || channelNumber.equals("null")) {
            searchText.setText("");
            FragmentManager fm = getSupportFragmentManager();
            Bundle bundle = new Bundle();
            bundle.putString("header", "Stream Status");
            bundle.putString("message", "Invalid Channel Number");
            CustomDailogs dialog = new CustomDailogs();
            dialog.setArguments(bundle);
            dialog.show(fm, "fragment_alert");
        } else {
            ChannelStreamRequest streamRequest = new ChannelStreamRequest();
            // The session manager is recreated, so the user fields are read from storage at call
            // time rather than from the cached field.
            sessionManager = new SessionManager(this);
            streamRequest.setUserid(sessionManager.GetUser().getUserid());
            streamRequest.setDevice_name(sessionManager.GetUser().getDevice_name());
            streamRequest.setMac_address(sessionManager.GetUser().getMac_address());
            streamRequest.setDevice_type(sessionManager.GetUser().getDevice_type());
            streamRequest.setMobile(sessionManager.GetUser().getMobile());
            streamRequest.setIp_address(sessionManager.GetUser().getIp_address());
            streamRequest.setChid("");
            streamRequest.setChno(channelNumber);
            LogUtil.Logs("Requestnishchitha", streamRequest.toString());
            streamRequested = true;
            serverManager.GET_CHANNEL_STREAM(streamRequest, 1014);
        }
    }

   // function to let user change the selected channel number
    private void typevalue(String digit) {
        // Example: text "123" plus digit "4" becomes "1234". A fifth digit is dropped because the
        // length is no longer below 4. setText fires the text watcher each time, but only the
        // first digit starts the countdown.
        channelNumber = searchText.getText().toString();
        channelNumber = (channelNumber == null) ? "" : channelNumber;
        if (channelNumber.length() < 4) {
            channelNumber += digit;
            searchText.setText(channelNumber);
        }
    }

    @Override
    public void requestFailed(String error, int requestCode) {
        if (Util.isOnline()) {
            if (error.equals("Slow / No Internet")) {
                Bundle bundle = new Bundle();
                bundle.putString("header", "Server Down");
                bundle.putString("message", "Server down please wait for some time");
                CustomDailogs dialog = new CustomDailogs();
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "");
            }
        } else {
            if (error.equals("Slow / No Internet")) {
                noInternetLayout.setVisibility(View.VISIBLE);
                noInternetText.setFocusable(true);
                noInternetText.requestFocus();
            }
        }
    }


    @Override
    public void requestFinished(Object object, int requestCode) {
        progressView.setVisibility(View.GONE);
        // Channel categories: the languages from the first body entry become both the local list
        // and AppManager's list. A launch that carried the "start" extra jumps straight to the
        // player with the first language. Otherwise the row is filled.
        if (requestCode == 1007) {
            Intent intent;
            channelLanguages = new ArrayList<>();
            ChannelCategoryResponse languageResponse = (ChannelCategoryResponse) object;
            LogUtil.Logs(TAG, "channelCategory" + languageResponse.getBody().get(0).getLanguages());
            channelLanguages.addAll(languageResponse.getBody().get(0).getLanguages());
            AppManager.setAllCategoriesList(channelLanguages);
            if (getIntent().getStringExtra("start") != null) {
                // Assumes the first body entry holds at least one language; an empty list would
                // throw here. The extra is used once, so later replies only fill the list.
                getIntent().removeExtra("start");
                AppManager.setSelectedCategory(channelLanguages.get(0));
                intent = new Intent(LandingScreenActivity.this, Player_Test_Activity.class);
                intent.putExtra("imfrm", "land");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else {
                loadAdapter(channelLanguages);
                return;
            }
            startActivity(intent);
        } else if (requestCode == 1013) {
            channelGenres = new ArrayList<>();
            ChannelGenereResponse genreResponse = (ChannelGenereResponse) object;
            LogUtil.Logs(TAG, "channelCategory" + genreResponse.getBody().get(0).getCategories());
            channelGenres.addAll(genreResponse.getBody().get(0).getCategories());
            AppManager.setGetAllGenerResponse(channelGenres);
        } else if (requestCode == 1008) {
            AppVersionResponse appVersionResponse = (AppVersionResponse) object;
            LogUtil.Logs(TAG, "appVersion" + appVersionResponse.getStatus().getErr_msg());
            LogUtil.Logs(TAG, "appVersion1" + appVersionResponse.getBody().getAppversion());
            // Example: a reply of "3.5" parses to 3.5, which beats 3.3. The download link is
            // stored and a dialog that cannot be dismissed is shown with the server's change
            // message.
            float serverVersion = Float.parseFloat(appVersionResponse.getBody().getAppversion());
            if (serverVersion > currentVersion) {
                sessionManager.setAppUrl(appVersionResponse.getBody().getAppdwnldlink());
                FragmentManager fm = getSupportFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putString("header", "App Update");
                bundle.putString("message", appVersionResponse.getBody().getVerchngmsg());
                bundle.putString("onClickAction", "playstore");
                AppVersionDialog dialog = new AppVersionDialog();
                dialog.setArguments(bundle);
                dialog.setCancelable(false);
                dialog.show(fm, "fragment_alert");
            }
        } else if (requestCode == 1009) {
            AdsResponse adsResponse = (AdsResponse) object;
            // An error reply or one without ads leaves the ad area as it is.
            if (adsResponse.getStatus().getErr_code() == 0 && !adsResponse.getBody().isEmpty()) {
                LogUtil.Logs(TAG, "ads" + adsResponse.getBody().get(0).getAdpath());
                if (adsResponse.getBody().get(0).getAdpath().contains("mp4")) {
                    loadVideo(adsResponse.getBody().get(0).getAdpath());
                    videoControlLayout.setVisibility(View.VISIBLE);
                    imageSlider.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < adsResponse.getBody().size(); i++) {
                        AdsResponse.BodyBean bean = adsResponse.getBody().get(i);
                        if (!bean.getAdpath().contains("mp4")) {
                            // Each image ad gets its own slider page, scaled with FIT_XY to fill
                            // the slider area.
                            SliderView sliderView = new SliderView(this);
                            sliderView.setImageScaleType(ImageView.ScaleType.FIT_XY);
                            sliderView.setImageUrl(bean.getAdpath());
                            imageSlider.addSliderView(sliderView);
                        }
                    }

                    videoControlLayout.setVisibility(View.GONE);
                    imageSlider.setVisibility(View.VISIBLE);
                }
            }
        } else if (requestCode == 1014) {

            ChannelStreamResponse response = (ChannelStreamResponse) object;
            AppManager.setChannelStreamResponse(response);
            if (response.getStatus().getErr_code() == 0 &&
                    !response.getBody().get(0).getStream().get(0).getStreamlink().isEmpty()) {
                Intent intent = new Intent(this, Player_Test_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                FragmentManager fm = getSupportFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putString("header", "Stream Status");
                bundle.putString("message", response.getStatus().getErr_msg());
                CustomDailogs dialog = new CustomDailogs();
                dialog.setArguments(bundle);
                dialog.show(fm, "fragment_alert");
                searchText.setText("");
            }


        } else if (requestCode == 1010) {
            AppLockResponse lockResponse = (AppLockResponse) object;

            LogUtil.Logs(TAG, lockResponse.getStatus().getErr_msg());
            LogUtil.Logs(TAG, String.valueOf(lockResponse.getStatus().getErr_code()));
            LogUtil.Logs(TAG, lockResponse.getBody().getTestappmsg());

            if (lockResponse.getBody().getTestappmsg() != null && !lockResponse.getBody().getTestappmsg().isEmpty()) {
                sessionManager.setDemoString(lockResponse.getBody().getTestappmsg());
                demoConditionText.setText(lockResponse.getBody().getTestappmsg());
                sessionManager.setWebUrl(lockResponse.getBody().getWeb_url());
                sessionManager.setFbUrl(lockResponse.getBody().getFb_link());
                sessionManager.setYouUrl(lockResponse.getBody().getUtube_link());
                sessionManager.setAppUrl(lockResponse.getBody().getSubs_link());
                sessionManager.setAppMsg(lockResponse.getBody().getSubs_msg());
            }
            if (lockResponse.getStatus().getErr_code() == 1) {
                Intent intent = new Intent(this, DeviceLockActivity.class)
                        .putExtra("message", lockResponse.getStatus().getErr_msg());
                startActivity(intent);
            }
        } else if (requestCode == 1011) {
            LogUtil.Logs(TAG, "came inside logout");
            FeedbackResponse response = (FeedbackResponse) object;
            LogUtil.Logs(TAG, "came inside logout" + response.getStatus().getErr_msg());
        } else if (requestCode == 1012) {
            GetUserDetails userResponse = (GetUserDetails) object;
            if (userResponse.getStatus().getErr_code() == 0) {
                user = sessionManager.GetUser();
                user.setOp_id(userResponse.getBody().getOp_id());
                user.setEmail(userResponse.getBody().getEmail());
                user.setProvider(userResponse.getBody().getProvider());
                user.setFname(userResponse.getBody().getFname());
                user.setMac_address(Util.GetMacAddress());
                user.setLname(userResponse.getBody().getLname());
                sessionManager = new SessionManager(this);
                sessionManager.SiginRequest(user);
                LogUtil.Logs(TAG, "requestFinished:  user " + user.toString());
            }
        } else if (requestCode == 1015) {
            LogUtil.Logs("movieresponse", "movieresponse");
            movieCategories = new ArrayList<>();
            MovieCategoryResponse categoryResponse = (MovieCategoryResponse) object;
            LogUtil.Logs("oyomovies", "oyomovies" + categoryResponse.getStatus().getErr_msg());
            movieCategories.addAll(categoryResponse.getBody());
            LogUtil.Logs("oyomovie", "oyomovie" + movieCategories.size());
            AppManager.setSelectedMovieCategory(movieCategories);
            loadMovieAdapter(movieCategories);
        } else if (requestCode == 1034) {
            LogoResponse logoResponse = (LogoResponse) object;
            if (logoResponse.getStatus().getErr_code() == 0) {
                logoPath = logoResponse.getBody().getLogo_path();
                ImageView imageView = findViewById(R.id.fofilogo);
                Glide.with(this).load(logoPath).into(imageView);
                sessionManager.setGetLogo(logoResponse.getBody().getLogo_path());
            }
        }
    }

    /**
     * Starts only while the box holds exactly one character, so each new number gets one
     * countdown. onTick shows the whole seconds left; integer division rounds down, so 2600 ms
     * shows 2.
     */
    public void startTimer() {
        if (searchText.getText().length() == 1) {
            new CountDownTimer(3000, 1000) {

                public void onTick(long millisUntilFinished) {
                    redirectCountText.setVisibility(View.VISIBLE);
                    redirectCountText.setText("Redirecting In " + millisUntilFinished / 1000);
                }

                // The number is read at the end, so digits typed during the countdown are
                // included. For example, 1 and then 2 and 5 within three seconds requests "125".
                // If the box has lost focus, the last value typevalue stored is used.
                public void onFinish() {
                    if (searchText.isFocused()) {
                        channelNumber = searchText.getText().toString();
                    }
                    redirectCountText.setVisibility(View.GONE);
                    LogUtil.Logs("Timer", "D");

                    requestByChannelNumber(channelNumber);
                }

            }.start();
        }
    }

    /**
     * Adds a left gap of the given pixel size before every item and no other margin, which spaces
     * out the tiles in the horizontal rows.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
        }
    }

    public class GETIPTask extends AsyncTask<Void, Void, String> {

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        protected String doInBackground(Void... params) {
            String result = null;
            try {
                result = "0.0.0.0";
                // The page's whole body text is taken as the address, with no parsing.
                result = Jsoup.connect(getString(R.string.checkip_url)).get().body().text();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            AppLockRequest request = new AppLockRequest();
            // Replaces the shared sessionManager field. The user is read fresh from storage for
            // the lock request.
            sessionManager = new SessionManager(LandingScreenActivity.this);
            User user = sessionManager.GetUser();
            request.setUserid(user.getUserid());
            request.setMobile(user.getMobile());
            request.setEmail(user.getEmail());
            request.setMac_address(Util.GetMacAddress());
            request.setDevice_name(Util.GetDeviceName());
            request.setIp_address(result);
            // The saved address is what the later logout requests send as ip_address.
            sessionManager.setIpAddress(result);
            request.setDevice_type(Util.GetDeviceType());
            request.setAppversion("3.3");
            LogUtil.Logs(TAG, "applock" + request.toString());
            serverManager.appLock(request, 1010);
        }
    }

}

/*
 * Shows the channels of the language category kept in AppManager as a four-column grid, split into
 * a Subscribed and an UnSubscribed section. It previews the first channel in a PlayerFragment,
 * shows an ad image, and lets the user jump to a channel by typing digits on the remote. onCreate
 * calls init, which sends the channel list request, and then sends the ad request. All replies
 * return through requestFinished by tag. The list reply stores the channels and triggers the
 * preview stream request. The channelNumberRequested flag decides whether a stream reply feeds the
 * preview or opens the full player. Channel data passes between steps and screens through
 * AppManager's static setters.
 */
package com.fenvatix.fofiboxtv.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvatix.fofiboxtv.AppManager;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.LogUtil;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.AdsRequest;
import com.fenvatix.fofiboxtv.data.remote.AdsResponse;
import com.fenvatix.fofiboxtv.data.remote.ChannelListRequest;
import com.fenvatix.fofiboxtv.data.remote.ChannelListResponse;
import com.fenvatix.fofiboxtv.data.remote.ChannelStreamRequest;
import com.fenvatix.fofiboxtv.data.remote.ChannelStreamResponse;
import com.fenvatix.fofiboxtv.data.remote.Servermanager;
import com.fenvatix.fofiboxtv.model.User;
import com.fenvatix.fofiboxtv.ui.CustomDailogs;
import com.fenvatix.fofiboxtv.ui.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ModifiedChannelListActivity extends AppCompatActivity implements Servermanager.ServerResponseHandler {
    Servermanager serverManager;
    private TvRecyclerView mTvRecyclerView;
    ImageView adsImageView;
    FrameLayout contentContainer;
    TextView channelNameText;
    TextView channelNumberText;
    EditText searchEditText;
    ImageView menuButton;
    PlayerFragment playerFragment;
    TextView redirectingCountText;
    FragmentTransaction fragmentTransaction;
    View playbackProgress;
    /**
     * Starts false, so the first stream reply, the one from showinitialPreview, goes to the
     * preview branch. requestByChannelNumber sets it to true, and nothing here sets it back.
     */
    boolean channelNumberRequested = false;
    /**
     * Channel number typed so far, rebuilt from the search box by typevalue and the countdown's
     * onFinish.
     */
    String selectedNumber;
    CountDownTimer timer;
    User user;
    /**
     * Tags sent with each Servermanager call and matched in requestFinished to route and cast the
     * reply.
     */
    public static int GET_CHANNEL_TAG = 1005;
    public static int GET_CHANNELSTREAM_TAG = 1006;
    public static int GET_ADS_TAG = 1012;
    public static String TAG = "Channel List";
    ModifiedChannelListAdapter channelListAdapter;
    SessionManager sessionManager;


    /**
     * Binds views and focus styling, then sends the channel list request. The grid is filled only
     * once that reply arrives.
     */
    private void init()
    {
        redirectingCountText = findViewById(R.id.redirecting_count);
        mTvRecyclerView =findViewById(R.id.tv_recycler_view);
        contentContainer = findViewById(R.id.contentContainer);
        channelNameText = findViewById(R.id.channel_name);
        channelNumberText = findViewById(R.id.channel_number);
        searchEditText = findViewById(R.id.search_text);

        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchEditText.setBackgroundResource(R.drawable.search_focus);
                } else {
                    searchEditText.setBackgroundResource(R.drawable.ic_searchbar);

                }
            }

        });

        menuButton = findViewById(R.id.menu_id);
        adsImageView = findViewById(R.id.ads_iv);
        playbackProgress = findViewById(R.id.playback_progress);
        serverManager= new Servermanager(this);
        sessionManager = new SessionManager(this);

        searchEditText.setFocusableInTouchMode(true);
        menuButton.setFocusableInTouchMode(true);

        menuButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    menuButton.setBackgroundResource(R.drawable.editext_focus);
                } else {
                    menuButton.setBackgroundResource(R.color.empty);

                }
            }

        });




        // The menu icon leaves for the landing screen in a cleared task, like the Back and Menu
        // keys.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ModifiedChannelListActivity.this, LandingScreenActivity.class).
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });

        // Applies the same left and top gap from a dimension resource to every grid cell.
        int spacingInPixel = getResources().getDimensionPixelSize(R.dimen.recyclerView_item_space);
        mTvRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixel));

        // Any exception while reading the stored user or the selected category means the channel
        // list request is never sent, and the progress view shown just before stays visible.
        try {

                playbackProgress.setVisibility(View.VISIBLE);
                ChannelListRequest request = new ChannelListRequest();
                sessionManager = new SessionManager(this);
                request.setUserid(sessionManager.GetUser().getUserid());
                request.setMobile(sessionManager.GetUser().getMobile());
                request.setDevice_name(sessionManager.GetUser().getDevice_name());
                request.setDevice_type(sessionManager.GetUser().getDevice_type());
                request.setMac_address(sessionManager.GetUser().getMac_address());
                request.setBcid("");
                // The language id comes from the category stored in AppManager. Broadcaster id and
                // group id are sent blank.
                request.setLangid(AppManager.getSelectedCategory().getLangid());
                request.setGrid("");
                serverManager.GET_CHANNEL_LIST(request, GET_CHANNEL_TAG);

        } catch (Exception e) {
        }
        // Puts focus on the grid so remote navigation starts there rather than in the search box.
        mTvRecyclerView.requestFocus();
    }


    /**
     * Offsets only the left and top of each item, so adjacent cells end up one gap apart rather
     * than two.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
        SpaceItemDecoration(int space) {
            this.space = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.top = space;
        }
    }


    /**
     * Glide loads the ad path into the ad image view. An exception thrown while starting the load
     * is only logged.
     */
    private void Loadads(String adspath) {
        try {
            Glide.with(ModifiedChannelListActivity.this).load(adspath).into(adsImageView);
        } catch (Exception e) {
            LogUtil.Logs("Ads Error", e.getMessage());
        }
    }




    /**
     * Splits the channels into two lists, keeping server order in each, and returns one mixed list
     * of header strings and channels. For example, A(true), B(false), C(true) gives [Subscribed,
     * A, C, UnSubscribed, B]. Both headers are added even when their section is empty.
     */
    private List<Object> getCategoriesChannelList(List<ChannelListResponse.BodyBean.ChannelsBean> channels) {
        List<ChannelListResponse.BodyBean.ChannelsBean> channelListSubscribed = new ArrayList<>();
        List<ChannelListResponse.BodyBean.ChannelsBean> channelListUnSubscribed= new ArrayList<>();
        for (ChannelListResponse.BodyBean.ChannelsBean channel : channels)
        {
            // Only the exact string "true" counts as subscribed. Any other value goes to the
            // second list.
            if (channel.getSubscribed().equals("true"))
            {
                channelListSubscribed.add(channel);
            }else
            {
                channelListUnSubscribed.add(channel);
            }
        }
        List<Object> channelsFinal = new ArrayList<>();
        channelsFinal.add("Subscribed");
        channelsFinal.addAll(channelListSubscribed);
        channelsFinal.add("UnSubscribed");
        channelsFinal.addAll(channelListUnSubscribed);
        return channelsFinal;
    }

    /**
     * Called for each preview stream reply. Any earlier PlayerFragment is destroyed and detached,
     * and a new one is put into contentContainer in the same transaction.
     */
    private void setPreviewFragment() {
        try {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (playerFragment != null) {
                playerFragment.onDestroy();
                fragmentTransaction.detach(playerFragment);
            }
            playerFragment = new PlayerFragment();
            fragmentTransaction.replace(R.id.contentContainer, playerFragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
        }

    }

    /**
     * Reads the raw server-order list stored by the channel-list handler, not the grouped list.
     * The previewed channel can therefore be an unsubscribed one. A null or empty list skips the
     * preview entirely.
     */
    private void showinitialPreview() {
        if (AppManager.getSelectedChannelist() != null) {
            if (AppManager.getSelectedChannelist().size() > 0) {
                ChannelListResponse.BodyBean.ChannelsBean selectedChannelDetail =AppManager.getSelectedChannelist().get(0);
                channelNumberText.setText(selectedChannelDetail.getChno());
                channelNameText.setText(selectedChannelDetail.getChtitle());
                requestServerForStream(selectedChannelDetail);

            }
        }
    }

    /**
     * Fills the request from the stored session user plus the channel's id and number. The reply
     * returns under GET_CHANNELSTREAM_TAG.
     */
    private void requestServerForStream(ChannelListResponse.BodyBean.ChannelsBean selectedChannelDetail) {
        ChannelStreamRequest request = new ChannelStreamRequest();
        sessionManager = new SessionManager(this);
        request.setUserid(sessionManager.GetUser().getUserid());
        request.setDevice_name(sessionManager.GetUser().getDevice_name());
        request.setMac_address(sessionManager.GetUser().getMac_address());
        request.setDevice_type(sessionManager.GetUser().getDevice_type());
        request.setMobile(sessionManager.GetUser().getMobile());
        request.setIp_address(sessionManager.GetUser().getIp_address());
        request.setChid(selectedChannelDetail.getChid());
        request.setChno(selectedChannelDetail.getChno());
        serverManager.GET_CHANNEL_STREAM(request, GET_CHANNELSTREAM_TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so its onFinish cannot send a channel request after the
        // activity is destroyed.
        if (timer != null) timer.cancel();
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(ModifiedChannelListActivity.this, LandingScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.channel_list);
        init();

        // count == 1 means one character was just inserted. startTimer then starts a countdown
        // only when the box holds exactly one character. For example, typing 1 then 2 starts the
        // timer on the 1, and the 2 only extends the text the timer reads when it ends.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(count == 1){
                    startTimer();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The session user is read after init has created sessionManager, and supplies the id and
        // mobile for the ad request.
        user = sessionManager.GetUser();

            AdsRequest ads_request = new AdsRequest();
            ads_request.setUserid(user.getUserid());
            ads_request.setMobile(user.getMobile());
            ads_request.setAdclient("fofi");
            ads_request.setSrctype("image");
            ads_request.setDisplayarea("chnllist");
            serverManager.GET_ADS(ads_request, GET_ADS_TAG);

    }
    /**
     * Digit keys are mapped to their character and passed to typevalue. Back and Menu go to the
     * landing screen and return true, which consumes the key. Home is consumed with only a log
     * line, and any other key returns false for default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        String pressedKey = null;
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
                pressedKey = "0";
                break;
            case KeyEvent.KEYCODE_1:
                pressedKey = "1";
                break;
            case KeyEvent.KEYCODE_2:
                pressedKey = "2";
                break;
            case KeyEvent.KEYCODE_3:
                pressedKey = "3";
                break;
            case KeyEvent.KEYCODE_4:
                pressedKey = "4";
                break;
            case KeyEvent.KEYCODE_5:
                pressedKey = "5";
                break;
            case KeyEvent.KEYCODE_6:
                pressedKey = "6";
                break;
            case KeyEvent.KEYCODE_7:
                pressedKey = "7";
                break;
            case KeyEvent.KEYCODE_8:
                pressedKey = "8";
                break;
            case KeyEvent.KEYCODE_9:
                pressedKey = "9";
                break;
            case KeyEvent.KEYCODE_HOME:
                System.out.println("KEYCODE_HOME");
                return true;
            case KeyEvent.KEYCODE_BACK:
                // CLEAR_TOP plus NEW_TASK and CLEAR_TASK start the landing screen in an emptied
                // task, and this activity finishes as well.
                startActivity(new Intent(this, LandingScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                return true;
            case KeyEvent.KEYCODE_MENU:
                System.out.println("KEYCODE_MENU");
                startActivity(new Intent(this, LandingScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                return true;
            default:return false;
        }

        typevalue(pressedKey);
        // Returning false after a digit lets the key event continue to default handling.
        return false;
    }


    /**
     * Appends the digit to whatever the search box holds and writes it back through setText. That
     * fires the TextWatcher, so the first digit starts the countdown. For example, "12" plus key 3
     * becomes "123", and once the box holds "1234" further digits are dropped.
     */
    private void typevalue(String pressedKey) {
        selectedNumber = searchEditText.getText().toString();
        if (selectedNumber == null) {
            selectedNumber = "";
        }
        // at most four digits are accepted as a channel number
        if (selectedNumber.length() < 4) {
            selectedNumber = selectedNumber + pressedKey;
            searchEditText.setText(selectedNumber);
        }

    }

    @Override
    public void requestFailed(String error, int requestType)
    {
    }

    @Override
    public void requestFinished(Object result, int requestType)
    {
        if(requestType == GET_CHANNEL_TAG)
        {

            playbackProgress.setVisibility(View.GONE);
            ChannelListResponse channelListResponse = (ChannelListResponse) result;
            // An empty body is treated as an empty channel list, not as an error.
            List<ChannelListResponse.BodyBean.ChannelsBean> channels = channelListResponse.getBody().size() == 0 ? new ArrayList<>() : channelListResponse.getBody().get(0).getChannels();
            // Stored in AppManager so that showinitialPreview, called at the end of this branch,
            // can read it back.
            AppManager.setSelectedChannelist(channels);

            final List<Object> items = getCategoriesChannelList(channels);
            channelListAdapter = new ModifiedChannelListAdapter(items,this);
            // Four columns. Channel items take one column, and any other view type, such as the
            // header strings, spans the full row of four.
            GridLayoutManager layoutManager = new GridLayoutManager(this,4);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (channelListAdapter.getItemViewType(position)) {
                        case ModifiedChannelListAdapter.CONTENT_ITEM:
                            return 1;
                        default:
                            return 4;
                    }
                }
            });
            mTvRecyclerView.setLayoutManager(layoutManager);
            channelListAdapter.setHasStableIds(true);
            mTvRecyclerView.setAdapter(channelListAdapter);
            // Called only after the list is stored and the grid is built, since it reads the list
            // from AppManager.
            showinitialPreview();
        }
        else if(requestType == GET_CHANNELSTREAM_TAG )
        {
            // A true flag means the reply answers a typed channel number rather than the initial
            // preview.
            if(channelNumberRequested)
            {
                ChannelStreamResponse channelStreamResponse = (ChannelStreamResponse) result;
                ChannelStreamResponse.BodyBean.StreamBean stream = channelStreamResponse.getBody().get(0).getStream().get(0);
                // Copies the stream's channel fields into a list-type channel object so AppManager
                // keeps the jumped-to channel in the same type as one from the grid.
                ChannelListResponse.BodyBean.ChannelsBean  channel = new ChannelListResponse.BodyBean.ChannelsBean();
                channel.setChid(stream.getChid());
                channel.setBcid(stream.getBcid());
                channel.setChdetails(stream.getChdetails());
                channel.setChlogo(stream.getChlogo());
                channel.setChno(stream.getChannelno());
                channel.setChtitle(stream.getChtitle());
                channel.setGrid(stream.getGrid());
                channel.setLangid(stream.getLangid());
                // The selected channel is stored before the status check, so it changes even when
                // the stream is refused.
                AppManager.setSelectedChannel(channel);
                if (channelStreamResponse.getStatus().getErr_code() == 0)
                {
                    AppManager.setChannelStreamResponse(channelStreamResponse);
                    // On success the full player opens and this screen finishes.
                    startActivity(new Intent(this, Player_Test_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }
                else
                {
                    // On a refused stream the typed number is cleared and the server's message
                    // appears in a dialog, leaving the user on the list.
                    searchEditText.setText("");
                    AppManager.setChannelStreamResponse(channelStreamResponse);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    Bundle args = new Bundle();
                    args.putString("header","Stream Status");
                    args.putString("message",channelStreamResponse.getStatus().getErr_msg());
                    CustomDailogs fragment = new CustomDailogs();
                    fragment.setArguments(args);
                    fragment.show(fragmentManager, "fragment_alert");
                }
            }
            else
            {
                // Preview path: the reply is stored for the new PlayerFragment and logged, with no
                // status check.
                ChannelStreamResponse channelStreamResponse = (ChannelStreamResponse) result;
                AppManager.setChannelStreamResponse(channelStreamResponse);
                LogUtil.Logs("ChannelStreamurl", channelStreamResponse.toString());
                setPreviewFragment();
            }
        } else if (requestType == GET_ADS_TAG)
        {
            AdsResponse adsResponse = (AdsResponse) result;
            // Only the first body entry's ad path is loaded, and only when err_code is 0.
            if (adsResponse.getStatus().getErr_code() == 0) {
                LogUtil.Logs("Ads image",adsResponse.getBody().get(0).getAdpath());
                Loadads(adsResponse.getBody().get(0).getAdpath());
            }
        }
    }




    /**
     * Only starts a countdown when the box holds one character. Digits typed later reuse the
     * running timer instead of restarting it.
     */
    public void startTimer() {

        if( searchEditText.getText().length() == 1){


            // A 3000 ms countdown ticking every 1000 ms. Each tick shows the remaining seconds,
            // computed by integer division of the milliseconds left.
            timer = new CountDownTimer(3000,1000){




                @Override
                public void onTick(long millisUntilFinished) {
                    redirectingCountText.setVisibility(View.VISIBLE);
                    redirectingCountText.setText("Redirecting In "+ millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    // If the search box has focus, its text is reread at expiry so digits typed
                    // during the countdown count. Otherwise selectedNumber keeps what typevalue
                    // last stored, which can still be null if no digit key was pressed.
                    if (searchEditText.isFocused()) {
                        selectedNumber = searchEditText.getText().toString();
                    }

                    redirectingCountText.setVisibility(View.GONE);
                    LogUtil.Logs("Timer", "D");

                    requestByChannelNumber(selectedNumber);
                }
            }.start();

        }


    }
    /**
     * A null number, or the literal text "null", shows an invalid-number dialog and clears the box
     * instead of calling the server.
     */
    private void requestByChannelNumber(String chno) {
        if (chno == null || chno.equals("null")) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Bundle args = new Bundle();
            args.putString("header", "Stream Status");
            args.putString("message", "Invalid Channel Number");
            CustomDailogs fragment = new CustomDailogs();
            fragment.setArguments(args);
            fragment.show(fragmentManager, "fragment_alert");

            searchEditText.setText("");

            return;
        }

        ChannelStreamRequest request = new ChannelStreamRequest();

        sessionManager = new SessionManager(this);
        request.setUserid(sessionManager.GetUser().getUserid());
        request.setDevice_name(sessionManager.GetUser().getDevice_name());
        request.setMac_address(sessionManager.GetUser().getMac_address());
        request.setDevice_type(sessionManager.GetUser().getDevice_type());
        request.setMobile(sessionManager.GetUser().getMobile());
        request.setIp_address(sessionManager.GetUser().getIp_address());

        // chid is sent blank, so only the typed number identifies the channel.
        request.setChid("");
        request.setChno(chno);

        LogUtil.Logs("Request", request.toString());
        // Set before the call so the reply under GET_CHANNELSTREAM_TAG takes the full-player
        // branch instead of refreshing the preview.
        channelNumberRequested = true;
        serverManager.GET_CHANNEL_STREAM(request, GET_CHANNELSTREAM_TAG);
    }

}

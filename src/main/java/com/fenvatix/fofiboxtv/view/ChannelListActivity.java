/*
 * Shows the channels of the selected language category as a four-column grid grouped under genre
 * titles, with a live preview of the focused channel and a jump to a channel number typed with
 * remote digits. init sends the background, ads and channel list requests through Servermanager,
 * and requestFinished handles each response by its request id. The channel list response builds
 * the items list of title strings and channels, which the adapter, span lookup and item listeners
 * all index by the same positions. Focusing a channel and finishing the digit countdown both ask
 * for a stream under id 1014, and the pendingRedirect flag decides whether that answer feeds the
 * preview or opens the player. AppManager carries shared state in and out: the selected category,
 * selected channel, flat channel list and latest stream response.
 */
package com.fenvatix.fofiboxtv.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.fenvatix.fofiboxtv.AppManager;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.ChatHeadService;
import com.fenvatix.fofiboxtv.common.LogUtil;
import com.fenvatix.fofiboxtv.common.PermissionUtils;
import com.fenvatix.fofiboxtv.common.ToastUtil;
import com.fenvatix.fofiboxtv.common.Util;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.AdsRequest;
import com.fenvatix.fofiboxtv.data.remote.AdsResponse;
import com.fenvatix.fofiboxtv.data.remote.ChannelGenereResponse;
import com.fenvatix.fofiboxtv.data.remote.ChannelListRequest;
import com.fenvatix.fofiboxtv.data.remote.ChannelListResponse;
import com.fenvatix.fofiboxtv.data.remote.ChannelStreamRequest;
import com.fenvatix.fofiboxtv.data.remote.ChannelStreamResponse;
import com.fenvatix.fofiboxtv.data.remote.FeedbackResponse;
import com.fenvatix.fofiboxtv.data.remote.Servermanager;
import com.fenvatix.fofiboxtv.data.remote.ottscreenbgResponse;
import com.fenvatix.fofiboxtv.data.remote.ottscreenbgsRequest;
import com.fenvatix.fofiboxtv.model.User;
import com.fenvatix.fofiboxtv.ui.TvRecyclerView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class ChannelListActivity extends AppCompatActivity implements View.OnClickListener,Servermanager.ServerResponseHandler {

    /**
     * Built anew on every channel list response; its view types decide both how focus is handled
     * and how many grid columns each position spans.
     */
    ModifiedChannelListAdapter channelListAdapter;
    ChannelListRequest channelListRequest;
    FragmentTransaction fragmentTransaction;
    TextView channelNameTv,channelNumberTv,noInternetTv,exitNoInternetTv,redirectingCountTv,subscriptionErrorTv,channelCountTv,categoryTitleTv;
    RelativeLayout subscriptionErrorLayout,noInternetLayout;
    /**
     * channelNumberInput holds the digits typed for a number jump; streamLink holds the link of
     * the latest YouTube preview and is read only once that player finishes initializing.
     */
    String channelNumberInput,streamLink;
    EditText searchEditText;
    FrameLayout previewContainer;
    View playbackProgressView;
    ImageView menuImageView,adsImageView,subscriptionErrorImageView,backgroundImageView;
    PlayerFragment playerFragment;
    public static String TAG = "Channel List";
    Servermanager serverManager;
    SessionManager sessionManager;
    private TvRecyclerView mTvRecyclerView;
    /**
     * Positions here match adapter positions: a String entry is a genre title row and every other
     * entry is a ChannelsBean. Null until the channel list response arrives.
     */
    List<Object> items ;
    User user;
    /**
     * Passed to the YouTube fragment's initialize call in setPreviewFragment.
     */
    public static final String API_KEY = "YOUR_YOUTUBE_API_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.channel_list);

        mTvRecyclerView = findViewById(R.id.tv_recycler_view);


        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.recyclerView_item_space);
        // Each item gets this many pixels of offset on its left and top; see SpaceItemDecoration.
        mTvRecyclerView.addItemDecoration(new ChannelListActivity.SpaceItemDecoration(spacingInPixels));

        // init is also called again by the no-internet retry in onClick, which repeats every
        // listener registration, request and service start it makes.
        init();


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Navigation keys return true; digit keys and all other keys return false, and
        // super.onKeyDown is not called on any path.
        boolean handled=true;

        if(keyCode==KeyEvent.KEYCODE_HOME){
            System.out.println("KEYCODE_HOME");
            handled=true;
        }
        else if(keyCode==KeyEvent.KEYCODE_MENU){
            System.out.println("KEYCODE_MENU");
            // Unlike a click on the menu icon, the MENU key also finishes this activity.
            Intent intent=new Intent(ChannelListActivity.this,SettingsActivity.class);
            intent.putExtra("imfrm", "channellist");
            startActivity(intent);
            finish();
            handled=true;
        }

        else if(keyCode==KeyEvent.KEYCODE_BACK){

            // Back returns to the landing screen as the root of a fresh task, clearing this
            // activity and everything beneath it; onBackPressed does the same.
            Intent mainActivityIntent = new Intent(ChannelListActivity.this, LandingScreenActivity.class);
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainActivityIntent);
            finish();
            handled= true;
        }

        else if (keyCode==KeyEvent.KEYCODE_0)
        {

            // Each digit key appends its digit to the search box through typevalue, which caps the
            // box at four digits.
            typevalue("0");
            handled= false;
        }
        else if (keyCode==KeyEvent.KEYCODE_1)
        {
            typevalue("1");
            handled= false;
        }
        else if (keyCode==KeyEvent.KEYCODE_2)
        {
            typevalue("2");
            handled= false;
        }
        else if (keyCode==KeyEvent.KEYCODE_3)
        {
            typevalue("3");
            handled= false;
        }
        else if (keyCode==KeyEvent.KEYCODE_4)
        {
            typevalue("4");
            handled= false;
        }
        else if (keyCode==KeyEvent.KEYCODE_5)
        {
            typevalue("5");
            handled= false;
        }
        else if (keyCode==KeyEvent.KEYCODE_6)
        {
            typevalue("6");
            handled= false;
        }
        else if (keyCode==KeyEvent.KEYCODE_7)
        {
            typevalue("7");
            handled= false;
        }
        else if (keyCode==KeyEvent.KEYCODE_8)
        {

            typevalue("8");
            handled= false;
        }
        else if (keyCode==KeyEvent.KEYCODE_9)
        {
            typevalue("9");
            handled= false;
        }
        else {
            handled = false;
        }
        return handled;
    }

    private void init()
    {
        redirectingCountTv=findViewById(R.id.redirecting_count);
        previewContainer=findViewById(R.id.contentContainer);
        channelNameTv=findViewById(R.id.channel_name);
        subscriptionErrorLayout=findViewById(R.id.sub_error_img);
        channelNumberTv=findViewById(R.id.channel_number);
        subscriptionErrorTv=findViewById(R.id.subsciptio_error_tv);
        channelCountTv=findViewById(R.id.channel_count_tv);
        categoryTitleTv=findViewById(R.id.category_title_tv);

        searchEditText=findViewById(R.id.search_text);
        menuImageView = findViewById(R.id.menu_id);
        adsImageView = findViewById(R.id.ads_iv);
        subscriptionErrorImageView=findViewById(R.id.subsciptio_error_iv);
        backgroundImageView=findViewById(R.id.chanels_bg);
        playbackProgressView=findViewById(R.id.playback_progress);

        serverManager = new Servermanager(this);
        sessionManager = new SessionManager(this);
        subscriptionErrorLayout.setVisibility(View.GONE);

        noInternetLayout=findViewById(R.id.no_internet_rl);
        noInternetTv=findViewById(R.id.no_inter_txt);
        exitNoInternetTv=findViewById(R.id.exit_no_internet_txt);

        noInternetTv.setOnClickListener(this);
        exitNoInternetTv.setOnClickListener(this);

        // A category must already be selected before this activity starts; its language id also
        // filters the channel list request below.
        categoryTitleTv.setText(AppManager.getSelectedCategory().getLangtitle());



        searchEditText.setFocusableInTouchMode(true);
        menuImageView.setFocusableInTouchMode(true);


        LogUtil.Logs("session", "session" + sessionManager.getIpAddress());
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    searchEditText.setBackgroundResource(R.drawable.search_focus); //focus
                } else{
                    searchEditText.setBackgroundResource(R.drawable.ic_searchbar);//unfocus
                }
            }
        });

        menuImageView.setOnFocusChangeListener(new  View.OnFocusChangeListener(){
            public void onFocusChange(View v, boolean hasFocus) {

                if(hasFocus){
                    menuImageView.setBackgroundResource(R.drawable.editext_focus);//focus
                } else {
                    menuImageView.setBackgroundResource(R.color.empty);//unfocus
                }
            }});

        menuImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings screen gets the same imfrm extra as from the MENU key, but here
                // this activity stays on the back stack.
                Intent intent=new Intent(ChannelListActivity.this,SettingsActivity.class);

                intent.putExtra("imfrm", "channellist");
                startActivity(intent);
            }
        });

        mTvRecyclerView.setOnItemStateListener(new TvRecyclerView.OnItemStateListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                LogUtil.Logs(TAG, "onItemViewClick: ");
                ChannelListResponse.BodyBean.ChannelsBean channel;
                // Title rows hold a String, so a new empty bean is created for them instead of
                // casting.
                if (items.get(position) instanceof String) {
                    channel = new ChannelListResponse.BodyBean.ChannelsBean();
                } else {
                    channel = (ChannelListResponse.BodyBean.ChannelsBean) items.get(position);
                }
                // Only a channel whose subscribed field is the text "true" opens the player; a
                // click on any other channel does nothing here.
                if (channel.getSubscribed().equals("true")) {
                    AppManager.setSelectedChannel(channel);

                    // The chosen channel is left in AppManager for the next screen; CLEAR_TOP
                    // together with finish keeps this list off the back stack.
                    Intent intent = new Intent(ChannelListActivity.this,Player_Test_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onItemViewFocusChanged(boolean gainFocus, View view, int position) {
                LogUtil.Logs(TAG, "onItemViewFocusChanged: ");
                // Any exception here, such as a focus event before the adapter exists, is
                // swallowed and the preview stays as it was.
                try {
                    // view type 0 is a category label
                    int itemViewType = channelListAdapter.getItemViewType(position);
                    if (itemViewType != ModifiedChannelListAdapter.HEADER_ITEM) {
                        if (gainFocus) {


                            ChannelListResponse.BodyBean.ChannelsBean channel = (ChannelListResponse.BodyBean.ChannelsBean) items.get(
                                    position);

                            channelNumberTv.setText(channel.getChno());
                            channelNameTv.setText(channel.getChtitle());
                            // The logo is loaded into the subscription error view in advance, so
                            // if the stream request is refused the error panel already shows this
                            // channel's logo.
                            Glide.with(ChannelListActivity.this).load(channel.getChlogo()).into(subscriptionErrorImageView);
                            subscriptionErrorLayout.setVisibility(View.GONE);
                            // Each focus gain sends a stream request under id 1014; its answer
                            // drives the preview unless a number jump has set pendingRedirect.
                            requestServerForStream(channel);
                        } else {
                            // Losing focus puts the placeholder labels back until another channel
                            // gains focus.
                            channelNumberTv.setText("Channel Number");
                            channelNameTv.setText("Channel Name");
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });


        // The focused item is drawn at 1.2 times its normal size.
        mTvRecyclerView.setSelectedScale(1.2F);
        mTvRecyclerView.setOnScrollStateListener(new TvRecyclerView.onScrollStateListener() {
            @Override
            public void onScrollStart(View currentFocused) {

            }
            @Override
            public void onScrollEnd(View currentFocused) {

            }
        });

        // The progress view stays up until a response or a failure comes back; requestFinished and
        // requestFailed both hide it.
        playbackProgressView.setVisibility(View.VISIBLE);

        ottscreenbgsRequest bgsRequest = new ottscreenbgsRequest();
        bgsRequest.setBgclient("fofi");
        bgsRequest.setSrctype("image");
        bgsRequest.setDisplayarea("movies");
        LogUtil.Logs("ott screen bg ", "initViews: " + bgsRequest);
        // Answered under id 1001 in requestFinished, which loads the first background path into
        // backgroundImageView.
        serverManager.GETOTTBG(1001, bgsRequest);

        try {

            channelListRequest = new ChannelListRequest();
            channelListRequest.setGrid("");
            channelListRequest.setLangid(AppManager.getSelectedCategory().getLangid());
            sessionManager = new SessionManager(this);
            channelListRequest.setUserid(sessionManager.GetUser().getUserid());
            channelListRequest.setMobile(sessionManager.GetUser().getMobile());
            channelListRequest.setDevice_name(Util.GetDeviceName());
            channelListRequest.setDevice_type(Util.GetDeviceType());
            channelListRequest.setMac_address(Util.GetMacAddress());
            channelListRequest.setBcid("");

            LogUtil.Logs("Channellistrequest", channelListRequest.toString());
            // Answered under id 1016. Any exception while building the request is swallowed; then
            // no list request is sent and the grid stays empty.
            serverManager.GET_CHANNEL_LIST(channelListRequest, 1016);
        } catch (
                Exception ex)

        {
        }

        mTvRecyclerView.setFocusableInTouchMode(true);
        mTvRecyclerView.setSelected(true);
        // Focus starts on the grid so the remote's direction keys move through channels.
        mTvRecyclerView.requestFocus();

        PermissionUtils.checkAndRequestPermissions(this);
        Intent i = new Intent(this, ChatHeadService.class);
        startService(i);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText from typevalue replaces the whole text, so count is the new length and
                // equals 1 only when the first digit goes into an empty box. Typing 1 then 2 gives
                // counts 1 then 2, so only one countdown starts.
                if (count==1) {

                    startTimer();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        user=sessionManager.GetUser();
        AdsRequest request = new AdsRequest();
        request.setUserid(user.getUserid());
        request.setMobile(user.getMobile());
        request.setAdclient("fofi");
        request.setSrctype("image");
        request.setDisplayarea("chnllist");
        // Answered under id 1009, where only the first ad image is shown.
        serverManager.GET_ADS(request, 1009);

    }

    private void typevalue(String digit){
        // Reads the box afresh each time, so digits typed into the box directly and digits from
        // keys share the four-digit cap: "123" plus "4" becomes "1234", and a fifth digit is then
        // ignored.
        channelNumberInput=searchEditText.getText().toString();


        if(channelNumberInput==null){
            channelNumberInput="";
        }

        if(channelNumberInput.length()<4)
        {
            channelNumberInput=channelNumberInput+digit;
            searchEditText.setText(channelNumberInput);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_inter_txt:

                // Retry hides the panel and reruns init, which sends every request again.
                noInternetLayout.setVisibility(View.GONE);
                init();
                break;
            case R.id.exit_no_internet_txt:

                finish();
                break;
            default:
                break;
        }
    }



    /**
     * Offsets only left and top, so neighbouring items are one space apart and the first column
     * and first row get the same margin, while the right and bottom edges get none.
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

    /**
     * Previews the first entry of AppManager's channel list. After getGenereCategoriesList, that
     * is the first channel of the first genre that has channels, whichever item the grid has
     * selected.
     */
    private void showinitialPreview(){
        if (AppManager.getSelectedChannelist() != null && AppManager.getSelectedChannelist().size()>0){
            ChannelListResponse.BodyBean.ChannelsBean channel = AppManager.getSelectedChannelist().get(0);

            channelNumberTv.setText(channel.getChno());
            channelNameTv.setText(channel.getChtitle());
            requestServerForStream(channel);
        }
    }

    /**
     * Builds the stream request from the stored user and device details plus the channel's id and
     * number; the answer arrives in requestFinished under id 1014.
     */
    private void requestServerForStream(ChannelListResponse.BodyBean.ChannelsBean selectChannel) {
        ChannelStreamRequest streamRequest=new ChannelStreamRequest();
        // A new SessionManager is made on each call and replaces the field.
        sessionManager = new SessionManager(this);
        streamRequest.setUserid(sessionManager.GetUser().getUserid());
        streamRequest.setDevice_name(Util.GetDeviceName());
        streamRequest.setMac_address(Util.GetMacAddress());
        streamRequest.setDevice_type(Util.GetDeviceType());
        streamRequest.setMobile(sessionManager.GetUser().getMobile());
        streamRequest.setIp_address(sessionManager.GetUser().getIp_address());
        streamRequest.setChid(selectChannel.getChid());
        streamRequest.setChno(selectChannel .getChno());

        LogUtil.Logs("RequestServerStream", streamRequest.toString());
        serverManager.GET_CHANNEL_STREAM(streamRequest,1014);
    }

    @Override
    public void requestFailed(String message, int requestId) {
        playbackProgressView.setVisibility(View.GONE);

        // Only the no-internet failure shows the retry panel, with focus on the retry text so the
        // remote can press it; any other failure just hides the progress view.
        if( message.equals(Servermanager.NO_INTERNET)) {
            noInternetLayout.setVisibility(View.VISIBLE);
            noInternetTv.setFocusable(true);
            noInternetTv.requestFocus();
        }
    }

    @Override
    public void requestFinished(Object responseObject, int requestID) {
        playbackProgressView.setVisibility(View.GONE);

        if(requestID==1016){

            // An empty body (no active subscription) gives an empty list. Only the channels of the
            // first body entry are used.
            ChannelListResponse response=(ChannelListResponse)responseObject;
            LogUtil.Logs("response", response.toString());

            List<ChannelListResponse.BodyBean.ChannelsBean> channels = response.getBody().size() == 0 ? new ArrayList<>() : response.getBody().get(0).getChannels();
            // Stored first as received, then replaced inside getGenereCategoriesList by the
            // genre-ordered list.
            AppManager.setSelectedChannelist(channels);

            items = getGenereCategoriesList(channels);

            // The count is of channels received, which can be more than the channels shown when
            // some belong to a genre missing from the genre list.
            channelCountTv.setText("No of Channels : "+channels.size());

            channelListAdapter = new ModifiedChannelListAdapter(items, ChannelListActivity.this);
            // Four columns. With the span lookup below, items ["News", n1, n2, "Music", m1] lay
            // out as a full-width title, then n1 and n2 in one row, then a full-width title, then
            // m1.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);

            gridLayoutManager.setSpanSizeLookup(
                    new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // channel items take one column, labels take the full row
                            if (channelListAdapter.getItemViewType(position) == ModifiedChannelListAdapter.CONTENT_ITEM) {
                                return 1;
                            } else {
                                return 4;
                            }
                        }
                    });

            mTvRecyclerView.setLayoutManager(gridLayoutManager);

            mTvRecyclerView.setAdapter(channelListAdapter);

            // No items means the body was empty or no channel matched a known genre.
            if(channelListAdapter.getItemCount()==0){

                new ToastUtil(ChannelListActivity.this,Toast.LENGTH_LONG,2,"Please Subscribe channels, To Watch channels").show();
            }

            try
            {
                // When a channel was chosen earlier, each grid position whose channel id matches
                // it is selected in turn, so with duplicate ids the last match gets the final
                // call.
                if (AppManager.getSelectedChannel()!=null){

                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i) instanceof ChannelListResponse.BodyBean.ChannelsBean) {
                            ChannelListResponse.BodyBean.ChannelsBean bean = (ChannelListResponse.BodyBean.ChannelsBean) items.get(i);

                            if (bean.getChid().equals(AppManager.getSelectedChannel().getChid())){
                                mTvRecyclerView.setItemSelected(i);
                            }
                        }
                    }

                }else {
                    // With no earlier choice, position 1 is selected: the first channel after the
                    // leading genre title.
                    mTvRecyclerView.setItemSelected(1);

                }
            }catch (Exception ex){
                // Any exception during the search also falls back to position 1.
                mTvRecyclerView.setItemSelected(1);

            }


            showinitialPreview();


        }else if (requestID == 1001){
            ottscreenbgResponse response = (ottscreenbgResponse) responseObject;
            LogUtil.Logs(" ott  logobg", "requestFinished: "+response.toString());

            // An error code of 0 means success; only the first body entry's background is used.
            if (response.getStatus().getErr_code() == 0){

                String bgpath = response.getBody().get(0).getBgpath();
                Glide.with(this).load(bgpath).into(backgroundImageView);
            }
        }
        else if(requestID==1014){
                // pendingRedirect is set by requestByChannelNumber. Focus previews use the same
                // id, so the first 1014 answer after the flag is set is handled as the number
                // jump's answer, and the flag is cleared.
                if (pendingRedirect){
                    pendingRedirect = false;
                    ChannelStreamResponse streamResponse=(ChannelStreamResponse)responseObject;

                    if (streamResponse.getStatus().getErr_code()==0) {
                        AppManager.setChannelStreamResponse(streamResponse);
                        // Opens the player without finishing this list, unlike a grid click, and
                        // with the stream response rather than a selected channel stored in
                        // AppManager.
                        Intent intent = new Intent(this, Player_Test_Activity.class);
                        startActivity(intent);
                    } else {

                        // A refused number clears the box; that fires onTextChanged with count 0,
                        // so no new countdown starts.
                        searchEditText.setText("");
                        channelListAdapter.notifyDataSetChanged();
                        new ToastUtil(ChannelListActivity.this,Toast.LENGTH_LONG,2,streamResponse.getStatus().getErr_msg()).show();

                    }
                }else {

                    ChannelStreamResponse streamResponse = (ChannelStreamResponse) responseObject;

                    if (streamResponse.getStatus().getErr_code() == 0) {

                        AppManager.setChannelStreamResponse(streamResponse);
                        LogUtil.Logs("ChannelStreamurl", streamResponse.toString());

                        // The stream response is stored in AppManager first because
                        // setPreviewFragment reads the stream format and link from there.
                        setPreviewFragment();

                        previewContainer.setVisibility(View.VISIBLE);
                        subscriptionErrorLayout.setVisibility(View.GONE);
                    } else {

                        // A refused preview hides the player and shows the server's error message
                        // beside the logo loaded when the channel gained focus.
                        previewContainer.setVisibility(View.GONE);
                        subscriptionErrorLayout.setVisibility(View.VISIBLE);
                        subscriptionErrorTv.setText(streamResponse.getStatus().getErr_msg());
                        hidePreviewFragment();

                    }
                }
        }else if(requestID==1009){

            AdsResponse response = (AdsResponse) responseObject;
            if (response.getStatus().getErr_code() == 0) {
                LogUtil.Logs("Ads image", response.getBody().get(0).getAdpath());
                String imagepath = response.getBody().get(0).getAdpath();
                Loadads(imagepath);
            }

        }
        else if(requestID==1017){

            FeedbackResponse feedback=(FeedbackResponse)responseObject;

        }
    }

    /**
     * Chooses the preview by the first stream's format: "Youtube" embeds a YouTube player for its
     * link, and any other format shows a new PlayerFragment. Any exception, such as an empty body
     * or stream list, is swallowed and the preview is left unchanged.
     */
    private void setPreviewFragment(){

        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        try{

            String streamtype=AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getStreamformat();
            if(streamtype.equals("Youtube")){

                streamLink = AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getStreamlink();
                String tag = YouTubePlayerSupportFragment.class.getSimpleName();
                YouTubePlayerSupportFragment youTubePlayerSupportFragment =
                        (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentByTag(tag);

                // A new YouTube fragment is created on every call and replaces whatever the
                // container holds, under the same tag.
                youTubePlayerSupportFragment = YouTubePlayerSupportFragment.newInstance();
                fragmentTransaction.replace(R.id.contentContainer, youTubePlayerSupportFragment, tag);
                fragmentTransaction.commit();
                // The video loads only once initialization succeeds, using streamLink as it is at
                // that moment; on failure the fragment stays empty.
                youTubePlayerSupportFragment.initialize(API_KEY, new YouTubePlayer.OnInitializedListener() {

                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                        player.loadVideo(streamLink);
                        player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);

                    }

                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

                    }
                });
            }

            else{
            // The previous PlayerFragment is torn down and detached in the same transaction before
            // the new one replaces the container contents.
            if(playerFragment != null){
                playerFragment.onDestroy();
                fragmentTransaction.detach(playerFragment);
            }
            playerFragment = new PlayerFragment();
            fragmentTransaction.replace(R.id.contentContainer, playerFragment);
            fragmentTransaction.commit();
            }
        }
        catch (Exception ex){

        }
    }

    /**
     * Only a PlayerFragment is detached; a YouTube preview stays attached and is hidden only
     * because the container is set to GONE.
     */
    private void hidePreviewFragment(){
        try {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (playerFragment != null){
                playerFragment.onDestroy();
                fragmentTransaction.detach(playerFragment).commit();
            }
            previewContainer.setVisibility(View.GONE);
        }catch (Exception ex){}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the most recent countdown is held in timer, so only that one is cancelled.
        if (timer != null) timer.cancel();
    }

    @Override
    public void onBackPressed() {
        // Same path as the BACK key in onKeyDown.
        Intent mainActivityIntent = new Intent(ChannelListActivity.this, LandingScreenActivity.class);
        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainActivityIntent);
        finish();
    }

    private void Loadads(String imgstr) {
        try {

            // Only exceptions thrown while starting the Glide load reach the catch; they are
            // logged and the ad view keeps its previous image.
            Glide.with(ChannelListActivity.this).load(imgstr).into(adsImageView);
        } catch (Exception e) {


            LogUtil.Logs("Ads Error", e.getMessage());
        }
    }

    /**
     * Splits channels into a subscribed group and an unsubscribed group, each under its own title.
     * For example [u1, s1, s2] gives ["Subscribed Channels", s1, s2, "Unsubscribed Channels", u1].
     */
    private List<Object> getCategoriesChannelList(List<ChannelListResponse.BodyBean.ChannelsBean> channelList) {


        List<ChannelListResponse.BodyBean.ChannelsBean> allChannelList = new ArrayList<>();
        List<ChannelListResponse.BodyBean.ChannelsBean> subscribedChannelList = new ArrayList<>();
        List<ChannelListResponse.BodyBean.ChannelsBean> unsubscribedChannelList = new ArrayList<>();

        for (ChannelListResponse.BodyBean.ChannelsBean bean : channelList) {
            if (bean.getSubscribed().equals("true"))
                subscribedChannelList.add(bean);
            else
                unsubscribedChannelList.add(bean);
        }


        List<Object> subscriptionChannelList = new ArrayList<>();
        // A title is added only for a non-empty group, so a list with no unsubscribed channels has
        // a single title.
        if (subscribedChannelList.size() > 0) {
            subscriptionChannelList.add("Subscribed Channels");
            subscriptionChannelList.addAll(subscribedChannelList);

        }
        if (unsubscribedChannelList.size() > 0) {
            subscriptionChannelList.add("Unsubscribed Channels");
            subscriptionChannelList.addAll(unsubscribedChannelList);

        }

        allChannelList.addAll(subscribedChannelList);
        allChannelList.addAll(unsubscribedChannelList);
        // AppManager gets the same channels without titles, subscribed first, so their order
        // matches the grid.
        AppManager.setSelectedChannelist(allChannelList);

        return subscriptionChannelList;
    }

    /**
     * Groups channels by genre id, then walks AppManager's genre list in order, adding each
     * genre's title and then its channels. Genres with no channels get no title, and channels
     * whose genre id is not in that list are left out of the result and of AppManager's list.
     * Example: a1(G2), b1(G1), a2(G2) with genres [G1, G2] gives [G1 title, b1, G2 title, a1, a2].
     */
    private List<Object> getGenereCategoriesList(List<ChannelListResponse.BodyBean.ChannelsBean> channelList) {

        LogUtil.Logs(TAG, "getGenereCategoriesList: "+channelList.toString());

        HashMap<String,List<ChannelListResponse.BodyBean.ChannelsBean>> channels = new HashMap<>();
        for (ChannelListResponse.BodyBean.ChannelsBean bean : channelList){
            // Channels keep their received order within each genre.
            if (!channels.containsKey(bean.getGrid())){
                LogUtil.Logs(TAG, "getGenereCategoriesList: "+bean.getGrid());
                channels.put(bean.getGrid(),new ArrayList<>());
            }
            List<ChannelListResponse.BodyBean.ChannelsBean> newList= channels.get(bean.getGrid());
            newList.add(bean);
            channels.put(bean.getGrid(),newList);
        }

        LogUtil.Logs(TAG, "getGenereCategoriesList::: "+channels.toString());
        List<ChannelListResponse.BodyBean.ChannelsBean> allChannelList = new ArrayList<>();
        List<Object> titledChannelList = new ArrayList<>();
        LogUtil.Logs(TAG, "getGenereCategoriesList:=> "+channels.entrySet().toString());

        LogUtil.Logs(TAG, "getGenereCategoriesList: categories"+AppManager.getGetAllGenerResponse());
       // The output follows the order of the genre response, not the HashMap, so the grid order
       // does not depend on hashing.
       for (ChannelGenereResponse.BodyBean.CategoriesBean bean : AppManager.getGetAllGenerResponse()){
           String grid = bean.getGrid();
           if (channels.containsKey(grid) && channels.get(grid) != null){
               allChannelList.addAll(channels.get(grid));
               titledChannelList.add(bean.getGrtitle());
               titledChannelList.addAll(channels.get(grid));
           }
       }

        LogUtil.Logs(TAG, "getGenereCategoriesList=..: "+titledChannelList.toString());

        // This flat list is in grid order without titles, and it is what showinitialPreview reads.
        AppManager.setSelectedChannelist(allChannelList);

        return titledChannelList;
    }

    /**
     * Set when a typed channel number is sent, and cleared when the next id 1014 answer is
     * handled.
     */
    boolean pendingRedirect = false;
    CountDownTimer timer;
    public void startTimer() {
        // A countdown starts only when the box holds exactly one character, that is, on the first
        // digit; later digits are added while it runs.
        if (searchEditText.getText().length()==1) {
            // Runs for 3000 ms in 1000 ms ticks. The label shows whole seconds left, rounded down
            // by integer division, so 2500 ms shows 2.
            timer = new CountDownTimer(3000, 1000) {

                @Override
                public void onTick(long millis) {
                    redirectingCountTv.setVisibility(View.VISIBLE);
                    redirectingCountTv.setText("Redirecting In " + (millis / 1000));
                }

                @Override
                public void onFinish() {
                    // While the box has focus its current text is taken; otherwise the value last
                    // read and extended by typevalue is sent.
                    if(searchEditText.isFocused()) {
                        channelNumberInput=searchEditText.getText().toString();
                    }
                    redirectingCountTv.setVisibility(View.GONE);
                    LogUtil.Logs("Timer", "D");
                    requestByChannelNumber(channelNumberInput);
                }
            };

            timer.start();
        }



    }

    /**
     * Asks for the stream by channel number alone, with an empty channel id. A null number, or the
     * literal text "null", sends nothing and leaves pendingRedirect unset.
     */
    private void requestByChannelNumber(String number) {
        if (number == null || number.equals("null")) return;
        pendingRedirect = true;

        ChannelStreamRequest streamRequest=new ChannelStreamRequest();
        sessionManager = new SessionManager(this);
        streamRequest.setUserid(sessionManager.GetUser().getUserid());
        streamRequest.setDevice_name(Util.GetDeviceName());
        streamRequest.setMac_address(Util.GetMacAddress());
        streamRequest.setDevice_type(Util.GetDeviceType());
        streamRequest.setMobile(sessionManager.GetUser().getMobile());
        streamRequest.setIp_address(sessionManager.GetUser().getIp_address());
        streamRequest.setChid("");
        streamRequest.setChno(number);
        LogUtil.Logs("Request ok", streamRequest.toString());
        // Uses the same id 1014 as focus previews. pendingRedirect is set above, before the
        // request is sent, so requestFinished opens the player for this answer.
        serverManager.GET_CHANNEL_STREAM(streamRequest,1014);
    }

}

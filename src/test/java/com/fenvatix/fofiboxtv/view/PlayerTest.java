/*
 * Exercises the live TV player end to end under Robolectric. Each test stores a login, launches
 * the simulated box, drives keys, timers and server replies, then checks fragment fields, view
 * visibility, toasts and the records the local server keeps. Most tests reach the player through
 * play(), which launches from the home screen and waits for the fragment. Many then edit the
 * cached stream reply through stream() and call replay(), so the reopened player uses the edited
 * link, headers or EPG. Tests that switch the backend off or register a decoder rely on tearDown
 * to restore the backend and clear ExoPlayer's decoder cache.
 */
package com.fenvatix.fofiboxtv.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatix.fofiboxtv.AppManager;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.AppLockRequest;
import com.fenvatix.fofiboxtv.data.remote.ChannelListResponse;
import com.fenvatix.fofiboxtv.data.remote.ChannelStreamResponse;
import com.fenvatix.fofiboxtv.data.remote.Servermanager;
import com.fenvatix.fofiboxtv.model.User;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import backend.OperatorServer;
import host.TvHost;

/** The live TV player: started from the home screen, playing the stand-in's streams, overlay, keys, menu, ads and error panels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class PlayerTest {
    /**
     * Created in launch or in the test itself, so it is null until one of them runs.
     */
    private TvHost host;

    @Before
    public void setUp() {
        // Start then reset before each test, so every test begins from the same backend data.
        OperatorServer.start();
        OperatorServer.reset();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails after switching the backend off; the switch is static and
        // would otherwise carry into later tests.
        TvHost.backend(true);
        // Drops ExoPlayer's cached decoder lookups so a codec registered by one test does not stay
        // cached for the next.
        MediaCodecUtil.clearDecoderInfoCache();
    }

    /** A stored login, then the launch: the home screen opens the player on the first language (imfrm "land"). */
    private Player_Test_Activity launch(String userid, String mobile) {
        User user = new User();
        user.setUserid(userid);
        user.setMobile(mobile);
        new SessionManager(RuntimeEnvironment.getApplication()).SiginRequest(user);
        // The box is created only after the session is stored, so the launch finds a signed-in
        // user.
        host = new TvHost(TvHost.BOX_MAC);
        host.launch();
        // Three seconds of box time pass first, then the polling below allows up to twelve more
        // before failing.
        host.waitMs(3000);
        until(() -> host.foreground() instanceof Player_Test_Activity);
        return (Player_Test_Activity) host.foreground();
    }

    private Player_Test_Activity play() {
        Player_Test_Activity a = launch("100001", "9000000001");
        // The player activity can be in front before its fragment is attached, so this waits for
        // the fragment in the content container.
        until(() -> fragment(a) != null);
        return a;
    }

    /** The player opened as after tuning by number on the home screen: no extras, on the stream already fetched. */
    private Player_Test_Activity replay() {
        Player_Test_Activity a = (Player_Test_Activity) host.start("Player_Test_Activity");
        until(() -> fragment(a) != null);
        return a;
    }

    private void until(BooleanSupplier done) {
        // Polls up to 60 times at 200 ms, twelve seconds of box time, then asserts, naming the
        // front activity and all visible texts when the condition never held.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) host.waitMs(200);
        assertTrue(host.foreground() + " " + host.texts(), done.getAsBoolean());
    }

    private static PlayerFragment fragment(Activity a) {
        // Returns null until the activity has attached a fragment to its content container; the
        // cast requires that fragment to be a PlayerFragment.
        return (PlayerFragment) ((Player_Test_Activity) a).getSupportFragmentManager().findFragmentById(R.id.contentContainer);
    }

    private static ChannelStreamResponse.BodyBean.StreamBean stream() {
        // The first stream of the first body of the cached stream reply; tests change fields on
        // this object and then call replay() so the player reads the new values.
        return AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0);
    }

    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static List<String> chnos(List<ChannelListResponse.BodyBean.ChannelsBean> channels) {
        // Channel numbers in list order, so a list can be compared with an expected order such as
        // 101 then 104.
        List<String> out = new ArrayList<>();
        for (ChannelListResponse.BodyBean.ChannelsBean c : channels) out.add(c.getChno());
        return out;
    }

    /** An H.264 decoder for the box, which Robolectric lacks: the stand-in's clips are 160x90 H.264. */
    private static void decoder() {
        MediaFormat avc = new MediaFormat();
        avc.setString(MediaFormat.KEY_MIME, "video/avc");
        MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
        level.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        level.level = MediaCodecInfo.CodecProfileLevel.AVCLevel52;
        // Adds a codec named box.avc that advertises AVC High profile at level 5.2 with flexible
        // YUV 4:2:0 output, so ExoPlayer's decoder selection can find a decoder for H.264 video.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("box.avc").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(avc).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[] {level})
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
        // The two 100000 values are the input and output buffer sizes; the codec function copies
        // each input buffer to the output unchanged.
        ShadowMediaCodec.addDecoder("box.avc", new ShadowMediaCodec.CodecConfig(100000, 100000, (in, out) -> out.put(in)));
        // Clears the cache so a lookup made before this codec existed does not hide it.
        MediaCodecUtil.clearDecoderInfoCache();
    }

    /** The surface the player's view would give it on the box. */
    private static SimpleExoPlayer surface(Activity a) {
        // Requires the view's player to be a SimpleExoPlayer that is already set; the
        // texture-backed surface gives video output a target, as the player view would.
        SimpleExoPlayer p = (SimpleExoPlayer) ((PlayerView) a.findViewById(R.id.video_view)).getPlayer();
        p.setVideoSurface(new Surface(new SurfaceTexture(0)));
        return p;
    }

    @Test
    public void homeOpensThePlayerOnTheFirstChannelOfTheLanguageAndLeavesThePlatformsCertificateChecks() {
        // The process-wide TLS socket factory and hostname verifier are captured before launch and
        // compared by identity afterwards, so the test fails if the app replaced either default.
        SSLSocketFactory certificates = HttpsURLConnection.getDefaultSSLSocketFactory();
        HostnameVerifier hosts = HttpsURLConnection.getDefaultHostnameVerifier();
        Player_Test_Activity a = play();
        assertEquals("Hindi", AppManager.getSelectedCategory().getLangtitle());
        // The selected channel list holds the first language's channels, 101 then 104, and the
        // fragment plays 101's HLS link from the server.
        assertEquals(Arrays.asList("101", "104"), chnos(AppManager.getSelectedChannelist()));
        assertEquals(OperatorServer.BASE + "/live/101/index.m3u8", fragment(a).streamLink);
        assertSame(certificates, HttpsURLConnection.getDefaultSSLSocketFactory());
        assertSame(hosts, HttpsURLConnection.getDefaultHostnameVerifier());
    }

    @Test
    public void tunedByNumberOnHomeThePlayerPlaysThatStreamAndLoadsTheFirstLanguage() {
        host = new TvHost(TvHost.BOX_MAC);
        host.launch();
        host.waitMs(3000);
        // Waits for the language list, then types 1, 0, 3 on the home screen instead of opening a
        // language.
        until(() -> host.texts().contains("Telugu"));
        host.key("1");
        host.key("0");
        host.key("3");
        host.waitMs(3000);
        until(() -> host.foreground() instanceof Player_Test_Activity && fragment(host.foreground()) != null);
        // Opened by number, the player intent has no imfrm extra, unlike a launch from the
        // language list.
        assertNull(host.foreground().getIntent().getStringExtra("imfrm"));
        assertEquals("Telugu Vinodam", shown(host.foreground(), R.id.channel_name));
        // The channel list is still the first language's though 103 is not in it, while the stream
        // played is 103's.
        assertEquals(Arrays.asList("101", "104"), chnos(AppManager.getSelectedChannelist()));
        assertEquals(OperatorServer.BASE + "/live/103/index.m3u8", fragment(host.foreground()).streamLink);
    }

    @Test
    public void hlsStreamBuffersWithSpinnerThenReportsQualityAndStats() {
        decoder();
        Player_Test_Activity a = play();
        surface(a);
        // The quality line appears once the decoder reports the 160x90 format, 90 being the
        // height; the spinner must be gone by then.
        until(() -> host.texts().contains("Video Quality : 90p"));
        assertEquals(View.GONE, visibility(a, R.id.progress_circular));
        assertTrue(host.texts().containsAll(Arrays.asList("Video Resolution: 160 x 90", "Dropped Frames: 0")));
    }

    @Test
    public void hlsRequestsCarryTheAuthHeaderOfTheReply() {
        play();
        // Sets the auth header name and value on the cached stream, then reopens the player.
        stream().setAuthkey("X-Fofi-Auth");
        stream().setAuthval("k101");
        replay();
        // Header values are recorded as lists, hence the one-element list; the key is spelled as
        // the server records it, not as it was set on the stream.
        until(() -> OperatorServer.records("streams").stream()
                .anyMatch(r -> Collections.singletonList("k101").equals(((Map<?, ?>) r.get("headers")).get("X-fofi-auth"))));
    }

    @Test
    public void mp4LinkPlaysProgressively() {
        decoder();
        play();
        // A link ending in .mp4 is loaded as a progressive file; the quality line shows its video
        // format was read.
        stream().setStreamlink(OperatorServer.BASE + "/media/fofiMovie01.mp4");
        surface(replay());
        until(() -> host.texts().contains("Video Quality : 90p"));
    }

    @Test
    public void missingStreamShowsTheErrorPanelAtOnce() {
        play();
        // A live path the server does not have fails at once: the error panel shows with the retry
        // counter still 0.
        stream().setStreamlink(OperatorServer.BASE + "/live/999/index.m3u8");
        PlayerFragment f = fragment(replay());
        until(() -> f.getView().findViewById(R.id.error_stream_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, f.mRetryCount);
    }

    @Test
    public void unreadableStreamIsRetriedFiveTimesThenShowsTheErrorPanel() {
        play();
        stream().setStreamlink(OperatorServer.BASE + "/page/news"); // neither m3u8 nor mp4: read as DASH, which a page is not
        PlayerFragment f = fragment(replay());
        until(() -> f.getView().findViewById(R.id.error_stream_layout).getVisibility() == View.VISIBLE);
        // Unlike the missing stream, this failure is retried, so the counter ends at 6 rather than
        // 0.
        assertEquals(6, f.mRetryCount);
    }

    @Test
    public void newChannelShowsItsInfoAndEpgForThreeSeconds() {
        Player_Test_Activity a = play();
        // The info overlay lasts about three seconds, so it is still up at 1.2 s and hidden by 3.2
        // s.
        host.waitMs(1200);
        ChannelStreamResponse.BodyBean.StreamBean s = stream();
        List<ChannelStreamResponse.BodyBean.StreamBean.EpgBean> epg = s.getEpg();
        // EPG start and end are epoch seconds, turned into milliseconds and shown as 12-hour times
        // in India's time zone, so the expected strings are built the same way.
        SimpleDateFormat hhmm = new SimpleDateFormat("hh:mm a");
        hhmm.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        // The first EPG entry is checked for title, description, start and end; the second for
        // title and start; the third for title and end.
        assertTrue(host.texts().containsAll(Arrays.asList("101", "Fofi News", s.getViewcount(), "User ID: 100001", s.getExpirydate(),
                epg.get(0).getTitle(), epg.get(0).getDescription(), hhmm.format(new Date(epg.get(0).getStart() * 1000L)),
                hhmm.format(new Date(epg.get(0).getEnd() * 1000L)), epg.get(1).getTitle(), hhmm.format(new Date(epg.get(1).getStart() * 1000L)),
                epg.get(2).getTitle(), hhmm.format(new Date(epg.get(2).getEnd() * 1000L)))));
        // Time left in the current programme is shown as minutes only or as hours and minutes, the
        // latter with two spaces between them.
        assertTrue(shown(a, R.id.left_duration).matches("\\d+ min left|\\d+hr  \\d+min left"));
        assertEquals(View.VISIBLE, visibility(a, R.id.channel_desc_include));
        host.waitMs(2000);
        assertEquals(View.GONE, visibility(a, R.id.channel_desc_include));
    }

    @Test
    public void overlayShowsWithASingleEpgEntry() {
        play();
        // Keeps only the first entry, copied into a new list so the reply does not hold a subList
        // view of its old list.
        stream().setEpg(new ArrayList<>(stream().getEpg().subList(0, 1)));
        Player_Test_Activity a = replay();
        // DPAD_UP opens the overlay by key rather than through a channel change.
        host.key("DPAD_UP");
        assertEquals(View.VISIBLE, visibility(a, R.id.channel_desc_include));
        assertEquals(stream().getEpg().get(0).getTitle(), shown(a, R.id.epg_comingsoon));
        // With one entry, both later EPG slots show the placeholder text.
        assertEquals("EPG Information Currently Unavailable", shown(a, R.id.epg_comingsoonone));
        assertEquals("EPG Information Currently Unavailable", shown(a, R.id.epg_comingsoontwo));
        host.waitMs(3200);
        assertEquals(View.GONE, visibility(a, R.id.channel_desc_include));
    }

    @Test
    public void channelKeysStepThroughTheLanguageAndWrap() {
        Player_Test_Activity a = play();
        // With two channels, right and next step forward and wrap from 104 to 101, and page down
        // from 101 lands on 104, the same either way.
        host.key("DPAD_RIGHT");
        assertEquals("104", shown(a, R.id.channel_number));
        host.key("MEDIA_NEXT");
        assertEquals("101", shown(a, R.id.channel_number));
        host.key("PAGE_DOWN");
        assertEquals("104", shown(a, R.id.channel_number));
    }

    @Test
    public void channelKeysStepAgainAfterTheMenuBrowsedALanguageWithoutThePlayingChannel() {
        Player_Test_Activity a = play();
        // The sequence browses another language in the menu and closes it twice, with channel
        // steps in between; only the final channel number is checked.
        host.keys("MENU", "DPAD_RIGHT", "BACK", "DPAD_RIGHT", "MENU", "DPAD_LEFT", "BACK", "DPAD_RIGHT");
        assertEquals("104", shown(a, R.id.channel_number));
    }

    @Test
    public void aStreamErrorWithoutAStreamToastsAndKeepsTheChannel() {
        Player_Test_Activity a = play();
        // Feeds the activity an error reply directly under 1014, the request code of the stream
        // request; the message is toasted and channel 101 stays on.
        a.requestFinished(new Gson().fromJson("{\"status\":{\"err_code\":1,\"err_msg\":\"Channel unavailable\"},\"body\":[]}",
                ChannelStreamResponse.class), 1014);
        assertEquals("Channel unavailable", host.lastToast());
        assertEquals("101", shown(a, R.id.channel_number));
    }

    @Test
    public void leavingThePlayerStopsItsEpgClockAndTheNumberBeingTyped() {
        Player_Test_Activity a = play();
        // 104 is typed and BACK pressed before the three-second tuning delay runs out.
        host.keys("1", "0", "4", "BACK");
        TextView start = a.findViewById(R.id.start_time);
        // Blanking the start time and waiting past that delay checks that the EPG clock no longer
        // rewrites it and that the pending number never tuned.
        start.setText("");
        host.waitMs(3200);
        assertEquals("", start.getText().toString());
        assertEquals("101", AppManager.getSelectedChannel().getChno());
    }

    @Test
    public void digitsTuneThreeSecondsAfterTheFirstAndDelGoesBack() {
        Player_Test_Activity a = play();
        host.key("1");
        host.key("0");
        host.key("5");
        // The typed digits show in the search box at once; tuning waits three seconds from the
        // first digit.
        assertEquals("105", shown(a, R.id.channelno_search_tv));
        host.waitMs(1500);
        // At 1.5 s the old channel is still on; by 3.3 s channel 105 is tuned, and DEL then
        // returns to the previous channel 101.
        assertEquals("101", shown(a, R.id.channel_number));
        host.waitMs(1800);
        assertEquals("105", shown(a, R.id.channel_number));
        host.key("DEL");
        assertEquals("101", shown(a, R.id.channel_number));
    }

    @Test
    public void menuGroupsTheLanguageByGenrePlaysAChildAndSwitchesLanguage() {
        Player_Test_Activity a = play();
        host.key("MENU");
        // The menu groups the language's channels by genre, with a count on each group.
        assertTrue(host.texts().containsAll(Arrays.asList("Hindi", "News (1)", "101", "Fofi News", "Entertainment (1)")));
        host.key("DPAD_DOWN");
        host.key("DPAD_DOWN");
        host.key("DPAD_CENTER");
        host.key("DPAD_DOWN");
        host.key("DPAD_CENTER");
        // This key path through the genre groups picks channel 104.
        assertEquals("104", shown(a, R.id.channel_number));
        // Right and left in the menu switch the language shown, and the genre groups follow it.
        host.key("DPAD_RIGHT");
        assertEquals("Telugu", shown(a, R.id.selected_category));
        assertTrue(host.texts().contains("Entertainment (1)") && !host.texts().contains("News (1)"));
        host.key("DPAD_LEFT");
        assertTrue(host.texts().containsAll(Arrays.asList("Hindi", "News (1)")));
    }

    @Test
    public void backClosesTheMenuThenThePanelThenGoesHome() {
        Player_Test_Activity a = play();
        host.key("MENU");
        host.key("BACK");
        // BACK hides the submenu as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, visibility(a, R.id.channel_submenu_include));
        long now = SystemClock.uptimeMillis();
        // A center press built with repeat count 1 and FLAG_LONG_PRESS, as a held key gives, opens
        // the panel checked next.
        a.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 1, 0, -1, 0, KeyEvent.FLAG_LONG_PRESS));
        assertEquals(View.VISIBLE, visibility(a, R.id.more_progress));
        // Each BACK closes one layer: the panel first while the player stays in front, then the
        // player itself, returning to the home screen.
        host.key("BACK");
        assertEquals(View.GONE, visibility(a, R.id.more_progress));
        assertSame(a, host.foreground());
        host.key("BACK");
        assertTrue(a.isDestroyed());
        assertEquals(LandingScreenActivity.class, host.foreground().getClass());
    }

    @Test
    public void f2OpensSettingsFromThePlayer() {
        play();
        host.key("F2");
        // F2 opens settings with fromclass=player, the same extra the no-subscription panel sends.
        assertEquals(SettingsActivity.class, host.foreground().getClass());
        assertEquals("player", host.foreground().getIntent().getStringExtra("fromclass"));
    }

    @Test
    public void streamAdsShowAfterTheOverlayForTheirDurationAndAnOldTimerLeavesTheNextAlone() {
        Player_Test_Activity a = play();
        // No ad shows while the opening overlay is up; both ad views appear after it ends.
        assertEquals(View.GONE, visibility(a, R.id.ads_bottom));
        host.waitMs(3200);
        assertEquals(View.VISIBLE, visibility(a, R.id.ads_up_side));
        assertEquals(View.VISIBLE, visibility(a, R.id.ads_bottom));
        // After a channel change the top ad is gone by 3.2 s, yet the bottom ad is still up 5.2 s
        // after the change and gone by 8.2 s, so a timer from the first channel never hides the
        // next channel's ad early.
        host.key("DPAD_RIGHT");
        host.waitMs(3200);
        assertEquals(View.GONE, visibility(a, R.id.ads_up_side));
        assertEquals(View.VISIBLE, visibility(a, R.id.ads_bottom));
        host.waitMs(2000);
        assertEquals(View.VISIBLE, visibility(a, R.id.ads_bottom));
        host.waitMs(3000);
        assertEquals(View.GONE, visibility(a, R.id.ads_bottom));
    }

    @Test
    public void unsubscribedChannelShowsItsLogoPanel() {
        Player_Test_Activity a = play();
        host.key("1");
        host.key("0");
        host.key("2");
        // The 3.2 s wait covers the three-second tuning delay; channel 102 is outside this user's
        // package, so the panel and toast appear and the logo loads later.
        host.waitMs(3200);
        assertEquals(View.VISIBLE, visibility(a, R.id.channel_unscribed));
        assertEquals("Fofi Sports HD is not in your subscription. Subscribe to watch it.", host.lastToast());
        until(() -> ((ImageView) a.findViewById(R.id.channel_unscribed_iv)).getDrawable() != null);
    }

    @Test
    public void withoutSubscriptionThePanelsButtonOpensSettings() {
        // This user is unsubscribed, so the player shows the no-subscription panel; center on it
        // finishes the player and opens settings.
        Player_Test_Activity a = launch("100003", "9000000004");
        until(() -> visibility(a, R.id.no_subscription_rl) == View.VISIBLE);
        assertEquals("UnSubscribed", shown(a, R.id.subscription_tv));
        host.key("DPAD_CENTER");
        assertTrue(a.isDestroyed());
        assertEquals(SettingsActivity.class, host.foreground().getClass());
        assertEquals("player", host.foreground().getIntent().getStringExtra("fromclass"));
    }

    @Test
    public void newerAppVersionShowsTheUpdateDialogOnThePlayerAndTheClosedHomeScreensRepliesDontCrash() {
        // The server reports version 3.4, so the update dialog appears on the player and the
        // download link is stored in the session.
        OperatorServer.set("app", "appversion", "\"3.4\"");
        Player_Test_Activity a = play();
        until(() -> a.getSupportFragmentManager().findFragmentByTag("fragment_alert") != null);
        assertTrue(host.texts().containsAll(Arrays.asList("App Update", "Version 3.3 brings a faster channel guide.")));
        assertEquals(OperatorServer.BASE + "/page/app-download", new SessionManager(a).getAppUrl());

        // The home screen's replies landing after the player closed it: its dialogs can't show, and don't crash the app;
        // a lock still opens the lock screen.
        LandingScreenActivity home = Robolectric.buildActivity(LandingScreenActivity.class).setup().pause().stop().destroy().get();
        new Servermanager(home).appVersion(1008);
        host.settle();
        TvHost.backend(false);
        new Servermanager(home).appVersion(1008);
        host.settle();
        assertSame(a, host.foreground());
        TvHost.backend(true);
        AppLockRequest lock = new AppLockRequest();
        lock.setUserid("100004");
        // A lock reply for another user still opens the lock screen, even through the destroyed
        // activity.
        new Servermanager(home).appLock(lock, 1010);
        until(() -> host.foreground() instanceof DeviceLockActivity);
    }

    @Test
    public void offlineShowsThePanelWhoseRetryReloads() {
        play();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the network can be restored after the offline start.
        NetworkInfo ethernet = cm.getActiveNetworkInfo();
        // No active network and the backend off before the start, so the no-internet panel shows
        // at once.
        shadowOf(cm).setActiveNetworkInfo(null);
        TvHost.backend(false);
        Activity a = host.start("Player_Test_Activity");
        assertEquals(View.VISIBLE, visibility(a, R.id.no_internet_rl));
        TvHost.backend(true);
        shadowOf(cm).setActiveNetworkInfo(ethernet);
        // With both restored, center presses the panel's retry and the panel hides; the exit text
        // then finishes the activity.
        host.key("DPAD_CENTER");
        assertEquals(View.GONE, visibility(a, R.id.no_internet_rl));
        a.findViewById(R.id.exit_no_internet_txt).performClick();
        host.settle();
        assertTrue(a.isDestroyed());
    }

    @Test
    public void unreachableBackendShowsServerDown() {
        play();
        // With only the backend off, a fresh start shows the server-down texts.
        TvHost.backend(false);
        host.start("Player_Test_Activity");
        assertTrue(host.texts().containsAll(Arrays.asList("Server Down", "Server down please wait for some time")));
    }
}

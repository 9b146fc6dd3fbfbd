/*
 * Runs the home screen on a simulated TV box against the OperatorServer backend over HTTP. Each
 * test stores a login for a customer and box MAC, starts the screen through TvHost and drives it
 * with keys, focus moves, clicks or simulated time. It then checks what the screen shows, what it
 * stores in SessionManager and AppManager, which activities it starts and what it reports back to
 * the backend. Replies that land after the screen is up, such as the logo or the lock check, are
 * awaited with until. setUp and tearDown share one reset so AppManager state and backend
 * reachability do not leak between tests.
 */
package com.fenvatix.fofiboxtv.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.fenvatix.fofiboxtv.AppManager;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.model.User;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import backend.OperatorServer;
import host.TvHost;

/** The home screen's jobs through the real screen, Servermanager, HTTP and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class LandingScreenTest {
    /**
     * The application shared by the session store, intents and system services in every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private TvHost host;

    /** The tab and language last chosen live in AppManager for the whole process: each test starts, and leaves, with none. */
    @Before
    public void setUp() {
        OperatorServer.start();
        OperatorServer.reset();
        // tearDown is also run first, which clears AppManager state that other test classes in the
        // same process may have left.
        tearDown();
    }

    @After
    public void tearDown() {
        // Makes the backend reachable again after the tests that switch it off.
        TvHost.backend(true);
        // Channels tab and no chosen language: the state the screen starts from.
        AppManager.setMenuSelected("channels");
        AppManager.setSelectedCategory(null);
    }

    /** The box, with its customer signed in as the app stores a login. */
    private void signIn(String userid, String mobile, String mac) {
        User user = new User();
        user.setUserid(userid);
        user.setMobile(mobile);
        new SessionManager(app).SiginRequest(user);
        // The MAC identifies the box; the locked-box test differs from the others only by customer
        // and MAC.
        host = new TvHost(mac);
    }

    private Activity open(String userid, String mobile, String mac) {
        signIn(userid, mobile, mac);
        return host.start("LandingScreenActivity");
    }

    private Activity open() {
        return open("100001", "9000000001", TvHost.BOX_MAC);
    }

    /** An arrow key nothing consumed: the box moves focus to the nearest view that way. */
    private void arrow(int direction) {
        // Moves focus as the framework would for an arrow key nobody consumed: focusSearch finds
        // the neighbour of the focused view, and requestFocus passes the direction so that view
        // can pick where focus enters.
        View f = host.foreground().getWindow().getDecorView().findFocus();
        f.focusSearch(direction).requestFocus(direction);
        host.settle();
    }

    /** Lets the box run until the condition holds: the app lock is sent only after the address lookup. */
    private void until(BooleanSupplier done) {
        // At most 20 polls of 100 ms, so up to 2000 ms of box time, stopping as soon as the
        // condition is true; if it never holds, the caller's asserts fail.
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) host.waitMs(100);
    }

    private String focusedText() {
        // Label of the tile that has focus; it only works while focus is on a tile.
        return ((TextView) host.foreground().getWindow().getDecorView().findFocus().findViewById(R.id.tv_item_tip)).getText().toString();
    }

    private Intent last() {
        // started lists intents in launch order, so the last entry is the newest; it needs at
        // least one launch.
        return host.started.get(host.started.size() - 1);
    }

    private static String className(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void openShowsLogoSliderDemoMessageAndStoresGenresProfileAndLinks() {
        final Activity home = open("100002", "9000000002", "00:1a:2b:3c:4d:02");
        final SessionManager session = new SessionManager(app);
        // Demo text and logo come from separate replies, so the test waits for both before
        // checking.
        until(() -> ((TextView) home.findViewById(R.id.demo_condition_tv)).length() > 0 && session.getGetLogo() != null);

        assertEquals("http://127.0.0.1:18080/img/logo-operator.png", session.getGetLogo());
        assertEquals(View.VISIBLE, home.findViewById(R.id.imageSlider).getVisibility());
        // With the default ads the image slider, not the video view, is in use.
        assertEquals(View.GONE, home.findViewById(R.id.video_control).getVisibility());
        assertTrue(host.texts().contains("\u25CF \u25CB"));
        assertEquals("Demo account: 5 days of free viewing left", ((TextView) home.findViewById(R.id.demo_condition_tv)).getText().toString());
        assertEquals("http://127.0.0.1:18080/page/website", session.getWebUrl());
        // Genres are stored in reply order; index 2 is the third genre.
        assertEquals("Sports", AppManager.getGetAllGenerResponse().get(2).getGrtitle());
        // The customer profile from the reply is stored with the login in SessionManager.
        assertEquals("Priya", session.GetUser().getFname());
        assertEquals("Sharma", session.GetUser().getLname());
    }

    @Test
    public void mp4AdLoopsInTheVideoView() {
        // One mp4 link in the homepage ads switches the screen from the slider to the video view.
        OperatorServer.set("ads", "homepage", "['http://127.0.0.1:18080/media/fofiMovie01.mp4']");
        Activity home = open();
        VideoView video = home.findViewById(R.id.main_ad_video_view);

        assertEquals(View.GONE, home.findViewById(R.id.imageSlider).getVisibility());
        assertEquals("http://127.0.0.1:18080/media/fofiMovie01.mp4", shadowOf(video).getVideoURIString());
        // Pausing first means the START state afterwards can only come from the completion handler
        // restarting the same URI, which is the loop.
        video.pause();
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals("http://127.0.0.1:18080/media/fofiMovie01.mp4", shadowOf(video).getVideoURIString());
    }

    @Test
    public void homeWithoutAdsStillShowsTheLanguages() {
        // An empty ad list must not stop the language row from loading.
        OperatorServer.set("ads", "homepage", "[]");
        open();
        assertTrue(host.texts().containsAll(Arrays.asList("Hindi", "Telugu", "English")));
    }

    @Test
    public void newerVersionShowsUpdateDialogWhoseOkLaunchesTvStoreAndCancelFinishes() {
        // The backend offers a newer version than the app's, so the update dialog opens with the
        // notes from the reply.
        OperatorServer.set("app", "appversion", "'3.4'");
        Activity home = open();
        assertTrue(host.texts().containsAll(Arrays.asList("App Update", "Version 3.3 brings a faster channel guide.")));

        Dialog dialog = ShadowDialog.getLatestDialog();
        // OK hands off to the TV store's start activity, passing the app's name.
        dialog.findViewById(R.id.okay_et).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tvbox.yoostore.AppStart", className(store));
        assertEquals("fofi", store.getStringExtra("appName"));

        // Cancel closes the home screen instead of continuing without the update.
        dialog.findViewById(R.id.cancel_et).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void lockedBoxOpensLockScreenThatBackDoesNotLeave() {
        open("100004", "9000000005", "00:1a:2b:3c:4d:04");
        // The lock screen opens only after the address lookup, so the test polls for it.
        until(() -> host.foreground() instanceof DeviceLockActivity);
        assertEquals(DeviceLockActivity.class, host.foreground().getClass());
        assertTrue(host.texts().contains("This box is locked by your operator. Please call 1800-000-0000."));
        // BACK leaves the lock screen in front.
        assertEquals(DeviceLockActivity.class, host.key("BACK").getClass());
    }

    @Test
    public void languageRowOkOpensPlayerForThatLanguageOnlyAndComingBackSelectsIt() {
        open();
        assertTrue(host.texts().containsAll(Arrays.asList("Hindi", "Telugu", "English")));
        // One step right from the first language tile lands on Telugu.
        arrow(View.FOCUS_RIGHT);
        assertEquals("Telugu", focusedText());

        assertEquals(Player_Test_Activity.class, host.key("DPAD_CENTER").getClass());
        // The player learns it came from home through imfrm, and AppManager carries the chosen
        // language.
        assertEquals("land", last().getStringExtra("imfrm"));
        assertEquals("Telugu", AppManager.getSelectedCategory().getLangtitle());
        // No intent launched along the way went to Settings.
        for (Intent i : host.started) assertFalse(className(i).endsWith("SettingsActivity"));

        host.start("LandingScreenActivity");
        // Coming back, home restores focus to the language chosen last.
        assertEquals("Telugu", focusedText());
    }

    @Test
    public void startExtraOpensFirstLanguageByItself() {
        signIn("100001", "9000000001", TvHost.BOX_MAC);
        // Started through the application with the start extra rather than through host.start, so
        // the screen must hand off to the player by itself.
        app.startActivity(new Intent(app, LandingScreenActivity.class).putExtra("start", "true").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        // settle returns the activity in front once the hand-off is done.
        assertEquals(Player_Test_Activity.class, host.settle().getClass());
        assertEquals("Hindi", AppManager.getSelectedCategory().getLangtitle());
        // Exactly two launches: home itself and the player for the first language.
        assertEquals(2, host.started.size());
    }

    @Test
    public void movieRowFillsOnMovieTabAndOkOpensThatCategory() {
        open();
        arrow(View.FOCUS_RIGHT);
        // Right then up moves focus onto the movie tab, which swaps the language row for movie
        // categories.
        arrow(View.FOCUS_UP);
        assertEquals(R.id.movie_media, host.foreground().getWindow().getDecorView().findFocus().getId());
        assertTrue(host.texts().containsAll(Arrays.asList("Hindi Movies", "Telugu Movies")));
        assertFalse(host.texts().contains("Hindi"));

        arrow(View.FOCUS_DOWN);
        // Down returns to the row and right moves to its second tile, so the intent carries that
        // category's id and name.
        arrow(View.FOCUS_RIGHT);
        assertEquals(MovieListActivity.class, host.key("DPAD_CENTER").getClass());
        assertEquals("2", last().getStringExtra("langID"));
        assertEquals("Telugu Movies", last().getStringExtra("langName"));
    }

    @Test
    public void typedNumberCountsDownThenPlaysThatChannel() {
        open();
        host.keys("1", "0", "1");
        // The countdown starts at 3 right after the third digit.
        assertTrue(host.texts().containsAll(Arrays.asList("101", "Redirecting In 3")));

        host.waitMs(3000);
        assertEquals(Player_Test_Activity.class, host.foreground().getClass());
        // The stream reply the player gets is for the typed channel.
        assertEquals("101", AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getChannelno());
    }

    @Test
    public void refusedNumbersShowStreamStatusAndAFifthDigitIsIgnored() {
        Activity home = open();
        host.keys("1", "0", "2");
        // After the countdown, channel 102 is refused in a Stream Status dialog and the box is
        // emptied.
        host.waitMs(3000);
        assertTrue(host.texts().containsAll(Arrays.asList("Stream Status", "Fofi Sports HD is not in your subscription. Subscribe to watch it.")));
        assertEquals("", ((TextView) home.findViewById(R.id.search_text)).getText().toString());

        ShadowDialog.getLatestDialog().findViewById(R.id.okay_et).performClick();
        // Five nines leave 9999 in the box: the fifth digit is dropped.
        host.keys("9", "9", "9", "9", "9");
        assertEquals("9999", ((TextView) home.findViewById(R.id.search_text)).getText().toString());
        host.waitMs(3000);
        assertTrue(host.texts().containsAll(Arrays.asList("Stream Status", "Invalid Channel Number")));
        // An invalid number shows a dialog and home stays in front.
        assertEquals(LandingScreenActivity.class, host.foreground().getClass());
    }

    @Test
    public void menuButtonMenuKeyAndF2OpenSettings() {
        // The menu button, the MENU key and F2 each open Settings; home is restarted between them
        // because each launch leaves it.
        open().findViewById(R.id.menu_id).performClick();
        assertEquals(SettingsActivity.class, host.settle().getClass());
        host.start("LandingScreenActivity");
        assertEquals(SettingsActivity.class, host.key("MENU").getClass());
        host.start("LandingScreenActivity");
        assertEquals(SettingsActivity.class, host.key("F2").getClass());
        // The launch from F2 marks its origin as player in fromclass.
        assertEquals("player", last().getStringExtra("fromclass"));
    }

    @Test
    public void homeAndBackReportTheLogoutAndBackFinishes() {
        Activity home = open();
        // Simulates the HOME key through the user-leaving callback.
        new Instrumentation().callActivityOnUserLeaving(home);
        host.settle();
        host.key("BACK");
        assertTrue(home.isFinishing());

        List<Map<String, Object>> logouts = OperatorServer.records("logouts");
        // Logouts are recorded in order: HOME first, then BACK, each with the user's id.
        assertEquals("key_home", logouts.get(0).get("useraction"));
        assertEquals("key_back", logouts.get(1).get("useraction"));
        assertEquals("100001", logouts.get(1).get("userid"));
    }

    @Test
    public void offlineShowsPanelWhoseRetryReloadsAndExitFinishes() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        signIn("100001", "9000000001", TvHost.BOX_MAC);
        // The current network info is kept so it can be restored after the offline part.
        NetworkInfo ethernet = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // No network and no backend together send the screen down the no-internet path.
        TvHost.backend(false);
        Activity home = host.start("LandingScreenActivity");
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_internet_rl).getVisibility());
        assertTrue(host.texts().containsAll(Arrays.asList("No Internet Connection", "Retry", "Exit")));

        TvHost.backend(true);
        shadowOf(cm).setActiveNetworkInfo(ethernet);
        // With network and backend back, OK on the panel acts as Retry: the panel hides and the
        // languages load.
        host.key("DPAD_CENTER");
        assertEquals(View.GONE, home.findViewById(R.id.no_internet_rl).getVisibility());
        assertTrue(host.texts().contains("Telugu"));

        // Exit finishes the screen instead of retrying.
        home.findViewById(R.id.exit_no_internet_txt).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void unreachableBackendWhileOnlineShowsServerDown() {
        // Backend off while the network is still up gives Server Down, not No Internet.
        TvHost.backend(false);
        open();
        assertTrue(host.texts().containsAll(Arrays.asList("Server Down", "Server down please wait for some time")));
    }

    @Test
    public void normalTextSizeAppliesToTabsAndTiles() {
        new SessionManager(app).setFontSize("normal");
        Activity home = open();
        // The normal size is 18sp; at tvdpi with a font scale of 1, scaledDensity is 1.33125, so
        // 18 × 1.33125 ≈ 23.96 px, within the 0.5 px tolerance.
        float medium = 18 * home.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(medium, ((TextView) home.findViewById(R.id.channel_media)).getTextSize(), 0.5);
        assertEquals(medium, ((TextView) home.getWindow().getDecorView().findFocus().findViewById(R.id.tv_item_tip)).getTextSize(), 0.5);
    }
}

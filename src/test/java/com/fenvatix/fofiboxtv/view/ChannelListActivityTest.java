/*
 * Drives the channel-list screen on a simulated TV box. homeLeft stores a login and seeds the
 * AppManager state that the home screen would leave behind. open then starts the screen through
 * TvHost, and each test acts through remote keys, direct focus moves or the screen's own request
 * callbacks. It checks the visible texts, views, toasts and which activity is in front. AppManager
 * keeps this state for the whole process, so homeLeft rewrites every field the screen reads before
 * each start; it is static and package-visible so the other list test reuses the same setup.
 */
package com.fenvatix.fofiboxtv.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatix.fofiboxtv.AppManager;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.ChatHeadService;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.ChannelCategoryResponse;
import com.fenvatix.fofiboxtv.data.remote.ChannelGenereResponse;
import com.fenvatix.fofiboxtv.data.remote.ChannelStreamResponse;
import com.fenvatix.fofiboxtv.data.remote.Servermanager;
import com.fenvatix.fofiboxtv.model.User;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.OperatorServer;
import host.TvHost;

/** ChannelListActivity (started by intent) against the backend stand-in, for customer 100001's box. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class ChannelListActivityTest {
    /**
     * Text shown for channel 102, which customer 100001 is not subscribed to; the same string is
     * checked on the preview panel and in the toast after typing 102.
     */
    private static final String NOT_SUBSCRIBED = "Fofi Sports HD is not in your subscription. Subscribe to watch it.";
    private TvHost host;
    private ChannelListActivity screen;

    /** What the home screen leaves behind (a stored login, the genres, the picked language), then the screen. */
    static void homeLeft(String langid, String title) {
        // The server is started, then reset, so each test begins from the same backend data
        // whatever earlier tests changed.
        OperatorServer.start();
        OperatorServer.reset();
        signIn("100001", "9000000001");
        List<ChannelGenereResponse.BodyBean.CategoriesBean> genres = new ArrayList<>();
        // Genre ids 1 to 3 with their titles; the grid takes its group headers from this list,
        // which is how Entertainment and Sports appear in the first test.
        for (String[] g : new String[][] {{"1", "News"}, {"2", "Entertainment"}, {"3", "Sports"}}) {
            ChannelGenereResponse.BodyBean.CategoriesBean genre = new ChannelGenereResponse.BodyBean.CategoriesBean();
            genre.setGrid(g[0]);
            genre.setGrtitle(g[1]);
            genres.add(genre);
        }
        AppManager.setGetAllGenerResponse(genres);
        ChannelCategoryResponse.BodyBean.LanguagesBean language = new ChannelCategoryResponse.BodyBean.LanguagesBean();
        language.setLangid(langid);
        language.setLangtitle(title);
        // The language whose channels the screen loads; with langid 3 the grid holds the two
        // channels 105 and 102.
        AppManager.setSelectedCategory(language);
        AppManager.setAllCategoriesList(new ArrayList<>(Arrays.asList(language)));
        // Cleared so a channel picked in an earlier test does not carry into this one.
        AppManager.setSelectedChannel(null);
    }

    /** The stored login of this customer's mobile. */
    static void signIn(String userid, String mobile) {
        User user = new User();
        user.setUserid(userid);
        user.setMobile(mobile);
        // Stores the login the way the app does; the screen reads this user when it loads
        // channels, so a later signIn before start changes the customer.
        new SessionManager(RuntimeEnvironment.getApplication()).SiginRequest(user);
    }

    private void open(String langid, String title) {
        homeLeft(langid, title);
        host = new TvHost(TvHost.BOX_MAC);
        // start launches the screen by name and returns it once it is running.
        screen = (ChannelListActivity) host.start("ChannelListActivity");
    }

    /** Focus moves to the tile at this position of the grid, as the D-pad moves it. */
    private void focus(int position) {
        // Focus is set directly on the tile's view instead of by key presses; settle then lets the
        // preview request and its reply finish before the caller checks.
        RecyclerView grid = screen.findViewById(R.id.tv_recycler_view);
        grid.getLayoutManager().findViewByPosition(position).requestFocus();
        host.settle();
    }

    private Fragment preview() {
        return screen.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
    }

    @Test
    public void gridGroupsTheLanguagesChannelsUnderGenresPreviewsTheFirstAndShowsAdAndBackground() {
        open("3", "English");

        // Language title and channel count come first, then each genre header followed by its
        // tiles' number and name.
        assertEquals(Arrays.asList("English", "No of Channels : 2", "Entertainment", "105", "Fofi Kids", "Sports", "102", "Fofi Sports HD",
                "105", "Fofi Kids"), host.texts());
        RecyclerView grid = screen.findViewById(R.id.tv_recycler_view);
        // Four tiles per row.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(preview() instanceof PlayerFragment);
        // With no focus move yet, the preview plays the first stream of the reply, channel 105.
        assertEquals("105", AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getChannelno());
        assertNotNull(((ImageView) screen.findViewById(R.id.ads_iv)).getDrawable());
        assertNotNull(((ImageView) screen.findViewById(R.id.chanels_bg)).getDrawable());
    }

    @Test
    public void focusPreviewsATileAnUnsubscribedOneShowsItsLogoAndMessageAndYoutubeGoesToTheYoutubePlayer() {
        open("3", "English");
        // By the text order above, headers sit at positions 0 and 2 and tiles at 1 and 3, so
        // position 3 is the unsubscribed 102 tile.
        focus(3);
        // An unsubscribed tile hides the player container and shows the error image and message in
        // its place.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sub_error_img).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.contentContainer).getVisibility());
        assertTrue(host.texts().containsAll(Arrays.asList("102", "Fofi Sports HD", NOT_SUBSCRIBED)));
        assertNotNull(((ImageView) screen.findViewById(R.id.subsciptio_error_iv)).getDrawable());

        // Moving to the subscribed 105 tile at position 1 brings the player preview back and hides
        // the error.
        focus(1);
        assertEquals(View.GONE, screen.findViewById(R.id.sub_error_img).getVisibility());
        assertTrue(preview() instanceof PlayerFragment);

        // A reply whose stream format is "Youtube" plays its link on the YouTube player instead.
        ChannelStreamResponse reply = AppManager.getChannelStreamResponse();
        // Only format and link change on the reply the screen just received, so every other field
        // stays as the backend sent it.
        reply.getBody().get(0).getStream().get(0).setStreamformat("Youtube");
        reply.getBody().get(0).getStream().get(0).setStreamlink("fofiMovie01");
        // Handed straight to the screen's finished-request callback, so the edited reply takes the
        // same path as a network reply.
        screen.requestFinished(reply, 1014);
        host.settle();
        assertTrue(preview() instanceof YouTubePlayerSupportFragment);
        // The playing text shows the YouTube player got the link as its video.
        assertTrue(host.texts().contains("Video fofiMovie01: playing"));
    }

    @Test
    public void aCustomerWithNoActiveSubscriptionIsAskedToSubscribe() {
        homeLeft("1", "Hindi");
        // homeLeft signed in 100001; this login replaces it before the host starts, so the screen
        // loads as 100003, who has no active subscription.
        signIn("100003", "9000000004");
        host = new TvHost(TvHost.BOX_MAC);
        host.start("ChannelListActivity");
        assertTrue(host.texts().contains("No of Channels : 0"));
        assertEquals("Please Subscribe channels, To Watch channels", host.lastToast());
    }

    @Test
    public void okOnASubscribedTileOpensThePlayerAndOnAnUnsubscribedOneDoesNothing() {
        open("3", "English");
        focus(3);
        // OK on the unsubscribed tile starts nothing: the list screen stays in front.
        host.key("DPAD_CENTER");
        assertSame(screen, host.foreground());

        focus(1);
        // key returns the activity in front after the press.
        assertEquals(Player_Test_Activity.class, host.key("DPAD_CENTER").getClass());
        // The chosen tile's channel is left in AppManager for the player, and the list screen is
        // finished on the way out.
        assertEquals("105", AppManager.getSelectedChannel().getChno());
        assertTrue(screen.isDestroyed());
    }

    @Test
    public void aNumberOnTheRemoteCountsDownThreeSecondsThenOpensItsChannelOrToastsWhy() {
        open("1", "Hindi");
        // Digits from the remote land in the search box and start a countdown from 3.
        host.key("1");
        host.key("0");
        host.key("2");
        assertEquals("102", ((EditText) screen.findViewById(R.id.search_text)).getText().toString());
        assertTrue(host.texts().contains("Redirecting In 3"));
        // After the full 3000 ms the screen looks up 102, toasts the refusal and empties the box
        // so the next number starts fresh.
        host.waitMs(3000);
        assertEquals(NOT_SUBSCRIBED, host.lastToast());
        assertEquals("", ((EditText) screen.findViewById(R.id.search_text)).getText().toString());

        host.key("1");
        host.key("0");
        host.key("1");
        // waitMs also returns the activity in front; 101 is subscribed, so the player opens when
        // the countdown ends.
        assertEquals(Player_Test_Activity.class, host.waitMs(3000).getClass());
    }

    @Test
    public void aNumberTypedThenBackOpensNothingLater() {
        open("1", "Hindi");
        // BACK arrives inside the 3 s countdown; home still being in front after the wait shows
        // the pending redirect did not fire once the screen had left.
        host.keys("1", "0", "1", "BACK");
        host.waitMs(3000);
        assertEquals(LandingScreenActivity.class, host.foreground().getClass());
    }

    @Test
    public void aNumberTypedIntoTheBoxAndLeftSendsNothingAndTheNextFocusStillPreviews() {
        open("3", "English");
        EditText box = screen.findViewById(R.id.search_text);
        box.requestFocus();
        // A digit typed into the box itself, not through the remote keys, followed by a focus
        // move, must not trigger a lookup once the 3 s pass.
        box.append("1");
        focus(3);
        host.waitMs(3000);

        focus(1);
        // The screen stays in front and focusing the 105 tile still previews it.
        assertSame(screen, host.foreground());
        assertTrue(preview() instanceof PlayerFragment);
    }

    @Test
    public void menuOpensSettingsFromTheChannelListAndBackGoesHome() {
        open("3", "English");
        assertEquals(SettingsActivity.class, host.key("MENU").getClass());
        // Settings learns which screen opened it through the imfrm extra.
        assertEquals("channellist", host.foreground().getIntent().getStringExtra("imfrm"));
        assertTrue(screen.isDestroyed());

        // A fresh screen is needed because MENU destroyed the first one.
        screen = (ChannelListActivity) host.start("ChannelListActivity");
        assertEquals(LandingScreenActivity.class, host.key("BACK").getClass());
        assertTrue(screen.isDestroyed());
    }

    @Test
    public void noInternetShowsThePanelWhoseRetryReloadsAndExitCloses() {
        open("3", "English");
        // The no-internet failure is fed straight into the screen's failure callback; no real
        // outage is needed.
        screen.requestFailed(Servermanager.NO_INTERNET, 1016);
        assertTrue(host.texts().containsAll(Arrays.asList("No Internet Connection", "Retry", "Exit")));

        // Retry hides the panel and repeats the load, so the channel count of 2 appears again.
        screen.findViewById(R.id.no_inter_txt).performClick();
        host.settle();
        assertEquals(View.GONE, screen.findViewById(R.id.no_internet_rl).getVisibility());
        assertTrue(host.texts().contains("No of Channels : 2"));

        // The failure is raised again so the panel is back before Exit is tested.
        screen.requestFailed(Servermanager.NO_INTERNET, 1016);
        screen.findViewById(R.id.exit_no_internet_txt).performClick();
        host.settle();
        assertTrue(screen.isDestroyed());
    }

    @Test
    public void theScreenStartsTheChatHeadWhichFloatsOverOtherAppsUntilTheServiceStops() {
        // Overlay permission is granted before the screen opens, because the chat head is started
        // as part of opening it.
        ShadowSettings.setCanDrawOverlays(true);
        open("3", "English");
        View head = overlay();
        // The floating head's first child carries the TV label.
        assertEquals("TV", ((TextView) ((ViewGroup) head).getChildAt(0)).getText().toString());

        // Destroying the service removes its window, so no overlay is left.
        host.service(ChatHeadService.class).onDestroy();
        assertNull(overlay());
    }

    /** The window drawn over other apps, if any. */
    private static View overlay() {
        // Robolectric's window-manager shadow lists every added window; the first with the
        // application-overlay type is returned, or null when there is none.
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews())
            if (((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) return v;
        return null;
    }
}

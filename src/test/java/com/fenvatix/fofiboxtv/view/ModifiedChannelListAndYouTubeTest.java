/*
 * Checks the older channel list and both YouTube player screens on a simulated TV box. The list
 * reuses ChannelListActivityTest.homeLeft for its login and AppManager state, and is then driven
 * by remote keys, focus moves and simulated time; each test asserts the visible texts, dialogs and
 * the activity in front. The YouTube screens are started on their own and checked for the video
 * they play.
 */
package com.fenvatix.fofiboxtv.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatix.fofiboxtv.AppManager;
import com.fenvatix.fofiboxtv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import host.TvHost;

/** ModifiedChannelListActivity (the older list, started by intent) and the two YouTube player screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class ModifiedChannelListAndYouTubeTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own host.
     */
    private final TvHost host = new TvHost(TvHost.BOX_MAC);
    private ModifiedChannelListActivity screen;

    private void open() {
        ChannelListActivityTest.homeLeft("3", "English");
        screen = (ModifiedChannelListActivity) host.start("ModifiedChannelListActivity");
    }

    @Test
    public void listsTheChannelsUnderSubscribedAndUnSubscribedAndPreviewsTheFirstOfTheReply() {
        open();
        // Channels are grouped under Subscribed and UnSubscribed; 105 is subscribed and 102 is
        // not.
        assertEquals(Arrays.asList("Channels", "Subscribed", "105", "Fofi Kids", "UnSubscribed", "102", "Fofi Sports HD", "102", "Fofi Sports HD"),
                host.texts());
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.contentContainer) instanceof PlayerFragment);
        assertNotNull(((ImageView) screen.findViewById(R.id.ads_iv)).getDrawable());
    }

    @Test
    public void aCustomerWithNoActiveSubscriptionListsNoChannels() {
        ChannelListActivityTest.homeLeft("3", "English");
        ChannelListActivityTest.signIn("100003", "9000000004");
        host.start("ModifiedChannelListActivity");
        // With no active subscription only the section titles and the column labels remain.
        assertEquals(Arrays.asList("Channels", "Subscribed", "UnSubscribed", "Channel Number", "Channel Name"), host.texts());
    }

    @Test
    public void aNumberOpensItsChannelOrADialogTellsWhy() {
        open();
        host.key("1");
        host.key("0");
        host.key("2");
        host.waitMs(3000);
        assertTrue(host.texts().containsAll(Arrays.asList("Stream Status", "Fofi Sports HD is not in your subscription. Subscribe to watch it.")));
        // OK with the dialog up comes before the next number is typed.
        host.key("DPAD_CENTER");

        host.key("1");
        host.key("0");
        host.key("1");
        assertEquals(Player_Test_Activity.class, host.waitMs(3000).getClass());
        // The channel opened by number is left in AppManager for the player.
        assertEquals("101", AppManager.getSelectedChannel().getChno());
    }

    @Test
    public void aNumberTypedThenBackOpensNothingLater() {
        open();
        // BACK arrives inside the 3 s countdown, so no redirect should fire afterwards.
        host.keys("1", "0", "1", "BACK");
        host.waitMs(3000);
        assertEquals(LandingScreenActivity.class, host.foreground().getClass());
    }

    @Test
    public void aNumberTypedIntoTheBoxAndLeftIsAnInvalidChannelNumber() {
        open();
        EditText box = screen.findViewById(R.id.search_text);
        box.requestFocus();
        box.append("1");
        // Unlike the newer list, a digit typed into the box followed by a focus move does trigger
        // a lookup: 1 is rejected and the box is emptied.
        screen.findViewById(R.id.menu_id).requestFocus();
        host.waitMs(3000);
        assertTrue(host.texts().containsAll(Arrays.asList("Stream Status", "Invalid Channel Number")));
        assertEquals("", box.getText().toString());
    }

    @Test
    public void menuAndBackGoToTheHomeScreen() {
        open();
        // Here MENU returns home rather than opening Settings, and the list is destroyed.
        assertEquals(LandingScreenActivity.class, host.key("MENU").getClass());
        assertTrue(screen.isDestroyed());

        screen = (ModifiedChannelListActivity) host.start("ModifiedChannelListActivity");
        assertEquals(LandingScreenActivity.class, host.key("BACK").getClass());
        assertTrue(screen.isDestroyed());
    }

    @Test
    public void youTubeActivtyPlaysItsVideoAndToastsAFailure() {
        YouTubeActivty player = (YouTubeActivty) host.start("YouTubeActivty");
        assertEquals(Arrays.asList("Video kpfV38Hcnds: playing"), host.texts());

        // Null arguments are enough to run the failure path and its toast.
        player.onInitializationFailure(null, null);
        assertEquals("Failed to initialize.", host.lastToast());
    }

    @Test
    public void youTubePlayerFragmentActivityPlaysItsVideo() {
        YouTubePlayerFragmentActivity fragment = new YouTubePlayerFragmentActivity();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment to a plain FragmentActivity at once, so it has a view
        // before settle runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        host.settle();
        ViewGroup player = (ViewGroup) fragment.getView();
        assertEquals("Video kpfV38Hcnds: playing", ((TextView) player.getChildAt(0)).getText().toString());
    }
}

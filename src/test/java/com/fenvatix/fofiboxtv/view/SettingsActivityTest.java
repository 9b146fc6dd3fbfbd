/*
 * Drives the settings screen under Robolectric through a TvHost wrapper and the OperatorServer
 * backend. The tests check which pane each menu row reveals, what a pane sends and receives, and
 * which activities it starts. Most tests first call open, which starts and resets the server,
 * signs a box on through the splash and presses a key to reach settings. The view helpers all read
 * host.foreground(), so they only work after open. Requests are read back with
 * OperatorServer.records, and stored settings are read back through SessionManager.
 */
package com.fenvatix.fofiboxtv.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.ChannelListResponse;
import com.fenvatix.fofiboxtv.viewmodel.adapter.ExpandableListViewAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.OperatorServer;
import host.TvHost;

/**
 * The settings screen and its panes, on the box of customer 100001 (prime, one mobile, channel 104
 * expiring in 3 days) unless a test says otherwise, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class SettingsActivityTest {
    /**
     * Set anew by each open call; the view helpers dereference it, so using them before open
     * throws a NullPointerException.
     */
    private TvHost host;

    /** Signs the box on through the splash, lets the home screen store what it stores, and opens Settings with a key. */
    private Activity open(String mac, String key) {
        OperatorServer.start();
        // Reset right after start so that records(...).get(0) in a test refers to that test's
        // first request.
        OperatorServer.reset();
        host = new TvHost(mac);
        host.launch();
        // Polls at most 10 times, 3000 ms each, so the box gets up to 30 s to reach the landing
        // screen; if it never does, the loop simply ends and the key below goes to whatever screen
        // is up.
        for (int i = 0; i < 10 && !(host.foreground() instanceof LandingScreenActivity); i++) host.waitMs(3000);
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // Waits up to 50 × 100 ms = 5 s for the session to hold both the IP address and the logo;
        // the first test expects the address on the settings screen.
        for (int i = 0; i < 50 && (session.getIpAddress() == null || session.getGetLogo() == null); i++) host.waitMs(100);
        // key answers the activity in front after the key, so a caller may check which screen it
        // led to.
        return host.key(key);
    }

    private View view(int id) {
        View v = host.foreground().findViewById(id);
        // The message names the current screen and its texts, so a failed lookup shows where the
        // remote actually was.
        assertNotNull("on " + host.foreground() + ": " + host.texts(), v);
        return v;
    }

    /** Moves the remote's focus onto a view, as the D-pad does. */
    private void focus(int id) {
        view(id).requestFocus();
        host.settle();
    }

    /** Moves the remote's focus to another row, its pane swapped before a reply sent from the old pane is handled. */
    private void leave(int id) {
        view(id).requestFocus();
        ((SettingsActivity) host.foreground()).getSupportFragmentManager().executePendingTransactions();
        host.settle();
    }

    private void type(int id, String text) {
        focus(id);
        // host.type writes into whichever view has focus, so the focus step has to come first.
        host.type(text);
    }

    /** Focus and OK on the remote. */
    private void press(int id) {
        focus(id);
        host.key("DPAD_CENTER");
    }

    /** A click whose activity is only recorded, not brought up. */
    private Intent opened(int id) {
        view(id).performClick();
        // Each call takes the next recorded start, so two calls need two clicks; it is null when
        // the click started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private int shown(int id) {
        // Answers View.VISIBLE, INVISIBLE or GONE, which the tests compare directly.
        return view(id).getVisibility();
    }

    /** A text-size style's size in whole pixels, as a TextView takes it. */
    private static int size(int style) {
        TypedArray a = RuntimeEnvironment.getApplication().obtainStyledAttributes(style, new int[] {android.R.attr.textSize});
        // getDimensionPixelSize converts the dimension to whole pixels, matching the value a
        // TextView ends up with; the default is 0 if the style has no textSize.
        int size = a.getDimensionPixelSize(0, 0);
        a.recycle();
        return size;
    }

    @Test
    public void menuSectionsOpenOnFocusAndClickRowsSwapTheirPaneAndBackGoesHome() {
        open(TvHost.BOX_MAC, "MENU");
        // The first pane shows the app version and the IP address stored in the session.
        assertTrue(host.texts().containsAll(Arrays.asList("About", "3.3", "127.0.0.1")));
        // Glide decodes off the main looper: time passes until both images have arrived.
        ImageView background = (ImageView) view(R.id.setting_bg), logo = (ImageView) view(R.id.fofilogo);
        // Keeps waiting, up to 5 s, while the background has no drawable or the logo is still
        // square; it stops once the logo's width and height differ.
        for (int i = 0; i < 50 && (background.getDrawable() == null || logo.getDrawable().getIntrinsicWidth() == logo.getDrawable().getIntrinsicHeight()); i++) {
            host.waitMs(100);
        }
        assertNotNull(background.getDrawable());
        // For example, a 320 × 180 logo gives 1.777…, which is within 0.05 of 16/9 ≈ 1.778.
        assertEquals(16.0 / 9, (double) logo.getDrawable().getIntrinsicWidth() / logo.getDrawable().getIntrinsicHeight(), 0.05);
        view(R.id.facebook_id).performClick();
        // This customer has no stored page, so the link gives a toast; the non-prime box in the
        // next test gets a real link instead.
        assertEquals("Not Available", host.lastToast());

        focus(R.id.user_profilely);
        // Focus alone opens the profile pane; OK on the row then hides it, and a second OK moves
        // on to the devices pane.
        assertEquals(View.VISIBLE, shown(R.id.user_details));
        host.key("DPAD_CENTER");
        assertEquals(View.GONE, shown(R.id.user_details));
        host.key("DPAD_CENTER");
        assertEquals(View.VISIBLE, shown(R.id.connected_devices));
        host.key("DPAD_DOWN");
        host.key("DPAD_DOWN");
        // After the two downs, the profile with the customer number and mobile is on screen again.
        assertTrue(host.texts().containsAll(Arrays.asList("100001", "9000000001", "Ravi", "ravi.kumar@example.com")));

        focus(R.id.contactly);
        // Focusing the contact row hides the profile pane and reveals its three rows, and the
        // profile texts leave the view tree.
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE),
                Arrays.asList(shown(R.id.user_details), shown(R.id.complaints), shown(R.id.feedback), shown(R.id.aboutus)));
        assertFalse(host.texts().contains("Ravi"));

        // BACK and the menu_id button both lead from settings to the landing screen.
        assertEquals(LandingScreenActivity.class, host.key("BACK").getClass());
        host.key("MENU");
        view(R.id.menu_id).performClick();
        assertEquals(LandingScreenActivity.class, host.settle().getClass());
    }

    @Test
    public void nonPrimeCustomerGetsTheStoredLinksAndNoDevicesExpiringChannelsOrOrders() {
        open("00:1a:2b:3c:4d:02", "MENU");
        // This box's customer has a stored page, so the click records an ACTION_VIEW intent for
        // the page URL on the local server rather than showing a toast.
        Intent link = opened(R.id.facebook_id);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://127.0.0.1:18080/page/facebook", link.getDataString());

        focus(R.id.user_profilely);
        focus(R.id.connected_devices);
        // For a non-prime customer the devices pane shows a notice instead of the mobile fields,
        // and both subscription lists come back empty.
        assertTrue(host.texts().contains("Adding devices is available to prime customers only"));
        focus(R.id.subscriptionLy);
        focus(R.id.expring_channels);
        assertTrue(host.texts().contains("No records found"));
        focus(R.id.payment_history);
        assertTrue(host.texts().contains("No records found"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedbackWithTheRemoteNeedsARatingAndIsRecordedWithTheReplyInADialog() {
        open(TvHost.BOX_MAC, "MENU");
        // Ten downs from the first menu row land on the feedback row, as the assertion checks.
        host.keys("DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN");
        assertTrue(view(R.id.feedback).isFocused());
        // RIGHT enters the pane, DOWN reaches submit, and OK without a rating is refused with a
        // toast.
        host.keys("DPAD_RIGHT", "DPAD_DOWN", "DPAD_CENTER");
        assertEquals("Please Choose your Rating", host.lastToast());

        host.key("DPAD_UP");
        // Moving up onto the comment field brings up the soft keyboard.
        assertTrue(shadowOf((InputMethodManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        // Up to the rating row, right onto "Good", then OK chooses it.
        host.keys("DPAD_UP", "DPAD_RIGHT", "DPAD_CENTER");
        assertEquals("You Rated Good", host.lastToast());
        host.keys("DPAD_DOWN");
        host.type("Clear picture");
        host.keys("DPAD_DOWN", "DPAD_CENTER");
        assertTrue(host.texts().containsAll(Arrays.asList("Feedback", "Thank you for your feedback")));
        Map<String, Object> sent = OperatorServer.records("feedback").get(0);
        // A "Good" rating is sent as rate_count "4", together with the customer id and the typed
        // comment.
        assertEquals(Arrays.asList("100001", "4", "Clear picture"), Arrays.asList(sent.get("userid"), sent.get("rate_count"), sent.get("feedback")));
        // After a successful send the comment field is emptied.
        assertEquals("", ((EditText) view(R.id.comment_et)).getText().toString());
    }

    @Test
    public void aDevicesOrFeedbackRequestThatFailsTakesDownItsProgressAndSaysSo() {
        open(TvHost.BOX_MAC, "MENU");
        // The backend is off only around the submit and back on before the asserts, so the rest of
        // the test can reach the server.
        TvHost.backend(false);
        focus(R.id.user_profilely);
        focus(R.id.connected_devices);
        type(R.id.second_device, "9876543210");
        press(R.id.submit);
        TvHost.backend(true);
        // A failed request has to hide the progress view and show the network toast.
        assertEquals(View.GONE, shown(R.id.playback_progress));
        assertEquals("Slow / No Internet", host.lastToast());

        focus(R.id.contactly);
        TvHost.backend(false);
        focus(R.id.feedback);
        press(R.id.good_ly);
        press(R.id.feedback_submit);
        TvHost.backend(true);
        assertEquals(View.GONE, shown(R.id.playback_progress));
        assertEquals("Slow / No Internet", host.lastToast());
    }

    @Test
    public void aDevicesComplaintOrFeedbackReplyThatComesAfterItsPaneWasLeftIsLetGo() {
        open(TvHost.BOX_MAC, "MENU");
        focus(R.id.user_profilely);
        focus(R.id.connected_devices);
        type(R.id.second_device, "9876543210");
        // Clicking without settle and then leaving lets the reply arrive after the devices pane
        // was swapped out; the test passes only if that reply is dropped and the new pane shows.
        view(R.id.submit).performClick();
        leave(R.id.user_details);
        assertTrue(host.texts().contains("ravi.kumar@example.com"));

        focus(R.id.contactly);
        focus(R.id.complaints);
        type(R.id.complaint_et, "No signal on 104");
        view(R.id.complaint_submit).performClick();
        leave(R.id.feedback);
        press(R.id.good_ly);
        view(R.id.feedback_submit).performClick();
        leave(R.id.aboutus);
        assertTrue(host.texts().contains("App Version"));
        // The requests sent from the panes that were left still reached the server.
        assertEquals("No signal on 104", OperatorServer.records("complaints").get(0).get("comment"));
        assertEquals("4", OperatorServer.records("feedback").get(0).get("rate_count"));
    }

    @Test
    public void makePaymentFromThePlayerShowsThePlanAndServicesAndOpensThePaymentScreens() {
        open(TvHost.BOX_MAC, "F2");
        // The text starts with a newline and numbers each service line.
        assertEquals("\n1.  Cable TV: live channels on your TV box\n2.  Packages and single channels, billed by days"
                + "\n3.  Movies on demand\n4.  Support: call 1800-000-0000 (toll free)", ((TextView) view(R.id.cable_info)).getText().toString());
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // The player's make-payment flow stores the box id, plan name and package status in the
        // session.
        assertEquals(Arrays.asList("BOX100001", "OTT", "active"), Arrays.asList(session.getKeyBoxid(), session.getKeyPlanName(), session.getPkg_detail()));
        assertEquals(View.VISIBLE, shown(R.id.firstly));
        assertEquals(View.VISIBLE, shown(R.id.thirdly));

        // Each row only records its start; the package and payment screens get "subpayment" as
        // fromclass.
        Intent packages = opened(R.id.channel_list_lv);
        assertEquals(PackagePaymentActivty.class.getName(), packages.getComponent().getClassName());
        assertEquals("subpayment", packages.getStringExtra("fromclass"));
        assertEquals(AllChannelListActivity.class.getName(), opened(R.id.pkg_chnl_lv).getComponent().getClassName());
        Intent pay = opened(R.id.history_lv);
        assertEquals(PaymentSummaryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("subpayment", pay.getStringExtra("fromclass"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void primeCustomerAddsMobilesWithTheRemoteAndATakenOneIsRefused() {
        open(TvHost.BOX_MAC, "MENU");
        // Two downs reach the profile row, and RIGHT enters the devices pane; focus lands on the
        // second field because the first, already filled, is disabled.
        host.keys("DPAD_DOWN", "DPAD_DOWN", "DPAD_RIGHT");
        EditText first = (EditText) view(R.id.first_device), second = (EditText) view(R.id.second_device);
        assertEquals("9000000001", first.getText().toString());
        assertFalse(first.isEnabled());
        assertTrue(second.isFocused());

        host.type("9000000002");
        // Three downs reach the submit button; a number that is already registered is answered in
        // a dialog and marked on the field.
        host.keys("DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_CENTER");
        assertTrue(host.texts().containsAll(Arrays.asList("Add Devices", "Mobile number already registered")));
        assertEquals("Already Exist", second.getError());

        // BACK closes the dialog and three ups return to the second field; ten DELs erase the
        // 10-digit number.
        host.keys("BACK", "DPAD_UP", "DPAD_UP", "DPAD_UP");
        for (int i = 0; i < 10; i++) host.key("DEL");
        host.type("9876543210");
        host.keys("DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_CENTER");
        assertTrue(host.texts().contains("1 mobile number(s) added"));
        // After a successful add, the second field is locked as well.
        assertFalse(second.isEnabled());

        host.keys("BACK", "DPAD_RIGHT");
        assertEquals(LandingScreenActivity.class, host.key("DPAD_CENTER").getClass());
    }

    @Test
    public void expiringChannelsAreListedWithTheirDate() {
        open(TvHost.BOX_MAC, "MENU");
        focus(R.id.subscriptionLy);
        focus(R.id.expring_channels);
        // LocalDate.toString gives the ISO form, e.g. 2024-05-17 for a date three days ahead; the
        // list shows channel 104 with that date.
        assertTrue(host.texts().containsAll(Arrays.asList("104", "Cinema Plus HD", LocalDate.now().plusDays(3).toString())));
        // A channel that is not expiring stays out of the list.
        assertFalse(host.texts().contains("Fofi News"));
    }

    @Test
    public void textSizeIsStoredAndAppliedAtOnce() {
        open(TvHost.BOX_MAC, "MENU");
        focus(R.id.displayly);
        focus(R.id.size_text);
        // The three arrays share the index i: names[i][0] is the stored value and names[i][1] is
        // the label, so i = 1 presses medium_text, stores "normal" and shows "Medium".
        int[] rows = {R.id.normal_text, R.id.medium_text, R.id.high_text};
        int[] styles = {R.style.FontSizeSmall, R.style.FontSizeMedium, R.style.FontSizeLarge};
        String[][] names = {{"small", "Small"}, {"normal", "Medium"}, {"high", "Large"}};
        for (int i = 0; i < 3; i++) {
            press(rows[i]);
            assertEquals(names[i][0], new SessionManager(RuntimeEnvironment.getApplication()).getFontSize());
            assertTrue(host.texts().contains("Currently Applied : " + names[i][1]));
            // getTextSize returns a float, and the delta of 0 requires the exact pixel size of the
            // style.
            assertEquals(size(styles[i]), ((TextView) view(R.id.user_bt)).getTextSize(), 0);
        }
    }

    @Test
    public void appUpgradeShowsTheVersionAndItsRowOpensTheTvStore() {
        open(TvHost.BOX_MAC, "MENU");
        focus(R.id.upgradely);
        assertTrue(host.texts().containsAll(Arrays.asList("App Upgrade", "3.3")));
        Intent store = opened(R.id.thirdly);
        // The row starts the store app by explicit component and passes the app name as an extra.
        assertEquals("com.tvbox.yoostore/com.tvbox.yoostore.AppStart", store.getComponent().flattenToString());
        assertEquals("fofi", store.getStringExtra("appName"));

        ShadowBuild.setModel("rk3368-box");
        // On this box model the row starts nothing, so no intent is recorded.
        assertNull(opened(R.id.thirdly));
    }

    @Test
    public void aLinkOrTheUpdateStoreThatNothingOnTheBoxOpensLeavesTheScreenUp() {
        open("00:1a:2b:3c:4d:02", "MENU");
        // With checkActivities on, starting an intent that no activity resolves throws, so the
        // YouTube link falls back to the toast and the screen stays up.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        view(R.id.youtube_id).performClick();
        assertEquals("Not Available", host.lastToast());

        // The server now reports 3.4 against the app's 3.3, so going home raises the update
        // dialog; on this model its OK button opens no store and leaves the landing screen in
        // front.
        OperatorServer.set("app", "appversion", "\"3.4\"");
        host.key("BACK");
        ShadowBuild.setModel("rk3368-box");
        ShadowDialog.getLatestDialog().findViewById(R.id.okay_et).performClick();
        assertEquals(LandingScreenActivity.class, host.settle().getClass());
        assertTrue(host.texts().contains("App Update"));
    }

    @Test
    public void remoteGuideOpensTheBasicAndTheAirRemote() {
        open(TvHost.BOX_MAC, "MENU");
        focus(R.id.remotely);
        press(R.id.basic_remotebt);
        assertEquals(BasicRemoteActivity.class, host.foreground().getClass());
        // BACK from the basic remote returns to settings, so the air remote button can be pressed
        // from there.
        assertEquals(SettingsActivity.class, host.key("BACK").getClass());
        press(R.id.air_remotebt);
        assertEquals(AirRemoteActivity.class, host.foreground().getClass());
    }

    /** A request to the stand-in, as the payment screens send it; answers the reply's body. */
    private static JsonObject post(String path, String json) throws Exception {
        // setDoOutput(true) makes HttpURLConnection send POST; getInputStream throws IOException
        // on an error status, so a failed call fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(OperatorServer.BASE + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        JsonElement body = new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject().get("body");
        // Answers null when the reply has no "body" member.
        return body == null ? null : body.getAsJsonObject();
    }

    @Test
    public void paymentHistoryListsTheOrdersMade() throws Exception {
        open(TvHost.BOX_MAC, "MENU");
        // The first call issues a transaction id; the second places an order with it, and the
        // order number is then read from the server's records.
        String txn = post("/ServiceApis/getPaymentInfo", "{\"userid\":\"100001\",\"packageid\":[\"1\"]}").get("transactionid").getAsString();
        post("/ServiceApis/cabletv/generateorder", "{\"userid\":\"100001\",\"transactionid\":\"" + txn + "\",\"packageid\":[\"1\"],"
                + "\"txnstatus\":\"success\",\"paidamount\":\"236.00\",\"paymentmode\":\"online\",\"cblextenperiod\":30}");
        String order = (String) OperatorServer.records("orders").get(0).get("ordernumber");
        focus(R.id.subscriptionLy);
        focus(R.id.payment_history);
        // The history row shows today's date, the amount prefixed with "Rs. ", and the status and
        // mode joined by " / ".
        assertTrue(host.texts().containsAll(Arrays.asList(order, LocalDate.now().toString(), "Rs. 236.00", "success / online")));
    }

    @Test
    public void aComplaintGoesThroughTheContactSectionsRow() {
        open(TvHost.BOX_MAC, "MENU");
        focus(R.id.contactly);
        assertEquals(View.VISIBLE, shown(R.id.complaints));
        view(R.id.complaints).performClick();
        host.settle();
        type(R.id.complaint_et, "No signal on 104");
        view(R.id.complaint_submit).performClick();
        host.settle();
        assertTrue(host.texts().contains("Complaints"));
        // The ticket number varies, so the confirmation is matched against the pattern TKT
        // followed by digits.
        assertTrue(host.texts().stream().anyMatch(t -> t.matches("Your complaint is registered as ticket TKT\\d+")));
        Map<String, Object> sent = OperatorServer.records("complaints").get(0);
        // The complaint carries the box's MAC address along with the customer id and the text.
        assertEquals(Arrays.asList("100001", "No signal on 104", TvHost.BOX_MAC), Arrays.asList(sent.get("userid"), sent.get("comment"), sent.get("mac_address")));
    }

    @Test
    public void playerChannelMenuRowsTakeTheStoredMediumSize() {
        // Runs without open: the adapter is built directly with one "News" group holding one
        // channel.
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        ChannelListResponse.BodyBean.ChannelsBean channel = new ChannelListResponse.BodyBean.ChannelsBean();
        channel.setChno("101");
        channel.setChtitle("Fofi News");
        HashMap<String, List<ChannelListResponse.BodyBean.ChannelsBean>> children = new HashMap<>();
        children.put("News", Collections.singletonList(channel));
        ExpandableListViewAdapter adapter = new ExpandableListViewAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList("News"), children);
        session.setFontSize("high");
        // The views are created under "high" and then rebound as convertView under "normal", so
        // the asserts check that reused views take the size stored at bind time.
        View group = adapter.getGroupView(0, true, null, null), child = adapter.getChildView(0, 0, true, null, null);
        session.setFontSize("normal");
        adapter.getGroupView(0, true, group, null);
        adapter.getChildView(0, 0, true, child, null);
        assertEquals(size(R.style.FontSizeMedium), ((TextView) group.findViewById(R.id.textViewGroup)).getTextSize(), 0);
        assertEquals(size(R.style.FontSizeMedium), ((TextView) child.findViewById(R.id.textViewChild)).getTextSize(), 0);
    }

    @Test
    public void expiringChannelsThatCannotBeLoadedShowTheReasonInsteadOfTheSpinner() {
        open(TvHost.BOX_MAC, "MENU");
        focus(R.id.subscriptionLy);
        // The backend is off only while the pane loads, so the failure message is the only result.
        TvHost.backend(false);
        focus(R.id.expring_channels);
        TvHost.backend(true);
        assertTrue(host.texts().contains("Slow / No Internet"));
        assertEquals(View.GONE, shown(R.id.playback_progress));
    }
}

/*
 * Walks the purchase flow through the real settings, package, channel, summary and payment-status
 * screens, with the local server supplying prices and recording orders and transactions.
 * openPayment signs a user in, opens settings as if from the player, taps Make payment and then
 * one of that pane's entries. The tests move focus on the grid, tap views and type, waiting on
 * visible texts because replies arrive in the background. Results are checked through on-screen
 * amounts, toasts and the server's recorded orders and transactions. One test queries the stream
 * endpoint afterwards to see that a paid package made a channel playable.
 */
package com.fenvatix.fofiboxtv.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.ChannelStreamRequest;
import com.fenvatix.fofiboxtv.data.remote.ChannelStreamResponse;
import com.fenvatix.fofiboxtv.data.remote.Servermanager;
import com.fenvatix.fofiboxtv.model.User;
import com.easebuzz.payment.kit.PWECouponsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.OperatorServer;
import host.TvHost;

/**
 * Packages, channel purchase and payment through the real screens, the backend stand-in and the
 * payment kit stand-in (unpaid unless the test says otherwise). Customer 100001 has package 1 and
 * channel 104; prices are the stand-in's: 30-day prices over the period, NCF 20 per 30 days, 9% + 9% tax.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class PurchaseTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created inside openPayment, which every test calls first.
     */
    private TvHost host;

    /** Signed in, Settings opened from the player on Make payment, then one of the pane's buttons. */
    private void openPayment(int button) {
        // Start then reset, so each test's orders and transactions start from the same backend
        // data.
        OperatorServer.start();
        OperatorServer.reset();
        User user = new User();
        user.setUserid("100001");
        user.setMobile("9000000001");
        user.setEmail("ravi.kumar@example.com");
        new SessionManager(app).SiginRequest(user);
        host = new TvHost(TvHost.BOX_MAC);
        host.start("SettingsActivity?fromclass=player");
        click(R.id.make_payment);
        // Waits until the payment pane shows its three choices before tapping one.
        assertShows("Packages", "Channels", "Pay Now");
        click(button);
    }

    private void click(int id) {
        // performClick runs the click handler directly; settle then lets the resulting requests
        // and screen changes finish.
        host.foreground().findViewById(id).performClick();
        host.settle();
    }

    /** Focuses a tile of the screen's grid, as the D-pad does, once the grid is laid out. */
    private void focus(int position) {
        // The short wait lets the grid lay out; findViewByPosition returns null for a position not
        // laid out, so only visible positions can be focused.
        host.waitMs(100);
        RecyclerView grid = host.foreground().findViewById(R.id.tv_recycler_view);
        grid.getLayoutManager().findViewByPosition(position).requestFocus();
        host.settle();
    }

    private void pick(int position) {
        focus(position);
        // Center on the focused tile selects or unselects it.
        host.key("DPAD_CENTER");
    }

    /** Opens a filter list, picks one of its rows and waits for the grid to lose one channel and show the rest. */
    private void filter(int button, int list, int row, String gone, String... shown) {
        click(button);
        host.waitMs(100);
        ((RecyclerView) host.foreground().findViewById(list)).getChildAt(row).performClick();
        // Waits for one name to vanish rather than for the rest, which may already be on screen
        // before the filter applies.
        waitFor(() -> !host.texts().contains(gone));
        assertShows(shown);
    }

    /** Lets the replies come until the screen is as asked, then asserts it. */
    private void waitFor(BooleanSupplier done) {
        // Up to 40 settle rounds, then asserts, printing the screen texts and last toast on
        // failure.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) host.settle();
        assertTrue(host.texts() + " " + host.lastToast(), done.getAsBoolean());
    }

    private void assertShows(String... texts) {
        waitFor(() -> host.texts().containsAll(Arrays.asList(texts)));
    }

    private Map<String, Object> lastOrder() {
        List<Map<String, Object>> orders = OperatorServer.records("orders");
        // The newest order is the last record; with no orders the index is -1 and get throws.
        return orders.get(orders.size() - 1);
    }

    @Test
    public void packagesAreListedPickedAndPriced() {
        openPayment(R.id.channel_list_lv);
        assertShows("Base Packs", "Basic Pack", "Rs. 49.00", "Channels: 3", "Add-on Packs", "Sports Pack", "30 Days", "Basic Pack:", "3");
        // The cart with nothing selected only toasts.
        click(R.id.pkg_cart);
        assertEquals("Selected packages is zero", host.lastToast());
        host.key("BACK");

        // Center on the initially focused tile picks a 49 package: (49 + 20 NCF) x 1.18 = 81.42.
        host.key("DPAD_CENTER");
        assertShows("Selected Packages : 1", "81.42");
        focus(2);
        assertShows("Value Pack:", "5");
        // Count stays 1 while the total becomes 128.62 = (89 + 20) x 1.18, so this pick replaced
        // the earlier one.
        host.key("DPAD_CENTER");
        assertShows("Selected Packages : 1", "128.62");
        pick(1);
        assertShows("Selected Packages : 1", "81.42");
        // A second package is added: (49 + 39 + 20) x 1.18 = 127.44, with 88.0 as the subtotal at
        // checkout.
        pick(4);
        assertShows("Selected Packages : 2", "127.44");

        click(R.id.pkg_cart);
        assertShows("Selected Packages", "Basic Pack", "Sports Pack", "2", "127.44");
        host.key("BACK");
        click(R.id.checkout);
        assertShows("2", "Rs. 88.0", "Rs. 20.0", "Rs. 127.44");
    }

    @Test
    public void channelsAreFilteredPickedAndPriced() {
        openPayment(R.id.pkg_chnl_lv);
        assertShows("All Channels", "Fofi News", "Fofi Sports HD", "19.00", "Cinema Plus HD", "5", "30 Days");
        // Each filter picks one row of its list and waits for one channel to leave the grid.
        filter(R.id.generely, R.id.genere_recycler_view, 2, "Fofi News", "Fofi Sports HD", "1");
        filter(R.id.langly, R.id.lang_recycler_view, 1, "Fofi Sports HD", "Telugu Vinodam");
        filter(R.id.streamtypely, R.id.stream_recycler_view, 0, "Telugu Vinodam", "Fofi Sports HD", "Cinema Plus HD", "2");
        filter(R.id.broadly, R.id.broad_recycler_view, 2, "Fofi Sports HD", "Star Music", "0");
        // All brings the full channel list back.
        click(R.id.allly);
        assertShows("All", "Fofi News", "Fofi Sports HD", "5");

        pick(1);
        // One channel at 19: (19 + 20) x 1.18 = 46.02.
        assertShows("Selected Channels : 1", "46.02");
        click(R.id.chnl_cart);
        assertShows("Selected Channels", "Fofi Sports HD", "1", "46.02");
    }

    @Test
    public void renewalIsPricedFromTheLastSubscription() {
        openPayment(R.id.history_lv);
        // The renewal prices package 49 and channel 25 from the last subscription plus NCF 20: 94
        // x 1.18 = 110.92.
        assertShows("30 Days", "1", "Rs. 49.0", "Rs. 25.0", "Rs. 20.0", "9", "Rs. 110.92");
    }

    @Test
    public void summaryRepricesAndTheUnpaidAnswerIsRecordedAsFailed() {
        openPayment(R.id.pkg_chnl_lv);
        click(R.id.chnl_cart);
        // With nothing selected, the channel cart and the netbank button only toast.
        assertEquals("Selected channels is zero", host.lastToast());
        host.key("BACK");
        click(R.id.checkout);
        click(R.id.netbank);
        assertEquals("Please Select Channels or Packages To Pay", host.lastToast());
        host.key("BACK");
        pick(1);
        assertShows("Selected Channels : 1");
        click(R.id.checkout);
        // The default period is 30 days, within a 15 to 365 range; typing 45 scales price and NCF
        // by 1.5, giving 28.5 and 30.
        assertShows("15 - 365 Days", "0", "1", "Rs. 19.0", "Rs. 20.0", "9", "Rs. 46.02");
        host.foreground().findViewById(R.id.enter_days).requestFocus();
        host.type("45");
        // 58.50 plus two taxes of 5.27 each gives 69.04.
        assertShows("45 Days ", "Rs. 28.5", "Rs. 30.0", "Rs. 69.04");
        ((Spinner) host.foreground().findViewById(R.id.autoCompleteTextView1)).setSelection(1);
        // The spinner's second entry sets 90 days: 19 x 3 = 57, 20 x 3 = 60, and 117 plus two
        // taxes of 10.53 gives 138.06.
        assertShows("90 Days", "Rs. 57.0", "Rs. 60.0", "Rs. 138.06");

        List<Map<String, Object>> before = OperatorServer.records("transactions");
        ((PaymentSummaryActivity) host.foreground()).onActivityResult(100, Activity.RESULT_CANCELED,
                new Intent().putExtra("result", "error_noretry").putExtra("payment_response", "{}"));
        waitFor(() -> OperatorServer.records("transactions").size() > before.size());
        assertTrue(OperatorServer.records("transactions").stream().anyMatch(t -> "cancelled".equals(t.get("status"))));

        // With the kit unpaid by default, paying by debit card ends on the status screen and
        // records a failed order for channel 102.
        click(R.id.debitcard);
        assertShows("Payment Status");
        assertTrue(host.texts().contains("Payment failed. Order " + lastOrder().get("ordernumber") + " is recorded as failed."));
        assertEquals("failed", lastOrder().get("txnstatus"));
        assertEquals(Arrays.asList("102"), lastOrder().get("channelid"));
        // Center on the status screen returns to settings.
        host.key("DPAD_CENTER");
        assertEquals(SettingsActivity.class, host.foreground().getClass());
    }

    @Test
    public void aPaidAnswerMakesTheBoughtChannelPlayable() throws Exception {
        openPayment(R.id.channel_list_lv);
        pick(4);
        assertShows("Selected Packages : 1");
        click(R.id.checkout);
        ((Spinner) host.foreground().findViewById(R.id.autoCompleteTextView1)).setSelection(1);
        // The 39 package over 90 days is 117: (117 + 60) x 1.18 = 208.86.
        assertShows("90 Days", "Rs. 117.0", "Rs. 60.0", "Rs. 208.86");

        // The kit answers the next payment as paid, so the order is recorded as a success for
        // package 2.
        PWECouponsActivity.answerNextPaid();
        click(R.id.imps);
        assertShows("Payment Status");
        assertEquals("success", lastOrder().get("txnstatus"));
        assertEquals(Arrays.asList("2"), lastOrder().get("packageid"));

        // A one-element array carries the reply out of the anonymous handler, which can only
        // capture effectively final locals.
        final ChannelStreamResponse[] reply = new ChannelStreamResponse[1];
        ChannelStreamRequest request = new ChannelStreamRequest();
        request.setUserid("100001");
        request.setChid("102");
        // Asks the stream endpoint for channel 102 with the app's own request classes, under the
        // same request code the player uses.
        new Servermanager(app, new Servermanager.ServerResponseHandler() {
            public void requestFinished(Object data, int requestCode) {
                reply[0] = (ChannelStreamResponse) data;
            }

            public void requestFailed(String message, int requestCode) {
            }
        }).GET_CHANNEL_STREAM(request, 1014);
        waitFor(() -> reply[0] != null);
        assertEquals(0, reply[0].getStatus().getErr_code());
        // No error, and the expiry is 90 days from today, so the bought package now covers channel
        // 102.
        assertEquals(LocalDate.now().plusDays(90).toString(), reply[0].getBody().get(0).getStream().get(0).getExpirydate());
    }

    @Test
    public void channelsPickedAgainFromTheSummaryCarryTheirCodesSoUnpickingOneRepricesIt() {
        openPayment(R.id.pkg_chnl_lv);
        // A channel is picked, then a package through the summary's package entry, and the channel
        // screen is reopened from the summary.
        pick(1);
        click(R.id.checkout);
        click(R.id.pkg_sel);
        pick(1);
        click(R.id.checkout);
        click(R.id.chnl_sel);
        // The reopened screen still knows the picked channel: (19 + 49 + 20) x 1.18 = 103.84.
        assertShows("Selected Channels : 1", "103.84");
        click(R.id.allly);
        // Unselecting the tile at position 0 of the full list drops the channel, leaving the
        // package alone at 81.42.
        pick(0);
        assertShows("Selected Channels : 0", "81.42");
    }

    @Test
    public void aChannelPickedAndLeftIsNotPricedWithPackagesLater() {
        openPayment(R.id.pkg_chnl_lv);
        pick(1);
        assertShows("Selected Channels : 1", "46.02");
        // The channel picked here and left must not carry into the package screen: one package
        // alone prices at 81.42.
        host.key("BACK");
        click(R.id.channel_list_lv);
        pick(1);
        assertShows("Selected Packages : 1", "81.42");
    }

    @Test
    public void aRenewalWithItsPackagesChangedOpensItsChannelListThoughItIsEmpty() {
        openPayment(R.id.history_lv);
        assertShows("Rs. 110.92");
        // After the renewal's packages are changed, checkout's channel list still opens, showing
        // its header and count with no channels.
        click(R.id.pkg_sel);
        click(R.id.checkout);
        click(R.id.chnl_list);
        assertShows("Selected Channels", "Count:");
    }

    @Test
    public void aChannelListThatCannotBeLoadedEndsItsProgressWithTheReason() {
        openPayment(R.id.pkg_chnl_lv);
        // BACK leaves the channel screen; with the backend off the reopened one hides its progress
        // and toasts the NO_INTERNET message.
        host.key("BACK");
        TvHost.backend(false);
        click(R.id.pkg_chnl_lv);
        TvHost.backend(true);
        assertEquals(View.GONE, host.foreground().findViewById(R.id.playback_progress).getVisibility());
        assertEquals(Servermanager.NO_INTERNET, host.lastToast());
    }
}

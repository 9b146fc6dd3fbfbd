/*
 * Runs the sign-in paths under Robolectric against OperatorServer. These are the splash sign-on by
 * MAC address and the customer-number and OTP flow on both login screens. Before each test the
 * server is started and reset. Tests start the box with launch or host.start, wait with until, and
 * read the outcome from the foreground activity, toasts, the session's user through stored, and
 * the recorded sign-on requests.
 */
package com.fenvatix.fofiboxtv.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.Proxy;
import java.util.function.BooleanSupplier;

import backend.OperatorServer;
import host.TvHost;

/** Start and sign-in: device sign-on from the splash, and customer number + OTP on the login screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class SignInTest {
    /**
     * Tests that call host.start directly use this registered box; launch replaces it with a box
     * of another MAC.
     */
    private TvHost host = new TvHost(TvHost.BOX_MAC);

    @Before
    public void backend() {
        OperatorServer.start();
        OperatorServer.reset();
    }

    private static User stored() {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // Null unless the session is logged in, so a null check means no user was saved.
        return session.isLoggedIn() ? session.GetUser() : null;
    }

    /** Lets the box run until the condition holds (replies and background lookups take their time). */
    private void until(BooleanSupplier done) {
        // Polls up to 100 × 100 ms = 10 s.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) host.waitMs(100);
        // The extra 400 ms runs even when the condition already holds, so work that follows, such
        // as a screen change after a reply, can finish.
        host.waitMs(400);
    }

    private boolean shows(String text) {
        return host.texts().contains(text);
    }

    /** Focuses a view of the screen and presses OK on it, or types into it. */
    private void press(int id, String... text) {
        View v = host.foreground().findViewById(id);
        // Focus first, so that DPAD_CENTER acts on this view.
        v.requestFocus();
        // Typed into the focused field (TvHost.type looks for focus where Robolectric keeps none).
        if (text.length > 0) ((EditText) v).append(text[0]); else host.key("DPAD_CENTER");
    }

    /** The splash run to its end on a box of this MAC. */
    private void launch(String mac) {
        host = new TvHost(mac);
        host.launch();
        // A single 3 s wait for the splash; callers then poll with until.
        host.waitMs(3000);
    }

    /** The login screen with a customer number sent by Get OTP. */
    private void login(String customer) {
        // Starts the login screen directly, fills in the number and presses Get OTP.
        host.start("BeforeLoginActivity");
        press(R.id.cas_editext, customer);
        press(R.id.getotp_button);
    }

    @Test
    public void registeredBoxSignsOnToHome() {
        launch(TvHost.BOX_MAC);
        until(() -> host.foreground() instanceof LandingScreenActivity);

        assertEquals(LandingScreenActivity.class, host.foreground().getClass());
        assertEquals("100001", stored().getUserid());
        assertEquals("9000000001", stored().getMobile());
        // The sign-on request carried the box's MAC address.
        assertEquals(TvHost.BOX_MAC, OperatorServer.records("signons").get(0).get("mac_address"));
    }

    @Test
    public void rejectedBoxGetsLoginDialog() {
        launch("00:1a:2b:3c:4d:99");
        until(() -> shows("This box is not registered with your operator"));

        assertEquals(SplashActivity.class, host.foreground().getClass());
        assertTrue(shows("Login"));
        // The login dialog is the first fragment, and its onClickAction argument is "login".
        DialogFragment dialog = (DialogFragment) ((AppCompatActivity) host.foreground()).getSupportFragmentManager().getFragments().get(0);
        assertEquals("login", dialog.getArguments().getString("onClickAction"));
        assertEquals(null, stored());
    }

    @Test
    public void failedIpLookupOpensLoginScreen() {
        // Every connection goes to a closed port, so the public-IP lookup fails.
        TvHost.backend(false);
        try {
            launch(TvHost.BOX_MAC);
            until(() -> host.foreground() instanceof BeforeLoginActivity);
        } finally {
            TvHost.backend(true);
        }
        assertEquals(BeforeLoginActivity.class, host.foreground().getClass());
        assertTrue(shows("Get OTP"));
        // The IP lookup fails first, so no sign-on request is ever recorded.
        assertTrue(OperatorServer.records("signons").isEmpty());
    }

    @Test
    public void customerWithOneMobileConfirmsTheSmsCodeWithTheRemoteToHome() {
        host.start("BeforeLoginActivity");
        // The number goes into the focused field; DOWN moves to Get OTP.
        host.type("100001");
        host.keys("DPAD_DOWN", "DPAD_CENTER");
        until(() -> shows("Enter the OTP sent to 9000000001"));

        // "0" is a wrong code; the login is refused and nothing is stored.
        host.type("0");
        host.keys("DPAD_DOWN", "DPAD_CENTER");
        assertEquals("Invalid OTP", host.lastToast());
        assertEquals(null, stored());

        host.keys("DPAD_UP");
        // UP returns to the OTP field; sms() supplies the code that was sent.
        host.type(OperatorServer.sms());
        host.keys("DPAD_DOWN", "DPAD_CENTER");
        assertEquals(LandingScreenActivity.class, host.foreground().getClass());
        assertEquals("100001", stored().getUserid());
    }

    @Test
    public void customerWithSeveralMobilesPicksOneForOtp() {
        login("100002");
        until(() -> shows("9000000003"));
        assertTrue(shows("9000000002"));
        // Pressing Get OTP with no number selected is refused.
        press(R.id.getotp_button);
        assertEquals("Select one of the number to get OTP", host.lastToast());

        host.foreground().findViewById(R.id.select_number_lv).requestFocus();
        // DOWN in the list picks the second mobile, which is 9000000003.
        host.key("DPAD_DOWN");
        host.key("DPAD_CENTER");
        press(R.id.getotp_button);
        until(() -> shows("Enter the OTP sent to 9000000003"));

        // otp supplies the code issued for this customer and mobile.
        press(R.id.otp_editext, OperatorServer.otp("100002", "9000000003"));
        press(R.id.submit_otp);
        assertEquals(LandingScreenActivity.class, host.foreground().getClass());
        assertEquals("9000000003", stored().getMobile());
    }

    @Test
    public void loginRefusedWithoutPermissionOrWithEmptyOrUnknownNumber() {
        // Without the phone-state permission, Get OTP is refused with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        login("100001");
        assertEquals("Please Provide Permissions To Proceed", host.lastToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ((EditText) host.foreground().findViewById(R.id.cas_editext)).getText().clear();
        // An empty customer number is refused before any request is made.
        press(R.id.getotp_button);
        assertEquals("Invalid CasNumber/CustomerID!", host.lastToast());

        // An unknown number reaches the server and is refused, and the login screen stays up.
        press(R.id.cas_editext, "999");
        press(R.id.getotp_button);
        until(() -> "Invalid Customer ID".equals(host.lastToast()));
        assertEquals("Invalid Customer ID", host.lastToast());
        assertEquals(BeforeLoginActivity.class, host.foreground().getClass());
    }

    @Test
    public void olderLoginScreenPicksMobileAndChecksTheSmsCodeWithTheRemote() {
        host.start("MainActivity");
        host.type("100002");
        host.keys("DPAD_DOWN", "DPAD_CENTER");
        until(() -> shows("Get OTP"));
        // On the older screen, two downs from Get OTP pick the second listed mobile, 9000000002,
        // and the code is then typed into the field below.
        host.keys("DPAD_DOWN", "DPAD_DOWN", "DPAD_CENTER");
        until(() -> shows("Submit"));

        host.keys("DPAD_DOWN");
        host.type(OperatorServer.sms());
        host.keys("DPAD_DOWN", "DPAD_CENTER");
        assertEquals(LandingScreenActivity.class, host.foreground().getClass());
        assertEquals("9000000002", stored().getMobile());
    }
}

/*
 * Runs the settings screen: a left-hand menu of section headers whose sub-entries expand and
 * collapse, and a frame_container on the right that shows one fragment per entry. initView binds
 * every view, applies the stored font size, wires this activity as the click and focus listener
 * for the menu, asks the server for a background image and chooses the first fragment to show.
 * Moving focus onto an entry does nearly the same work as clicking it, so remote navigation alone
 * opens sections and swaps fragments. Every fragment swap first empties the fragment back stack
 * through clearBackStack, so at most one entry stays stacked. The background image arrives later
 * through requestFinished.
 */
package com.fenvatix.fofiboxtv.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.Servermanager;
import com.fenvatix.fofiboxtv.data.remote.ottscreenbgResponse;
import com.fenvatix.fofiboxtv.data.remote.ottscreenbgsRequest;

/**
 * Acts as its own click listener, focus listener and server callback, so the menu handlers and the
 * network reply share the view fields below.
 */
public class SettingsActivity extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener, Servermanager.ServerResponseHandler {

    /**
     * Section header buttons. They are styled by changeFont and are not registered for click or
     * focus; the surrounding layouts are.
     */
    TextView userButton,subscriptionButton,contactButton,displayButton,upgradeButton;
    /**
     * Sub-entries of the menu sections; the section handlers show and hide them in groups, and
     * they load fragments on click or focus.
     */
    TextView connectedDevices,userDetails,expiringChannels,complaints,paymentHistory,makePayment,feedback,aboutUs,sizeText,remoteButton;
    /**
     * Section header containers; these, not the header TextViews, get the click and focus
     * listeners.
     */
    RelativeLayout userProfileLayout, subscriptionLayout, contactLayout, displayLayout,upgradeLayout,remoteLayout;
    /**
     * settingBackground receives the image from the server reply; menuIcon acts as a back button.
     */
    ImageView menuIcon,fofiLogo,settingBackground;
    /**
     * Focus styling only; its click case does nothing and losing focus clears its text.
     */
    EditText searchText;
    /**
     * Created in initView and read by changeFont and the connected-devices handlers, so initView
     * must run before either of them.
     */
    SessionManager sessionManager;
    /**
     * Holds a single space.
     */
    String blank = " ";
    View digiClock;
    /**
     * Set to true when the launching intent carries an "imfrm" extra with any value; it stays
     * false otherwise.
     */
    boolean fromImfrm = false;
    /**
     * The logo address read from the session, kept only when it is non-null and non-empty.
     */
    String logoUrl;

    // Pops every entry, including the first one, off the fragment back stack
    private void clearBackStack() {
        FragmentManager manager = getSupportFragmentManager();
        // An empty stack has no entry 0, so the guard skips the pop entirely.
        if (manager.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry first = manager.getBackStackEntryAt(0);
            // POP_BACK_STACK_INCLUSIVE with the id of the oldest entry removes that entry and
            // everything above it. The pop is queued on the fragment manager, and a transaction
            // committed right after it runs after the pop.
            manager.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }



/**
 * Applies one of three text appearance styles to every menu label, according to the font size
 * stored in the session. The single-argument setTextAppearance is an API 23 method, and the
 * annotation turns off the lint check for it.
 */
@SuppressLint("NewApi")
public void changeFont(){

    // With no stored value nothing is restyled, and the labels keep their layout appearance.
    if (sessionManager.getFontSize() != null){



        // Only the exact strings "small", "normal" and "high" are matched; any other value leaves
        // every label unchanged.
        if (sessionManager.getFontSize().equals("small")){


            // Every branch styles the same fifteen labels: the nine sub-entries, the five header
            // TextViews and remoteButton.
            connectedDevices.setTextAppearance(R.style.FontSizeSmall);
            userDetails.setTextAppearance(R.style.FontSizeSmall);
            expiringChannels.setTextAppearance(R.style.FontSizeSmall);
            paymentHistory.setTextAppearance(R.style.FontSizeSmall);
            makePayment.setTextAppearance(R.style.FontSizeSmall);
            complaints.setTextAppearance(R.style.FontSizeSmall);
            feedback.setTextAppearance(R.style.FontSizeSmall);
            aboutUs.setTextAppearance(R.style.FontSizeSmall);
            sizeText.setTextAppearance(R.style.FontSizeSmall);
            userButton.setTextAppearance(R.style.FontSizeSmall);
            subscriptionButton.setTextAppearance(R.style.FontSizeSmall);
            contactButton.setTextAppearance(R.style.FontSizeSmall);
            displayButton.setTextAppearance(R.style.FontSizeSmall);
            upgradeButton.setTextAppearance(R.style.FontSizeSmall);
            remoteButton.setTextAppearance(R.style.FontSizeSmall);


        }else if (sessionManager.getFontSize().equals("normal")){


            // The stored value "normal" maps to the medium style.
            connectedDevices.setTextAppearance(R.style.FontSizeMedium);
            userDetails.setTextAppearance(R.style.FontSizeMedium);
            expiringChannels.setTextAppearance(R.style.FontSizeMedium);
            paymentHistory.setTextAppearance(R.style.FontSizeMedium);
            makePayment.setTextAppearance(R.style.FontSizeMedium);
            complaints.setTextAppearance(R.style.FontSizeMedium);
            feedback.setTextAppearance(R.style.FontSizeMedium);
            aboutUs.setTextAppearance(R.style.FontSizeMedium);
            sizeText.setTextAppearance(R.style.FontSizeMedium);
            userButton.setTextAppearance(R.style.FontSizeMedium);
            subscriptionButton.setTextAppearance(R.style.FontSizeMedium);
            contactButton.setTextAppearance(R.style.FontSizeMedium);
            displayButton.setTextAppearance(R.style.FontSizeMedium);
            upgradeButton.setTextAppearance(R.style.FontSizeMedium);
            remoteButton.setTextAppearance(R.style.FontSizeMedium);


        }
        else if (sessionManager.getFontSize().equals("high")){


            // The stored value "high" maps to the large style.
            connectedDevices.setTextAppearance(R.style.FontSizeLarge);
            userDetails.setTextAppearance(R.style.FontSizeLarge);
            expiringChannels.setTextAppearance(R.style.FontSizeLarge);
            paymentHistory.setTextAppearance(R.style.FontSizeLarge);
            makePayment.setTextAppearance(R.style.FontSizeLarge);
            complaints.setTextAppearance(R.style.FontSizeLarge);
            feedback.setTextAppearance(R.style.FontSizeLarge);
            aboutUs.setTextAppearance(R.style.FontSizeLarge);
            sizeText.setTextAppearance(R.style.FontSizeLarge);
            userButton.setTextAppearance(R.style.FontSizeLarge);
            subscriptionButton.setTextAppearance(R.style.FontSizeLarge);
            contactButton.setTextAppearance(R.style.FontSizeLarge);
            displayButton.setTextAppearance(R.style.FontSizeLarge);
            upgradeButton.setTextAppearance(R.style.FontSizeLarge);
            remoteButton.setTextAppearance(R.style.FontSizeLarge);
        }

    }
}

    /**
     * Must run after setContentView, because every findViewById below reads the inflated
     * activity_settings layout. It binds views, styles them, registers listeners, starts the
     * background request, and then either moves focus or shows the default fragment, in that
     * order.
     */
    @SuppressLint("NewApi")
    public void initView() {

        // Only presence is checked here; the extra's value is never read.
        if (getIntent().getStringExtra("imfrm") != null){
            fromImfrm = true;
        }



        // Each lookup expects the id in activity_settings; a missing id leaves the field null, and
        // the listener setup below would then throw.
        userProfileLayout = findViewById(R.id.user_profilely);
        subscriptionLayout = findViewById(R.id.subscriptionLy);
        contactLayout = findViewById(R.id.contactly);
        connectedDevices = findViewById(R.id.connected_devices);
        userDetails = findViewById(R.id.user_details);
        expiringChannels = findViewById(R.id.expring_channels);
        paymentHistory = findViewById(R.id.payment_history);
        makePayment = findViewById(R.id.make_payment);
        complaints = findViewById(R.id.complaints);
        feedback = findViewById(R.id.feedback);
        menuIcon = findViewById(R.id.menu_id);
        settingBackground = findViewById(R.id.setting_bg);
        searchText = findViewById(R.id.search_text);
        aboutUs = findViewById(R.id.aboutus);
        displayLayout = findViewById(R.id.displayly);
        sizeText = findViewById(R.id.size_text);
        userButton = findViewById(R.id.user_bt);
        subscriptionButton = findViewById(R.id.sub_bt);
        contactButton = findViewById(R.id.contact_bt);
        displayButton = findViewById(R.id.display_bt);
        digiClock = findViewById(R.id.digiClock);
        fofiLogo = findViewById(R.id.fofilogo);
        upgradeLayout = findViewById(R.id.upgradely);
        upgradeButton = findViewById(R.id.upgrade_bt);
        remoteLayout = findViewById(R.id.remotely);
        remoteButton = findViewById(R.id.remote_bt);



        // Created before changeFont and before any handler that calls GetUser, since both read it.
        sessionManager = new SessionManager(this);
        // The logo is loaded only when the session holds a non-empty address; otherwise the
        // layout's own image stays.
        if (sessionManager.getGetLogo() != null && !sessionManager.getGetLogo().isEmpty()) {
            logoUrl = sessionManager.getGetLogo();
            Glide.with(this).load(logoUrl).into((ImageView) findViewById(R.id.fofilogo));
        }
// Runs after all the labels are bound; calling it earlier would style null fields.
changeFont();

        // In touch mode, a tap on a view that is focusable in touch mode and not yet focused only
        // gives it focus, and no click fires. The first tap therefore runs onFocusChange, and a
        // second tap on the focused view runs onClick.
        userProfileLayout.setFocusableInTouchMode(true);
        subscriptionLayout.setFocusableInTouchMode(true);
        contactLayout.setFocusableInTouchMode(true);
        connectedDevices.setFocusableInTouchMode(true);
        userDetails.setFocusableInTouchMode(true);
        expiringChannels.setFocusableInTouchMode(true);
        paymentHistory.setFocusableInTouchMode(true);
        makePayment.setFocusableInTouchMode(true);
        complaints.setFocusableInTouchMode(true);
        feedback.setFocusableInTouchMode(true);
        searchText.setFocusableInTouchMode(true);
        menuIcon.setFocusableInTouchMode(true);
        aboutUs.setFocusableInTouchMode(true);
        displayLayout.setFocusableInTouchMode(true);
        sizeText.setFocusableInTouchMode(true);
        upgradeLayout.setFocusableInTouchMode(true);
        remoteLayout.setFocusableInTouchMode(true);

        // The header TextViews are left out of these listener lists; their enclosing layouts
        // handle the header actions.
        userProfileLayout.setOnClickListener(this);
        subscriptionLayout.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
        connectedDevices.setOnClickListener(this);
        userDetails.setOnClickListener(this);
        expiringChannels.setOnClickListener(this);
        paymentHistory.setOnClickListener(this);
        complaints.setOnClickListener(this);
        feedback.setOnClickListener(this);
        menuIcon.setOnClickListener(this);
        searchText.setOnClickListener(this);
        makePayment.setOnClickListener(this);
        aboutUs.setOnClickListener(this);
        displayLayout.setOnClickListener(this);
        sizeText.setOnClickListener(this);
        upgradeLayout.setOnClickListener(this);
        remoteLayout.setOnClickListener(this);


        // Focus and click go to the same set of views, so each id handled in onClick has a
        // matching case in onFocusChange.
        userProfileLayout.setOnFocusChangeListener(this);
        subscriptionLayout.setOnFocusChangeListener(this);
        contactLayout.setOnFocusChangeListener(this);
        connectedDevices.setOnFocusChangeListener(this);
        userDetails.setOnFocusChangeListener(this);
        expiringChannels.setOnFocusChangeListener(this);
        paymentHistory.setOnFocusChangeListener(this);
        complaints.setOnFocusChangeListener(this);
        feedback.setOnFocusChangeListener(this);
        searchText.setOnFocusChangeListener(this);
        menuIcon.setOnFocusChangeListener(this);
        makePayment.setOnFocusChangeListener(this);
        aboutUs.setOnFocusChangeListener(this);
        displayLayout.setOnFocusChangeListener(this);
        sizeText.setOnFocusChangeListener(this);
        upgradeLayout.setOnFocusChangeListener(this);
        remoteLayout.setOnFocusChangeListener(this);



        // The reply comes back through requestFinished, and its request code must match the one
        // checked there.
        Servermanager manager = new Servermanager(this);
        ottscreenbgsRequest request = new ottscreenbgsRequest();
        request.setBgclient("fofi");
        request.setSrctype("image");
        request.setDisplayarea("profile");
        Log.d("ott screen bg ", "initViews: "+request);
        // 1001 tags this request; requestFinished looks for that code before casting the data to
        // ottscreenbgResponse.
        manager.GETOTTBG(1001, request);



        // With a "fromclass" extra the screen only moves focus and loads no default fragment; any
        // value other than "player" leaves the container empty.
        if (!(getIntent().getStringExtra("fromclass")==null)){
                if (getIntent().getStringExtra("fromclass").equals("player")){


                    // Focusing the subscription header first runs its focus handler, which reveals
                    // expiringChannels, paymentHistory and makePayment unless all three are
                    // already visible. A view that is GONE cannot take focus, so the next request
                    // depends on this step coming first.
                    subscriptionLayout.requestFocus();
                    // When it takes focus, makePayment's focus handler swaps in
                    // SubscriptionFragment.
                    makePayment.requestFocus();

                }
        }else {

            // With no "fromclass" extra, the about page is shown by default.
            AboutFragment aboutFragment = new AboutFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();

            // On first creation the stack is usually empty, and the guard in clearBackStack makes
            // this call do nothing.
            clearBackStack();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.replace(R.id.frame_container, aboutFragment, "user Fragment");
            // The entry stacked here is what the next clearBackStack pops, so a later fragment
            // does not sit on top of this one.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }

    }



    /**
     * Back never pops fragments here; it always leaves for the landing screen.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(this, LandingScreenActivity.class);
        // NEW_TASK together with CLEAR_TASK starts the landing screen in a fresh task and discards
        // every activity already in it, this one included; finish() ends this activity as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        this.finish();
    }
    /**
     * Handles taps and remote select presses. Header cases expand or collapse their own entries
     * and hide other sections' entries; entry cases swap the fragment in frame_container.
     */
    @Override
    public void onClick(View view) {
        Fragment fragment;
        FragmentTransaction fragmentTransaction;
        FragmentManager manager;
        // Ids with no case, such as the header TextViews, do nothing.
        switch (view.getId()) {
            // Intentionally empty; the search box reacts only to focus.
            case R.id.search_text:

                break;
            // The menu icon behaves exactly like the back key.
            case R.id.menu_id:
                onBackPressed();
                break;
            case R.id.user_profilely:

                // Collapses only when connectedDevices, userDetails and displayButton are all
                // visible. Example: with both entries visible and displayButton gone, the test
                // fails and both entries are set visible again.
                if (connectedDevices.getVisibility() == View.VISIBLE && userDetails.getVisibility() == View.VISIBLE && displayButton.getVisibility() == View.VISIBLE) {
                    connectedDevices.setVisibility(View.GONE);
                    userDetails.setVisibility(View.GONE);
                } else {
                    connectedDevices.setVisibility(View.VISIBLE);
                    userDetails.setVisibility(View.VISIBLE);
                }

                // Collapses the subscription entries, feedback and the size entry so that only
                // this section's entries can be open; complaints and aboutUs are not touched in
                // this case.
                expiringChannels.setVisibility(View.GONE);
                paymentHistory.setVisibility(View.GONE);
                feedback.setVisibility(View.GONE);
                makePayment.setVisibility(View.GONE);
                sizeText.setVisibility(View.GONE);

                // Marks the header with the border drawable; the focus handler clears it when
                // focus leaves.
                userProfileLayout.setBackgroundResource(R.drawable.transparent_border);

                // Restores the other headers only when all three are hidden at once; if any one is
                // still visible, none is changed.
                if (subscriptionLayout.getVisibility() == View.GONE && contactLayout.getVisibility() == View.GONE && displayLayout.getVisibility() == View.GONE) {
                    subscriptionLayout.setVisibility(View.VISIBLE);
                    contactLayout.setVisibility(View.VISIBLE);
                    displayLayout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.subscriptionLy:

                // A toggle on three entries: it hides them only when all three are visible, and
                // otherwise shows all three. With one of them hidden, a tap shows the whole group.
                if ( expiringChannels.getVisibility() == View.VISIBLE&&paymentHistory.getVisibility() == View.VISIBLE && makePayment.getVisibility() == View.VISIBLE) {
                    expiringChannels.setVisibility(View.GONE);
                    paymentHistory.setVisibility(View.GONE);
                    makePayment.setVisibility(View.GONE);
                } else {

                    expiringChannels.setVisibility(View.VISIBLE);
                    paymentHistory.setVisibility(View.VISIBLE);
                    makePayment.setVisibility(View.VISIBLE);
                }

                // Hides the other sections' entries so that only the subscription group stays
                // open.
                connectedDevices.setVisibility(View.GONE);
                userDetails.setVisibility(View.GONE);
                feedback.setVisibility(View.GONE);
                aboutUs.setVisibility(View.GONE);
                sizeText.setVisibility(View.GONE);

                subscriptionLayout.setBackgroundResource(R.drawable.transparent_border);

                if (userProfileLayout.getVisibility() == View.GONE && contactLayout.getVisibility() == View.GONE && displayLayout.getVisibility() == View.GONE) {
                    userProfileLayout.setVisibility(View.VISIBLE);
                    contactLayout.setVisibility(View.VISIBLE);
                    displayLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.contactly:

                // Same all-visible toggle, for complaints, feedback and aboutUs.
                if ( complaints.getVisibility() == View.VISIBLE&&feedback.getVisibility() == View.VISIBLE && aboutUs.getVisibility() == View.VISIBLE) {
                    complaints.setVisibility(View.GONE);
                    feedback.setVisibility(View.GONE);
                    aboutUs.setVisibility(View.GONE);
                } else {

                    complaints.setVisibility(View.VISIBLE);
                    feedback.setVisibility(View.VISIBLE);
                    aboutUs.setVisibility(View.VISIBLE);
                }
                connectedDevices.setVisibility(View.GONE);
                userDetails.setVisibility(View.GONE);
                expiringChannels.setVisibility(View.GONE);
                paymentHistory.setVisibility(View.GONE);
                makePayment.setVisibility(View.GONE);
                sizeText.setVisibility(View.GONE);

                // The test includes contactLayout itself, the header just tapped; it passes only
                // if all three of those headers are gone.
                if (userProfileLayout.getVisibility() == View.GONE && contactLayout.getVisibility() == View.GONE && displayLayout.getVisibility() == View.GONE) {
                    userProfileLayout.setVisibility(View.VISIBLE);
                    contactLayout.setVisibility(View.VISIBLE);
                    displayLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.connected_devices:

                // Chooses by the user's is_prime value: exactly "yes" opens AddDeviceFragment, and
                // any other value opens NoAddDevices. A null user or null value would throw here.
                if (sessionManager.GetUser().getIs_prime().equals("yes")) {
                    Fragment addDeviceFragment = new AddDeviceFragment();
                    FragmentManager fragmentManager = getSupportFragmentManager();

                    clearBackStack();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Uses add, not replace: after the queued pop, the new fragment is added to
                    // whatever the container still holds instead of taking its place.
                    transaction.add(R.id.frame_container, addDeviceFragment, "Add Fragment");
                    transaction.addToBackStack(null);
                    transaction.commit();

                }
                else {
                    Fragment noDevicesFragment = new NoAddDevices();
                    FragmentManager fragmentManager = getSupportFragmentManager();

                    clearBackStack();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.frame_container, noDevicesFragment, "No Fragment");
                    transaction.addToBackStack(null);
                    transaction.commit();

                }

                break;
            case R.id.user_details:

                // From here on, each entry case follows the same steps: build the fragment, empty
                // the back stack, replace the container content, stack the entry and commit.
                fragment = new UserDetailFragment();
                manager = getSupportFragmentManager();

                clearBackStack();
                fragmentTransaction = manager.beginTransaction();

                // The tag "user Fragment" is shared by most entries, so looking it up by tag does
                // not tell which page is showing.
                fragmentTransaction.replace(R.id.frame_container, fragment, "user Fragment");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                break;
            case R.id.payment_history:

                fragment = new PaymentHistoryFragment();
                manager = getSupportFragmentManager();

                clearBackStack();
                fragmentTransaction = manager.beginTransaction();

                fragmentTransaction.replace(R.id.frame_container, fragment, "user Fragment");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                break;
            case R.id.expring_channels:

                fragment = new ExpiryListFragment();
                manager = getSupportFragmentManager();

                clearBackStack();
                fragmentTransaction = manager.beginTransaction();

                fragmentTransaction.replace(R.id.frame_container, fragment, "user Fragment");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                break;
            case R.id.make_payment:

                fragment = new SubscriptionFragment();
                manager = getSupportFragmentManager();

                clearBackStack();
                fragmentTransaction = manager.beginTransaction();

                fragmentTransaction.replace(R.id.frame_container, fragment, "user Fragment");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                break;
            case R.id.complaints:

                fragment = new ComplaintsFragment();
                manager = getSupportFragmentManager();

                clearBackStack();
                fragmentTransaction = manager.beginTransaction();

                fragmentTransaction.replace(R.id.frame_container, fragment, "user Fragment");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                break;
            case R.id.feedback:

                fragment = new FeedbackFragment();
                manager = getSupportFragmentManager();

                clearBackStack();
                fragmentTransaction = manager.beginTransaction();

                fragmentTransaction.replace(R.id.frame_container, fragment, "user Fragment");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                break;
            case R.id.aboutus:

                fragment = new AboutFragment();
                manager = getSupportFragmentManager();

                clearBackStack();
                fragmentTransaction = manager.beginTransaction();

                fragmentTransaction.replace(R.id.frame_container, fragment, "user Fragment");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                break;
            // The display section has a single entry, so there is no group condition here.
            case R.id.displayly:

                // Toggles only the font-size entry.
                if ( sizeText.getVisibility() == View.VISIBLE ) {

                    sizeText.setVisibility(View.GONE);
                } else {

                    sizeText.setVisibility(View.VISIBLE);
                }
                // Hides all entries of the other three sections.
                connectedDevices.setVisibility(View.GONE);
                userDetails.setVisibility(View.GONE);
                expiringChannels.setVisibility(View.GONE);
                paymentHistory.setVisibility(View.GONE);
                makePayment.setVisibility(View.GONE);
                complaints.setVisibility(View.GONE);
                feedback.setVisibility(View.GONE);
                aboutUs.setVisibility(View.GONE);

                // When all three headers are hidden, the subscription header is shown together
                // with the profile and contact headers.
                if (userProfileLayout.getVisibility() == View.GONE && contactLayout.getVisibility() == View.GONE && displayLayout.getVisibility() == View.GONE) {
                    userProfileLayout.setVisibility(View.VISIBLE);
                    contactLayout.setVisibility(View.VISIBLE);
                    subscriptionLayout.setVisibility(View.VISIBLE);
                }
                break;

            // Opens AppUpdateFragment under its own tag; the upgrade header changes no entry
            // visibility.
            case R.id.upgradely:

                fragment = new AppUpdateFragment();
                manager = getSupportFragmentManager();

                clearBackStack();
                fragmentTransaction = manager.beginTransaction();

                fragmentTransaction.replace(R.id.frame_container, fragment, "upgrade Fragment");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                break;

            // Unlike the other headers, this one loads a fragment directly and also collapses the
            // profile, subscription and size entries.
            case R.id.remotely:

                fragment = new RemoteFragment();
                manager = getSupportFragmentManager();

                clearBackStack();
                fragmentTransaction = manager.beginTransaction();

                fragmentTransaction.replace(R.id.frame_container, fragment, "user Fragment");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                // The contact entries (complaints, feedback, aboutUs) stay as they were.
                connectedDevices.setVisibility(View.GONE);
                userDetails.setVisibility(View.GONE);
                expiringChannels.setVisibility(View.GONE);
                paymentHistory.setVisibility(View.GONE);
                makePayment.setVisibility(View.GONE);
                sizeText.setVisibility(View.GONE);

                if (userProfileLayout.getVisibility() == View.GONE && contactLayout.getVisibility() == View.GONE && displayLayout.getVisibility() == View.GONE) {
                    userProfileLayout.setVisibility(View.VISIBLE);
                    contactLayout.setVisibility(View.VISIBLE);
                    displayLayout.setVisibility(View.VISIBLE);
                }


                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Everything else is set up in initView, which relies on the content view having been set
        // just above.
        initView();
    }

    /**
     * Focus gain shows the same content as clicking, so D-pad movement alone opens sections and
     * loads pages. Focus loss only resets the view's background, except for the search box, which
     * also loses its text.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        Fragment fragment;
        FragmentTransaction fragmentTransaction;
        FragmentManager manager;
        switch (view.getId()) {
            // Swaps the search box background between focused and plain drawables.
            case R.id.search_text:

                if (hasFocus) {
                    searchText.setBackgroundResource(R.drawable.search_focus);
                } else {
                    searchText.setBackgroundResource(R.drawable.ic_searchbar);
                    // Typed text is dropped each time the search box loses focus.
                    searchText.getText().clear();
                }
                break;
            case R.id.menu_id:
                if (hasFocus) {
                    menuIcon.setBackgroundResource(R.drawable.editext_focus);
                } else {
                    menuIcon.setBackgroundResource(R.color.empty);
                }

                break;
            case R.id.user_profilely:

                if (hasFocus) {
                    // Unlike the click case, header focus empties the back stack without adding a
                    // fragment, so the container shows only what clearBackStack left behind.
                    clearBackStack();
                    // This toggle checks only the two entries, not displayButton. Because focus
                    // gain toggles as well, focusing a header and then clicking it changes the
                    // group twice.
                    if (connectedDevices.getVisibility() == View.VISIBLE && userDetails.getVisibility() == View.VISIBLE ) {
                        connectedDevices.setVisibility(View.GONE);
                        userDetails.setVisibility(View.GONE);
                    } else {
                        connectedDevices.setVisibility(View.VISIBLE);
                        userDetails.setVisibility(View.VISIBLE);
                    }
                    expiringChannels.setVisibility(View.GONE);
                    paymentHistory.setVisibility(View.GONE);
                    complaints.setVisibility(View.GONE);
                    feedback.setVisibility(View.GONE);
                    makePayment.setVisibility(View.GONE);
                    aboutUs.setVisibility(View.GONE);
                    sizeText.setVisibility(View.GONE);

                    userProfileLayout.setBackgroundResource(R.drawable.transparent_border);

                    if (userProfileLayout.getVisibility() == View.GONE && contactLayout.getVisibility() == View.GONE && displayLayout.getVisibility() == View.GONE) {
                        userProfileLayout.setVisibility(View.VISIBLE);
                        contactLayout.setVisibility(View.VISIBLE);
                        displayLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    userProfileLayout.setBackgroundResource(R.color.empty);
                }
                break;
            // The entry's own highlight is set first, and then the same prime check as the click
            // case picks the fragment.
            case R.id.connected_devices:

                if (hasFocus) {


                    connectedDevices.setBackgroundResource(R.drawable.transparent_border);



                    // The same prime-based choice as the click case: "yes" gives
                    // AddDeviceFragment, anything else gives NoAddDevices, and both are added on
                    // top of the container.
                    if (sessionManager.GetUser().getIs_prime().equals("yes")) {
                        Fragment addDeviceFragment = new AddDeviceFragment();
                        FragmentManager fragmentManager = getSupportFragmentManager();

                        clearBackStack();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(R.id.frame_container, addDeviceFragment, "Add Fragment");
                        transaction.addToBackStack(null);
                        transaction.commit();

                    }
                    else {
                        Fragment noDevicesFragment = new NoAddDevices();
                        FragmentManager fragmentManager = getSupportFragmentManager();

                        clearBackStack();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(R.id.frame_container, noDevicesFragment, "No Fragment");
                        transaction.addToBackStack(null);
                        transaction.commit();

                    }



                } else {
                    connectedDevices.setBackgroundResource(R.color.empty);
                }
                break;
            // Entry focus loads the page straight away, so scrolling down a section's list loads
            // each page in turn.
            case R.id.user_details:

                // Each entry case loads its fragment and then applies the border; losing focus
                // restores the plain background.
                if (hasFocus) {
                    fragment = new UserDetailFragment();
                    manager = getSupportFragmentManager();

                    clearBackStack();
                    fragmentTransaction = manager.beginTransaction();

                    fragmentTransaction.replace(R.id.frame_container, fragment, "user Fragment");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                    userDetails.setBackgroundResource(R.drawable.transparent_border);
                } else {
                    userDetails.setBackgroundResource(R.color.empty);
                }
                break;
            case R.id.payment_history:

                if (hasFocus) {
                    fragment = new PaymentHistoryFragment();
                    manager = getSupportFragmentManager();

                    clearBackStack();
                    fragmentTransaction = manager.beginTransaction();

                    fragmentTransaction.replace(R.id.frame_container, fragment, "user Fragment");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                    paymentHistory.setBackgroundResource(R.drawable.transparent_border);
                } else {
                    paymentHistory.setBackgroundResource(R.color.empty);
                }
                break;
            case R.id.expring_channels:

                if (hasFocus) {
                    fragment = new ExpiryListFragment();
                    manager = getSupportFragmentManager();

                    clearBackStack();
                    fragmentTransaction = manager.beginTransaction();

                    fragmentTransaction.replace(R.id.frame_container, fragment, "user Fragment");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                    expiringChannels.setBackgroundResource(R.drawable.transparent_border);
                } else {
                    expiringChannels.setBackgroundResource(R.color.empty);
                }

                break;
            // The same expand and collapse rules as the click case, run on focus gain after the
            // back stack is emptied; this is the handler that the "player" launch path in initView
            // relies on.
            case R.id.subscriptionLy:

                if (hasFocus) {


                    clearBackStack();

                    if ( expiringChannels.getVisibility() == View.VISIBLE&&paymentHistory.getVisibility() == View.VISIBLE && makePayment.getVisibility() == View.VISIBLE) {
                        expiringChannels.setVisibility(View.GONE);
                        paymentHistory.setVisibility(View.GONE);
                        makePayment.setVisibility(View.GONE);
                    } else {

                        expiringChannels.setVisibility(View.VISIBLE);
                        paymentHistory.setVisibility(View.VISIBLE);
                        makePayment.setVisibility(View.VISIBLE);
                    }
                    connectedDevices.setVisibility(View.GONE);
                    userDetails.setVisibility(View.GONE);
                    complaints.setVisibility(View.GONE);
                    feedback.setVisibility(View.GONE);
                    aboutUs.setVisibility(View.GONE);
                    sizeText.setVisibility(View.GONE);

                    subscriptionLayout.setBackgroundResource(R.drawable.transparent_border);

                    if (userProfileLayout.getVisibility() == View.GONE && contactLayout.getVisibility() == View.GONE && displayLayout.getVisibility() == View.GONE) {
                        userProfileLayout.setVisibility(View.VISIBLE);
                        contactLayout.setVisibility(View.VISIBLE);
                        displayLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    subscriptionLayout.setBackgroundResource(R.color.empty);
                }
                break;
            // Reached by focus alone when the screen is opened with fromclass "player", so
            // SubscriptionFragment becomes the first page shown in that case.
            case R.id.make_payment:

                if (hasFocus) {
                    fragment = new SubscriptionFragment();
                    manager = getSupportFragmentManager();

                    clearBackStack();
                    fragmentTransaction = manager.beginTransaction();

                    fragmentTransaction.replace(R.id.frame_container, fragment, "user Fragment");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                    makePayment.setBackgroundResource(R.drawable.transparent_border);
                } else {
                    makePayment.setBackgroundResource(R.color.empty);
                }
                break;
            // Unlike its click case, focus gain here also gives the contact header the border
            // drawable.
            case R.id.contactly:

                if (hasFocus) {
                    clearBackStack();

                    if ( complaints.getVisibility() == View.VISIBLE && feedback.getVisibility() == View.VISIBLE && aboutUs.getVisibility() == View.VISIBLE) {
                        complaints.setVisibility(View.GONE);
                        feedback.setVisibility(View.GONE);
                        aboutUs.setVisibility(View.GONE);
                    } else {

                        complaints.setVisibility(View.VISIBLE);
                        feedback.setVisibility(View.VISIBLE);
                        aboutUs.setVisibility(View.VISIBLE);
                    }
                    connectedDevices.setVisibility(View.GONE);
                    userDetails.setVisibility(View.GONE);
                    expiringChannels.setVisibility(View.GONE);
                    paymentHistory.setVisibility(View.GONE);
                    makePayment.setVisibility(View.GONE);
                    sizeText.setVisibility(View.GONE);

                    contactLayout.setBackgroundResource(R.drawable.transparent_border);

                    if (userProfileLayout.getVisibility() == View.GONE && contactLayout.getVisibility() == View.GONE && displayLayout.getVisibility() == View.GONE) {
                        userProfileLayout.setVisibility(View.VISIBLE);
                        contactLayout.setVisibility(View.VISIBLE);
                        displayLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    contactLayout.setBackgroundResource(R.color.empty);
                }
                break;
            case R.id.feedback:

                if (hasFocus) {
                    fragment = new FeedbackFragment();
                    manager = getSupportFragmentManager();

                    clearBackStack();
                    fragmentTransaction = manager.beginTransaction();

                    fragmentTransaction.replace(R.id.frame_container, fragment, "user Fragment");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                    feedback.setBackgroundResource(R.drawable.transparent_border);
                } else {
                    feedback.setBackgroundResource(R.color.empty);
                }
                break;

            case R.id.complaints:

                if (hasFocus) {
                    fragment = new ComplaintsFragment();
                    manager = getSupportFragmentManager();

                    clearBackStack();
                    fragmentTransaction = manager.beginTransaction();

                    fragmentTransaction.replace(R.id.frame_container, fragment, "user Fragment");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                    complaints.setBackgroundResource(R.drawable.transparent_border);
                } else {
                    complaints.setBackgroundResource(R.color.empty);
                }
                break;

            case R.id.aboutus:

                if (hasFocus) {
                    fragment = new AboutFragment();
                    manager = getSupportFragmentManager();

                    clearBackStack();
                    fragmentTransaction = manager.beginTransaction();

                    fragmentTransaction.replace(R.id.frame_container, fragment, "user Fragment");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                    aboutUs.setBackgroundResource(R.drawable.transparent_border);
                } else {
                    aboutUs.setBackgroundResource(R.color.empty);
                }
                break;

            // On focus gain the size entry is toggled, the others are hidden, and the display
            // header is highlighted.
            case R.id.displayly:

                if (hasFocus) {
                    clearBackStack();

                    if ( sizeText.getVisibility() == View.VISIBLE ) {

                        sizeText.setVisibility(View.GONE);
                    } else {

                        sizeText.setVisibility(View.VISIBLE);
                    }
                    connectedDevices.setVisibility(View.GONE);
                    userDetails.setVisibility(View.GONE);
                    expiringChannels.setVisibility(View.GONE);
                    paymentHistory.setVisibility(View.GONE);
                    makePayment.setVisibility(View.GONE);
                    complaints.setVisibility(View.GONE);
                    feedback.setVisibility(View.GONE);
                    aboutUs.setVisibility(View.GONE);

                    displayLayout.setBackgroundResource(R.drawable.transparent_border);

                    if (userProfileLayout.getVisibility() == View.GONE && contactLayout.getVisibility() == View.GONE && displayLayout.getVisibility() == View.GONE) {
                        userProfileLayout.setVisibility(View.VISIBLE);
                        contactLayout.setVisibility(View.VISIBLE);
                        displayLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    displayLayout.setBackgroundResource(R.color.empty);
                }
                break;

            // The size entry shows DisplayTextSizeFragment only on focus; its click case does
            // nothing.
            case R.id.size_text:

                if (hasFocus) {
                    fragment = new DisplayTextSizeFragment();
                    manager = getSupportFragmentManager();

                    clearBackStack();
                    fragmentTransaction = manager.beginTransaction();

                    fragmentTransaction.replace(R.id.frame_container, fragment, "user Fragment");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                    sizeText.setBackgroundResource(R.drawable.transparent_border);
                } else {
                    sizeText.setBackgroundResource(R.color.empty);
                }
                break;

            // The upgrade header loads AppUpdateFragment on focus; here it uses the shared tag
            // rather than the one set in the click case.
            case R.id.upgradely:

                if (hasFocus) {
                    upgradeLayout.setBackgroundResource(R.drawable.transparent_border);
                    fragment = new AppUpdateFragment();
                    manager = getSupportFragmentManager();

                    clearBackStack();
                    fragmentTransaction = manager.beginTransaction();

                    fragmentTransaction.replace(R.id.frame_container, fragment, "user Fragment");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else {
                    upgradeLayout.setBackgroundResource(R.color.empty);
                }
                break;


            // clearBackStack runs twice here; the second call finds the stack empty (or its pop
            // already queued), so the result is one empty stack before the replace.
            case R.id.remotely:

                if (hasFocus) {

                    clearBackStack();

                    fragment = new RemoteFragment();
                    manager = getSupportFragmentManager();

                    clearBackStack();
                    fragmentTransaction = manager.beginTransaction();

                    fragmentTransaction.replace(R.id.frame_container, fragment, "user Fragment");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                    // Collapses the profile, subscription and size entries, and keeps the contact
                    // entries as they are, the same as the click case.
                    connectedDevices.setVisibility(View.GONE);
                    userDetails.setVisibility(View.GONE);

                    expiringChannels.setVisibility(View.GONE);
                    paymentHistory.setVisibility(View.GONE);
                    makePayment.setVisibility(View.GONE);
                    sizeText.setVisibility(View.GONE);


                    remoteLayout.setBackgroundResource(R.drawable.transparent_border);

                    if (userProfileLayout.getVisibility() == View.GONE && contactLayout.getVisibility() == View.GONE && displayLayout.getVisibility() == View.GONE) {
                        userProfileLayout.setVisibility(View.VISIBLE);
                        contactLayout.setVisibility(View.VISIBLE);
                        displayLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    remoteLayout.setBackgroundResource(R.color.empty);
                }
                break;

        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, so a font size stored while this screen was paused takes
        // effect when it returns.
        changeFont();
    }

    /**
     * Server callback; only the reply tagged 1001 by initView is handled, and any other code is
     * ignored.
     */
    @Override
    public void requestFinished(Object data, int requestCode) {

        // The cast relies on code 1001 always carrying an ottscreenbgResponse.
        if (requestCode == 1001) {
            ottscreenbgResponse response = (ottscreenbgResponse) data;
            Log.d(" ott  logobg", "requestFinished: " + response.toString());
            // An error code of 0 marks success; any other code leaves the background as it is.
            if (response.getStatus().getErr_code() == 0) {
                // Only the first entry of the body is used, and its bgpath is loaded into the
                // background view by Glide.
                String logobgurl = response.getBody().get(0).getBgpath();
                Glide.with(this).load(logobgurl).into(settingBackground);

            }
        }
    }

    /**
     * A failed request changes nothing on screen, and the background stays at its layout default.
     */
    @Override
    public void requestFailed(String message, int requestCode) {

    }

    /**
     * Nothing in this class calls it.
     */
    public void showInputMethod()
    {
        InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard: it shows it when hidden and hides it when showing,
        // with SHOW_FORCED applied to the show and HIDE_IMPLICIT_ONLY to the hide.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


}

/*
 * Shows the logged-in user's details read once from SessionManager: user id, mobile number, first
 * name and email, plus the device IP address from Util. All ten text views from the user_details
 * layout are styled by the stored font-size setting, labels and values alike. A user field whose
 * stored value is the literal text null is skipped, so its view keeps the text the layout gave it.
 */
package com.fenvatix.fofiboxtv.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.LogUtil;
import com.fenvatix.fofiboxtv.common.Util;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.model.User;

public class UserDetailFragment extends Fragment {

    SessionManager sessionManager;
    /**
     * The first five receive values below; the other five only receive the font style.
     */
    TextView casView, phoneView, emailView, accountNameView, ipAddressView, userView, mobileView, emailTextView, accountView, ipView;
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_details, container, false);

        casView = view.findViewById(R.id.cas_txt);
        phoneView = view.findViewById(R.id.ph_txt);
        emailView = view.findViewById(R.id.email_txt);
        accountNameView = view.findViewById(R.id.acname_txt);
        ipAddressView = view.findViewById(R.id.ipaddr_txt);

        userView = view.findViewById(R.id.user_text);
        mobileView = view.findViewById(R.id.mobile_text);
        emailTextView = view.findViewById(R.id.email_text);
        accountView = view.findViewById(R.id.acc_text);
        ipView = view.findViewById(R.id.ip_text);

        sessionManager = new SessionManager(getContext());
        // Read once when the view is built, so later changes to the stored user appear only when
        // the view is created again.
        User user = sessionManager.GetUser();

        // As in the other screens here, small, normal and high pick FontSizeSmall, FontSizeMedium
        // and FontSizeLarge for all ten views. A null or unknown setting keeps the layout styles.
        if (sessionManager.getFontSize() != null) {
            if (sessionManager.getFontSize().equals("small")) {
                casView.setTextAppearance(R.style.FontSizeSmall);
                phoneView.setTextAppearance(R.style.FontSizeSmall);
                emailView.setTextAppearance(R.style.FontSizeSmall);
                accountNameView.setTextAppearance(R.style.FontSizeSmall);
                ipAddressView.setTextAppearance(R.style.FontSizeSmall);

                userView.setTextAppearance(R.style.FontSizeSmall);
                mobileView.setTextAppearance(R.style.FontSizeSmall);
                emailTextView.setTextAppearance(R.style.FontSizeSmall);
                accountView.setTextAppearance(R.style.FontSizeSmall);
                ipView.setTextAppearance(R.style.FontSizeSmall);

            } else if (sessionManager.getFontSize().equals("normal")) {
                casView.setTextAppearance(R.style.FontSizeMedium);
                phoneView.setTextAppearance(R.style.FontSizeMedium);
                emailView.setTextAppearance(R.style.FontSizeMedium);
                accountNameView.setTextAppearance(R.style.FontSizeMedium);
                ipAddressView.setTextAppearance(R.style.FontSizeMedium);

                userView.setTextAppearance(R.style.FontSizeMedium);
                mobileView.setTextAppearance(R.style.FontSizeMedium);
                emailTextView.setTextAppearance(R.style.FontSizeMedium);
                accountView.setTextAppearance(R.style.FontSizeMedium);
                ipView.setTextAppearance(R.style.FontSizeMedium);

            } else if (sessionManager.getFontSize().equals("high")) {
                casView.setTextAppearance(R.style.FontSizeLarge);
                phoneView.setTextAppearance(R.style.FontSizeLarge);
                emailView.setTextAppearance(R.style.FontSizeLarge);
                accountNameView.setTextAppearance(R.style.FontSizeLarge);
                ipAddressView.setTextAppearance(R.style.FontSizeLarge);

                userView.setTextAppearance(R.style.FontSizeLarge);
                mobileView.setTextAppearance(R.style.FontSizeLarge);
                emailTextView.setTextAppearance(R.style.FontSizeLarge);
                accountView.setTextAppearance(R.style.FontSizeLarge);
                ipView.setTextAppearance(R.style.FontSizeLarge);
            }
        }

        // toString is called on user directly, so GetUser must return a non-null User for this
        // screen to open.
        Log.d("UserDetails", "onCreateView: " + user.toString());

        LogUtil.Logs("User", user.toString());

        // Skips the literal text null, and on a match the view keeps its layout text. The getters
        // themselves must return non-null strings, since equals is called on each result.
        if (!user.getUserid().equals("null")) {
            casView.setText(user.getUserid());
        }

        if (!user.getMobile().equals("null")) {
            phoneView.setText(user.getMobile());
        }

        if (!user.getFname().equals("null")) {
            accountNameView.setText(user.getFname());
        }

        if (!user.getEmail().equals("null")) {
            emailView.setText(user.getEmail());
        }
        // Set on every view creation with no null-text check, so it shows the address Util reports
        // at that moment.
        ipAddressView.setText(Util.getIPAddress(true));
        return view;
    }
}

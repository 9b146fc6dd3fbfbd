/*
 * Builds the about screen: it inflates the layout, sizes six text labels from the font-size
 * setting stored in SessionManager, and fills in a fixed version string and the stored IP address.
 * Three image buttons for the social and website links are made focusable and show a border while
 * focused. When clicked, each opens the matching URL from SessionManager with an ACTION_VIEW
 * intent. A missing or empty URL, or no app able to open it, shows a long "Not Available" toast
 * instead.
 */
package com.fenvatix.fofiboxtv.view;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.ToastUtil;
import com.fenvatix.fofiboxtv.data.local.SessionManager;

public class AboutFragment extends Fragment {
    TextView versionCodeTextView;
    TextView demoTextView;
    TextView ipAddressTextView;
    ImageView facebookImageView;
    ImageView youtubeImageView;
    ImageView websiteImageView;
    TextView ipTextView;
    TextView appTextView;
    TextView visitTextView;
    /**
     * Created in each onCreateView from the hosting activity; the click listeners read URLs
     * through it at click time, so they see the values stored when the user clicks, not when the
     * view was built.
     */
    SessionManager sessionManager;

    /**
     * The NewApi suppression covers the one-argument setTextAppearance(int), which is available
     * from API 23.
     */
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment host attaches the returned view
        // itself.
        View v = inflater.inflate(R.layout.about_us, container, false);
        versionCodeTextView = v.findViewById(R.id.version_code);
        demoTextView = v.findViewById(R.id.demo_text);
        ipAddressTextView = v.findViewById(R.id.ipaddress);
        facebookImageView = v.findViewById(R.id.facebook_id);
        youtubeImageView = v.findViewById(R.id.youtube_id);
        websiteImageView = v.findViewById(R.id.website_id);
        ipTextView = v.findViewById(R.id.ip_text);
        appTextView = v.findViewById(R.id.app_text);
        visitTextView = v.findViewById(R.id.vist_text);
        sessionManager = new SessionManager(getActivity());
        // A null setting, or any value other than "small", "normal" or "high", leaves the styles
        // from the layout untouched.
        if (sessionManager.getFontSize() != null) {
            if (sessionManager.getFontSize().equals("small")) {
                versionCodeTextView.setTextAppearance(R.style.FontSizeSmall);
                demoTextView.setTextAppearance(R.style.FontSizeSmall);
                ipAddressTextView.setTextAppearance(R.style.FontSizeSmall);
                ipTextView.setTextAppearance(R.style.FontSizeSmall);
                appTextView.setTextAppearance(R.style.FontSizeSmall);
                visitTextView.setTextAppearance(R.style.FontSizeSmall);


            } else if (sessionManager.getFontSize().equals("normal")) {
                versionCodeTextView.setTextAppearance(R.style.FontSizeMedium);
                demoTextView.setTextAppearance(R.style.FontSizeMedium);
                ipAddressTextView.setTextAppearance(R.style.FontSizeMedium);
                ipTextView.setTextAppearance(R.style.FontSizeMedium);
                appTextView.setTextAppearance(R.style.FontSizeMedium);
                visitTextView.setTextAppearance(R.style.FontSizeMedium);
             } else if (sessionManager.getFontSize().equals("high")) {
                versionCodeTextView.setTextAppearance(R.style.FontSizeLarge);
                demoTextView.setTextAppearance(R.style.FontSizeLarge);
                ipAddressTextView.setTextAppearance(R.style.FontSizeLarge);
                ipTextView.setTextAppearance(R.style.FontSizeLarge);
                appTextView.setTextAppearance(R.style.FontSizeLarge);
                visitTextView.setTextAppearance(R.style.FontSizeLarge);

            }
        }
        // The version shown is this literal, not a value read from the package.
        versionCodeTextView.setText("3.3");
        ipAddressTextView.setText(sessionManager.getIpAddress());
        // setFocusableInTouchMode(true) also makes each image focusable, so a remote's D-pad can
        // move focus onto it and trigger the focus listeners below.
        facebookImageView.setFocusableInTouchMode(true);
        youtubeImageView.setFocusableInTouchMode(true);
        websiteImageView.setFocusableInTouchMode(true);
        // The border marks the focused button; losing focus resets the background to
        // R.color.empty.
        facebookImageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    facebookImageView.setBackgroundResource(R.drawable.transparent_border);
                } else {
                    facebookImageView.setBackgroundResource(R.color.empty);
                }
            }
        });
        youtubeImageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    youtubeImageView.setBackgroundResource(R.drawable.transparent_border);
                } else {
                    youtubeImageView.setBackgroundResource(R.color.empty);
                }
            }
        });
        websiteImageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    websiteImageView.setBackgroundResource(R.drawable.transparent_border);
                } else {
                    websiteImageView.setBackgroundResource(R.color.empty);
                }
            }
        });
        facebookImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null URL and an empty URL both fall to the toast branch; getFbUrl is called up
                // to three times in one click.
                if (sessionManager.getFbUrl() != null && !sessionManager.getFbUrl().isEmpty()) {
                    String myUrl = sessionManager.getFbUrl();
                    // Uri.parse does not validate the string; the system picks an app for
                    // ACTION_VIEW only when startActivity runs.
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl));
                    // With no installed app that can handle the URI, the same toast is shown.
                    try {
                        startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {
                        new ToastUtil(getContext(), Toast.LENGTH_LONG, 2, "Not Available").show();
                    }
                } else {
                    // Reached when the stored URL is null or empty, so no intent is built.
                    new ToastUtil(getContext(), Toast.LENGTH_LONG, 2, "Not Available").show();
                }
            }
        });
        // Same check, intent and toast fallback as facebookImageView, using the URL from
        // getYouUrl.
        youtubeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sessionManager.getYouUrl() != null && !sessionManager.getYouUrl().isEmpty()) {
                    String myUrl = sessionManager.getYouUrl();
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl));
                    try {
                        startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {
                        new ToastUtil(getContext(), Toast.LENGTH_LONG, 2, "Not Available").show();
                    }
                } else {
                    new ToastUtil(getContext(), Toast.LENGTH_LONG, 2, "Not Available").show();
                }
            }
        });
        // Same flow again for the website link, using getWebUrl.
        websiteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sessionManager.getWebUrl() != null && !sessionManager.getWebUrl().isEmpty()) {
                    String myUrl = sessionManager.getWebUrl();
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl));
                    try {
                        startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {
                        new ToastUtil(getContext(), Toast.LENGTH_LONG, 2, "Not Available").show();
                    }
                } else {
                    new ToastUtil(getContext(), Toast.LENGTH_LONG, 2, "Not Available").show();
                }
            }
        });
        // Returns the unattached view with all listeners already set, so focus and clicks work as
        // soon as the host shows it.
        return v;
    }
}

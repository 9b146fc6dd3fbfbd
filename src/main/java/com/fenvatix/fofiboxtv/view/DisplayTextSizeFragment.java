/*
 * Lets the user pick one of three text sizes and applies it on screen. A click on one of three
 * focusable TextViews stores a size key in SessionManager, and applyFont then reads the key back.
 * applyFont restyles the label and the three options with the matching style and asks the hosting
 * SettingsActivity to change its own font. Focus changes only swap an option's background, so a
 * keypad or remote can move between options and show which one is current. applyFont also runs
 * once in onCreateView, so a size saved earlier is shown on entry.
 */
package com.fenvatix.fofiboxtv.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.ToastUtil;
import com.fenvatix.fofiboxtv.data.local.SessionManager;

public class DisplayTextSizeFragment extends Fragment implements View.OnClickListener , View.OnFocusChangeListener{
    LinearLayout firstLayout, secondLayout, thirdLayout;
    /**
     * currentlyAppliedText names the stored size; the other three are the choices, and each is
     * both a click target and a focus target.
     */
    TextView normalTextView, mediumTextView, highTextView, currentlyAppliedText;
    /**
     * Holds the stored size key and is read by applyFont on every call.
     */
    SessionManager sessionManager;
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.display_textsize, container, false);

        firstLayout = view.findViewById(R.id.firstly);
        secondLayout = view.findViewById(R.id.secondly);
        thirdLayout = view.findViewById(R.id.thirdly);
        normalTextView = view.findViewById(R.id.normal_text);
        mediumTextView = view.findViewById(R.id.medium_text);
        highTextView = view.findViewById(R.id.high_text);
        currentlyAppliedText = view.findViewById(R.id.currently_applied_tv);

        // Focusable in touch mode, so each option can still take focus and reach onFocusChange
        // after touch input; this fragment listens for focus and clicks on all three.
        normalTextView.setFocusableInTouchMode(true);
        mediumTextView.setFocusableInTouchMode(true);
        highTextView.setFocusableInTouchMode(true);

        normalTextView.setOnFocusChangeListener(this);
        mediumTextView.setOnFocusChangeListener(this);
        highTextView.setOnFocusChangeListener(this);

        normalTextView.setOnClickListener(this);
        mediumTextView.setOnClickListener(this);
        highTextView.setOnClickListener(this);

        // Must be created before applyFont, which calls getFontSize on it.
        sessionManager = new SessionManager(getContext());

        // Runs after the views are bound, because applyFont writes to all four TextViews.
        applyFont();

        return view;
    }

    /**
     * Maps the stored key to a label and a style: "small" gives Small with FontSizeSmall, "normal"
     * gives Medium with FontSizeMedium, and "high" gives Large with FontSizeLarge. A null key or
     * any other string changes nothing and skips changeFont. setTextAppearance(int) exists only
     * from API 23, hence the M requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void applyFont() {
        if (sessionManager.getFontSize() != null) {

            // The call to changeFont casts getActivity() to SettingsActivity, so this fragment
            // must be hosted by that activity and attached when this runs.
            if (sessionManager.getFontSize().equals("small")) {
                currentlyAppliedText.setText("Currently Applied : Small");
                currentlyAppliedText.setTextAppearance(R.style.FontSizeSmall);
                normalTextView.setTextAppearance(R.style.FontSizeSmall);
                mediumTextView.setTextAppearance(R.style.FontSizeSmall);
                highTextView.setTextAppearance(R.style.FontSizeSmall);
                ((SettingsActivity) getActivity()).changeFont();
            } else if (sessionManager.getFontSize().equals("normal")) {
                currentlyAppliedText.setText("Currently Applied : Medium");
                currentlyAppliedText.setTextAppearance(R.style.FontSizeMedium);
                normalTextView.setTextAppearance(R.style.FontSizeMedium);
                mediumTextView.setTextAppearance(R.style.FontSizeMedium);
                highTextView.setTextAppearance(R.style.FontSizeMedium);
                ((SettingsActivity) getActivity()).changeFont();
            } else if (sessionManager.getFontSize().equals("high")) {
                currentlyAppliedText.setText("Currently Applied : Large");
                currentlyAppliedText.setTextAppearance(R.style.FontSizeLarge);
                normalTextView.setTextAppearance(R.style.FontSizeLarge);
                mediumTextView.setTextAppearance(R.style.FontSizeLarge);
                highTextView.setTextAppearance(R.style.FontSizeLarge);
                ((SettingsActivity) getActivity()).changeFont();

            }
        }
    }

    /**
     * Gives the focused option the buttonfocus_withoutborder background and puts back
     * subscriptionfocus when it loses focus; any other view falls through the switch unchanged.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.normal_text: {
                if (hasFocus) {
                    normalTextView.setBackgroundResource(R.drawable.buttonfocus_withoutborder);
                } else {
                    normalTextView.setBackgroundResource(R.drawable.subscriptionfocus);
                }
                break;
            }

            case R.id.medium_text: {
                if (hasFocus) {
                    mediumTextView.setBackgroundResource(R.drawable.buttonfocus_withoutborder);
                } else {
                    mediumTextView.setBackgroundResource(R.drawable.subscriptionfocus);
                }
                break;
            }

            case R.id.high_text: {
                if (hasFocus) {
                    highTextView.setBackgroundResource(R.drawable.buttonfocus_withoutborder);
                } else {
                    highTextView.setBackgroundResource(R.drawable.subscriptionfocus);
                }
                break;
            }
        }
    }
    /**
     * NewApi is suppressed because every branch calls applyFont, which uses the API 23
     * setTextAppearance.
     */
    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // Each click saves the size first and then calls applyFont, which reads it back, so the
        // label and styles always follow what was just stored.
        switch (v.getId()) {
            // The normal_text option stores "small", medium_text stores "normal" and high_text
            // stores "high", matching the keys applyFont checks.
            case R.id.normal_text: {
                sessionManager.setFontSize("small");
                // This label has two spaces before the colon, but applyFont immediately overwrites
                // it with its own single-space text.
                currentlyAppliedText.setText("Currently Applied  : Small");
                new ToastUtil(getContext(), Toast.LENGTH_SHORT, 1, "Small Text Size Applied").show();
                applyFont();
                break;
            }
            case R.id.medium_text: {
                sessionManager.setFontSize("normal");
                currentlyAppliedText.setText("Currently Applied  : Medium");
                new ToastUtil(getContext(), Toast.LENGTH_SHORT, 1, "Medium Text Size Applied").show();
                applyFont();
                break;
            }
            case R.id.high_text: {
                sessionManager.setFontSize("high");
                currentlyAppliedText.setText("Currently Applied  : Large");
                new ToastUtil(getContext(), Toast.LENGTH_SHORT, 1, "Large Text Size Applied").show();
                applyFont();
                break;
            }
        }
    }

}

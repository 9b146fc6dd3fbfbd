/*
 * Shows the app version screen, styles its texts from the saved font size and turns the thirdly
 * row into a focusable button that opens an app store. The store is chosen by device name. On one
 * model the button opens another package's launch intent; on every other device it starts an
 * explicit store activity through startTvStoreActivity.
 */
package com.fenvatix.fofiboxtv.view;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatix.fofiboxtv.AppInit;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.Util;
import com.fenvatix.fofiboxtv.data.local.SessionManager;

public class AppUpdateFragment extends Fragment {

    @BindView(R.id.latest_ver)
    TextView latestVer;
    @BindView(R.id.history_lv)
    TextView historyLv;
    @BindView(R.id.firstly)
    LinearLayout firstly;
    @BindView(R.id.version_code1)
    TextView versionCode1;
    @BindView(R.id.cur_ver)
    TextView curVer;
    @BindView(R.id.thirdly)
    LinearLayout thirdly;
    @BindView(R.id.secondly)
    LinearLayout secondly;
    SessionManager sessionManager;

    /**
     * Starts the named activity in the named package as a launcher entry in a new task, passing
     * appname as the "appName" extra. FLAG_INCLUDE_STOPPED_PACKAGES lets the intent reach a
     * package that was never started or was force-stopped. Any failure to start, such as a missing
     * activity, is only printed.
     */
    private void startTvStoreActivity(String packageName, String activityName, String appname) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.putExtra("appName", appname);
        ComponentName comp = new ComponentName(packageName, activityName);
        intent.setComponent(comp);
        try {
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * "NewApi" covers the setTextAppearance(int) calls, which TextView has only from API 23.
     */
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_update, container, false);
        // Must run right after inflating, so the @BindView fields exist before the styling below.
        ButterKnife.bind(this, view);
        sessionManager = new SessionManager(getActivity());
        if (sessionManager.getFontSize() != null) {
            if (sessionManager.getFontSize().equals("small")) {
                curVer.setTextAppearance(R.style.FontSizeSmall);
                versionCode1.setTextAppearance(R.style.FontSizeSmall);
                latestVer.setTextAppearance(R.style.FontSizeSmall);
                historyLv.setTextAppearance(R.style.FontSizeSmall);
            } else if (sessionManager.getFontSize().equals("normal")) {
                curVer.setTextAppearance(R.style.FontSizeMedium);
                versionCode1.setTextAppearance(R.style.FontSizeMedium);
                latestVer.setTextAppearance(R.style.FontSizeMedium);
                historyLv.setTextAppearance(R.style.FontSizeMedium);
            } else if (sessionManager.getFontSize().equals("high")) {
                curVer.setTextAppearance(R.style.FontSizeLarge);
                versionCode1.setTextAppearance(R.style.FontSizeLarge);
                latestVer.setTextAppearance(R.style.FontSizeLarge);
                historyLv.setTextAppearance(R.style.FontSizeLarge);
            }
        }
        // The version shown is a fixed string, not read from the installed package.
        versionCode1.setText("3.3");
        // Focusable in touch mode as well, so the focus listener styles the row on touch as well
        // as with a remote.
        thirdly.setFocusable(true);
        thirdly.setFocusableInTouchMode(true);
        // A focused row gets the borderless button drawable; when it loses focus it returns to the
        // subscriptionfocus drawable.
        thirdly.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    thirdly.setBackgroundResource(R.drawable.buttonfocus_withoutborder);
                } else {
                    thirdly.setBackgroundResource(R.drawable.subscriptionfocus);
                }
            }
        });
        thirdly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On "rk3368-box" devices the store is a separate package. If it is not installed,
                // getLaunchIntentForPackage returns null and nothing is started.
                if (Util.GetDeviceName().equals("rk3368-box")) {
                    Intent launchIntent = AppInit.getContext().getPackageManager().getLaunchIntentForPackage("lenkeng.com.welcome");
                    if (launchIntent != null) startActivity(launchIntent);
                } else {
                    startTvStoreActivity("com.tvbox.yoostore", "com.tvbox.yoostore.AppStart", "fofi");
                }
            }
        });
        return view;
    }
}

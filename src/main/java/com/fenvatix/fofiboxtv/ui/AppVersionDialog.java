/*
 * Builds a full-screen, untitled dialog from the app_version_dialog layout, with its header and
 * body text taken from the fragment's arguments. The "onClickAction" argument decides what the
 * okay button does: "dismiss" reopens the settings screen and closes the host activity, while
 * "playstore" opens a launcher or store activity when an app URL is stored. Any other value leaves
 * the okay button doing nothing. All setup happens in onCreateDialog, so the arguments must be set
 * before the dialog is shown.
 */
package com.fenvatix.fofiboxtv.ui;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatix.fofiboxtv.AppInit;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.Util;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.view.SettingsActivity;

public class AppVersionDialog extends DialogFragment {


    /**
     * Holds the dialog made in onCreateDialog; its views are looked up only after setContentView.
     */
    private Dialog dialog;

    /**
     * These defaults stay if reading the arguments fails, but the text views then keep whatever
     * text the layout gives them.
     */
    String header = "Title";
    String message = "";
    String onClickAction = " ";
    String screenAction = " ";
    /**
     * A new instance is made on each "playstore" click.
     */
    SessionManager sessionManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog's content is built in onCreateDialog, not here.
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Starts the named activity directly, passing appName as the "appName" extra. If it can't be
     * started, the exception is only printed and the user sees nothing.
     */
    private void startTvStoreActivity(String packageName, String mainActivityName, String appName) {
        Intent tvStoreIntent = new Intent(Intent.ACTION_MAIN);
        tvStoreIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK lets the start go through a non-activity context, and INCLUDE_STOPPED_PACKAGES
        // lets the intent reach a package that is in the stopped state.
        tvStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        tvStoreIntent.putExtra("appName", appName);
        // An explicit component means only that one activity can be started.
        tvStoreIntent.setComponent(new ComponentName(packageName, mainActivityName));

        try {
            getContext().startActivity(tvStoreIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // The style is applied to the theme before the content view is inflated, so the layout
        // picks it up.
        dialog.getContext().getTheme().applyStyle(R.style.MyAlertDialog, true);
        // requestFeature has to run before setContentView, or the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().
                setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.app_version_dialog);

        TextView headerTextView = dialog.findViewById(R.id.header_et);
        ImageView dialogImageView = dialog.findViewById(R.id.dialogImage);
        TextView mainTextView = dialog.findViewById(R.id.mainText);
        TextView okayButton = dialog.findViewById(R.id.okay_et);
        TextView cancelButton = dialog.findViewById(R.id.cancel_et);


        // This listener is replaced by the one assigned further down, which is the one that runs.
        okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppVersionDialog.this.dismiss();
            }
        });

        // to set different texts according to the need


        try {
            // With no arguments, getArguments returns null and the catch leaves the defaults in
            // place.
            Bundle parameters = getArguments();
            header = parameters.getString("header");
            message = parameters.getString("message");
            onClickAction = parameters.getString("onClickAction");
            headerTextView.setText(header);
            mainTextView.setText(message);

        } catch (Exception ex) {

        }

        // Lets both buttons hold focus even in touch mode.
        cancelButton.setFocusableInTouchMode(true);
        okayButton.setFocusableInTouchMode(true);

        okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getString returns null for a missing key, hence the null checks.
                if (onClickAction != null && onClickAction.equals("dismiss")) {

                    // CLEAR_TOP brings back an existing settings activity and closes any
                    // activities above it; the host activity is then finished and the dialog is
                    // dismissed.
                    getContext().startActivity(new Intent(getContext(), SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    getActivity().finish();
                    dismiss();

                } else if (onClickAction != null && onClickAction.equals("playstore")) {


                    sessionManager = new SessionManager(getContext());

                    if (sessionManager.getAppUrl() != null && !sessionManager.getAppUrl().isEmpty()) {

                        // On this device name the launcher intent of a fixed package is started,
                        // if that package is installed; on all others the store activity is
                        // started with "fofi" as the app name.
                        if (Util.GetDeviceName().equals("rk3368-box")) {

                            // This is null when the package is not installed, and then nothing
                            // happens.
                            Intent intent = AppInit.getContext().getPackageManager().getLaunchIntentForPackage("lenkeng.com.welcome");

                            if (intent != null) startActivity(intent);


                        } else {


                            startTvStoreActivity("com.tvbox.yoostore", "com.tvbox.yoostore.AppStart", "fofi");


                        }

                    }


                }
            }
        });


        // Cancel finishes the host activity without opening another screen.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                getActivity().finish();

            }
        });

        return dialog;

    }
}

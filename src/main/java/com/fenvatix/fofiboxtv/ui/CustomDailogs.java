/*
 * Shows a full-screen, untitled message dialog from the fragment_custom_dailogs layout, with its
 * header and body text taken from the arguments. Its single okay button branches on the
 * "onClickAction" argument. Some values reopen the settings or landing screen and close the host
 * activity, "playstore" opens the stored app URL, and "login" ends the process. The branches are
 * tested in order and the first match wins; unless the process exits, the dialog is dismissed
 * afterwards.
 */
package com.fenvatix.fofiboxtv.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.Toast;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.ToastUtil;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.view.LandingScreenActivity;
import com.fenvatix.fofiboxtv.view.SettingsActivity;

public class CustomDailogs extends DialogFragment {

    private Dialog dialog;

    /**
     * Created on the first "playstore" click and reused on later ones.
     */
    SessionManager sessionManager;

    /**
     * These defaults stay if reading the arguments throws.
     */
    String header = "Title";
    String message = "";
    String onClickAction = " ";
    String screenAction = " ";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        dialog = super.onCreateDialog(savedInstanceState);
        dialog.getContext().getTheme().applyStyle(R.style.MyAlertDialog, true);
        // requestFeature has to run before setContentView, or the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().
                setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.fragment_custom_dailogs);

        TextView headerTextView = dialog.findViewById(R.id.header_et);
        ImageView dialogImageView = dialog.findViewById(R.id.dialogImage);
        TextView mainTextView = dialog.findViewById(R.id.mainText);
        TextView okayButton = dialog.findViewById(R.id.okay_et);


        // to set different texts according to the need


        try {
            // A null arguments bundle throws here, and the catch keeps the defaults and the
            // layout's text.
            Bundle parameters = getArguments();
            header = parameters.getString("header");
            message = parameters.getString("message");
            onClickAction = parameters.getString("onClickAction");
            headerTextView.setText(header);
            mainTextView.setText(message);

        } catch (Exception ex) {

        }



        okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getString returns null for a missing key, so each branch checks for null; when
                // nothing matches, the click only dismisses.
                if (onClickAction != null && onClickAction.equals("dismiss")) {

                    // CLEAR_TOP brings back an existing settings activity and closes any
                    // activities above it before the host finishes.
                    getContext().startActivity(new Intent(getContext(), SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    getActivity().finish();


                }
                else if (onClickAction != null && onClickAction.equals("playstore")) {

                    if (sessionManager == null) {
                        sessionManager = new SessionManager(getContext());
                    }

                    // A missing or empty URL shows "Not Available" instead of starting anything.
                    if (sessionManager.getAppUrl() != null && !sessionManager.getAppUrl().isEmpty()) {

                        String url = sessionManager.getAppUrl();
                        // Opens the stored URL with whatever app handles it; with none, the
                        // same toast as for a missing URL is shown.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            new ToastUtil(getContext(), Toast.LENGTH_LONG, 0, "Not Available").show();
                        }
                    } else {

                        new ToastUtil(getContext(), Toast.LENGTH_LONG, 0, "Not Available").show();

                    }
                } else if (onClickAction != null && onClickAction.equals("adddismiss")) {

                    // Works like "dismiss" but returns to the landing screen.
                    getContext().startActivity(new Intent(getContext(), LandingScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    getActivity().finish();

                }
                else if (onClickAction != null && onClickAction.equals("dismissapp")) {

                    // Closes only the host activity; the dismiss after the chain still runs.
                    getActivity().finish();

                }
                else if (screenAction != null && screenAction.equals("otpscreen")) {


                    // This branch tests screenAction rather than onClickAction; dismiss is called
                    // here and again after the chain.
                    dismiss();


                }else if(onClickAction != null && onClickAction.equals("payment")){

                    // "payment" and "gotosubscription" both act exactly like "dismiss".
                    getContext().startActivity(new Intent(getContext(), SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    getActivity().finish();


                } else if(onClickAction != null && onClickAction.equals("gotosubscription")){

                    getContext().startActivity(new Intent(getContext(), SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    getActivity().finish();


                }else if(onClickAction != null && onClickAction.equals("login")){

                    getActivity().finish();
                    // System.exit ends the process right after the finish request, so the dismiss
                    // below is never reached.
                    System.exit(0);


                }

                // Runs after every branch that does not end the process.
                dismiss();
            }
        });

        return dialog;
    }
}

/*
 * Servermanager reports back through requestFailed or requestFinished. Both hide the progress view
 * shown on submit; a failure toasts its message, and a success opens the dialog and clears the
 * text box. The user is read once when the view is created, and every submit from this view uses
 * that user.
 */
package com.fenvatix.fofiboxtv.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.ToastUtil;
import com.fenvatix.fofiboxtv.common.Util;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.ComplaintsRequest;
import com.fenvatix.fofiboxtv.data.remote.FeedbackResponse;
import com.fenvatix.fofiboxtv.data.remote.Servermanager;
import com.fenvatix.fofiboxtv.model.User;
import com.fenvatix.fofiboxtv.ui.CustomDailogs;

/**
 * Raises a complaint: the typed text goes to raiseTicket (request code 1026) with the stored user
 * and this device; the backend's err_msg is shown in the app's dialog, as FeedbackFragment does.
 */
public class ComplaintsFragment extends Fragment implements Servermanager.ServerResponseHandler {
    EditText commentEditText;
    TextView submitText;
    View progressView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complaints, container, false);
        commentEditText = view.findViewById(R.id.complaint_et);
        submitText = view.findViewById(R.id.complaint_submit);
        progressView = view.findViewById(R.id.playback_progress);
        // One Servermanager per created view, with this fragment as the handler for both
        // callbacks.
        final Servermanager serverManager = new Servermanager(getContext(), this);
        // Captured by the click listener, so a sign-in change while the pane is open is not picked
        // up until the view is created again.
        final User user = new SessionManager(getContext()).GetUser();
        submitText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Bordered background while focused and a plain one otherwise, so the D-pad focus
                // is visible.
                submitText.setBackgroundResource(hasFocus ? R.drawable.buttonfocus : R.drawable.buttonfocus_withoutborder);
            }
        });
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text is refused before any request is sent. The text
                // that is sent is the untrimmed one.
                if (commentEditText.getText().toString().trim().isEmpty()) {
                    new ToastUtil(getContext(), Toast.LENGTH_LONG, 2, "Please enter your complaint").show();
                    return;
                }
                ComplaintsRequest request = new ComplaintsRequest();
                request.setUserid(user.getUserid());
                request.setMobile(user.getMobile());
                request.setComment(commentEditText.getText().toString());
                request.setDevice_type(Util.GetDeviceType());
                request.setDevice_name(Util.GetDeviceName());
                request.setMac_address(Util.GetMacAddress());
                // Shown before sending; requestFailed and requestFinished both hide it again.
                progressView.setVisibility(View.VISIBLE);
                // 1026 comes back to the callbacks as requestCode; neither callback here checks
                // it.
                serverManager.complaints(request, 1026);
            }
        });
        return view;
    }

    @Override
    public void requestFailed(String message, int requestCode) {
        progressView.setVisibility(View.GONE);
        // The view's context, as the failure may come after the fragment has left its activity.
        new ToastUtil(progressView.getContext(), Toast.LENGTH_LONG, 2, message).show();
    }

    @Override
    public void requestFinished(Object response, int requestCode) {
        progressView.setVisibility(View.GONE);
        // A reply that comes after the pane was left has no fragment manager to show its dialog.
        if (!isAdded()) return;
        Bundle b = new Bundle();
        b.putString("header", "Complaints");
        b.putString("message", ((FeedbackResponse) response).getStatus().getErr_msg());
        b.putString("onClickAction", "dismiss");
        CustomDailogs alertDailog = new CustomDailogs();
        alertDailog.setArguments(b);
        alertDailog.show(getChildFragmentManager(), "fragment_alert");
        // Cleared only after a reply arrives, so a failed send keeps the text for another try.
        commentEditText.getText().clear();
    }
}

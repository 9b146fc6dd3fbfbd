/*
 * Collects a one-to-five rating and an optional comment and posts them to the server. onCreateView
 * binds the views, applies the stored font size and registers this fragment as the click, focus
 * and server-response handler. Rating buttons store a rating string, and the submit control sends
 * it with the session user's id through Servermanager under action id 1024. The server callbacks
 * hide the progress view, then either toast the error or, for a 1024 reply, show the server's
 * message in a dialog and reset the form. Focus changes swap backgrounds so that the focused
 * control is highlighted.
 */
package com.fenvatix.fofiboxtv.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.LogUtil;
import com.fenvatix.fofiboxtv.common.ToastUtil;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.FeedBackRequest;
import com.fenvatix.fofiboxtv.data.remote.FeedbackResponse;
import com.fenvatix.fofiboxtv.data.remote.Servermanager;
import com.fenvatix.fofiboxtv.model.User;
import com.fenvatix.fofiboxtv.ui.CustomDailogs;

public class FeedbackFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener, Servermanager.ServerResponseHandler{
    TextView submitText,expText,bestText,goodText,averageText,badText,poorText;
    Button veryGoodButton, goodButton, averageButton, normalButton, badButton;
    EditText commentEditText;
    SessionManager sessionManager;
    Servermanager serverManager;
    /**
     * Rating chosen by the last rating-button press, from "1" (poorest) to "5" (best). It is null
     * until a button is pressed, and submit refuses to send while it is null or empty.
     */
    String rating;
    View progressView;
    /**
     * Session user, read at the end of onCreateView; its id is sent with every feedback request.
     */
    User user;
    LinearLayout commentLayout;
    @Override
    @SuppressLint("NewApi")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.feedback_screen, container, false);
        veryGoodButton = rootView.findViewById(R.id.vgood_ly);
        goodButton = rootView.findViewById(R.id.good_ly);
        averageButton = rootView.findViewById(R.id.avg_ly);
        normalButton = rootView.findViewById(R.id.normal_ly);
        badButton = rootView.findViewById(R.id.bad_ly);
        submitText = rootView.findViewById(R.id.feedback_submit);
        commentEditText = rootView.findViewById(R.id.comment_et);
        progressView=rootView.findViewById(R.id.playback_progress);
        commentLayout=rootView.findViewById(R.id.commently);
        expText=rootView.findViewById(R.id.exp_text);
        bestText=rootView.findViewById(R.id.best_text);
        goodText=rootView.findViewById(R.id.good_text);
        averageText=rootView.findViewById(R.id.avg_text);
        badText=rootView.findViewById(R.id.bad_text);
        poorText=rootView.findViewById(R.id.poor_text);
        // Servermanager reports back to this fragment, so requestFinished and requestFailed below
        // run for every request it sends.
        serverManager = new Servermanager(getContext(),this);
        sessionManager = new SessionManager(getContext());
        // The stored font size is matched against exactly "small", "normal" and "high"; any other
        // value, or null, keeps the text styles from the layout. The single-argument
        // setTextAppearance used here was added in API level 23.
        if(sessionManager.getFontSize() != null) {
            if (sessionManager.getFontSize().equals("small")) {
                submitText.setTextAppearance(R.style.FontSizeSmall);
                commentEditText.setTextAppearance(R.style.FontSizeSmall);
                expText.setTextAppearance(R.style.FontSizeSmall);
                bestText.setTextAppearance(R.style.FontSizeSmall);
                goodText.setTextAppearance(R.style.FontSizeSmall);
                averageText.setTextAppearance(R.style.FontSizeSmall);
                badText.setTextAppearance(R.style.FontSizeSmall);
                poorText.setTextAppearance(R.style.FontSizeSmall);
            } else if (sessionManager.getFontSize().equals("normal")) {
                submitText.setTextAppearance(R.style.FontSizeMedium);
                commentEditText.setTextAppearance(R.style.FontSizeMedium);
                expText.setTextAppearance(R.style.FontSizeMedium);
                bestText.setTextAppearance(R.style.FontSizeMedium);
                goodText.setTextAppearance(R.style.FontSizeMedium);
                averageText.setTextAppearance(R.style.FontSizeMedium);
                badText.setTextAppearance(R.style.FontSizeMedium);
                poorText.setTextAppearance(R.style.FontSizeMedium);
            } else if (sessionManager.getFontSize().equals("high")) {
                submitText.setTextAppearance(R.style.FontSizeLarge);
                commentEditText.setTextAppearance(R.style.FontSizeLarge);
                expText.setTextAppearance(R.style.FontSizeLarge);
                bestText.setTextAppearance(R.style.FontSizeLarge);
                goodText.setTextAppearance(R.style.FontSizeLarge);
                averageText.setTextAppearance(R.style.FontSizeLarge);
                badText.setTextAppearance(R.style.FontSizeLarge);
                poorText.setTextAppearance(R.style.FontSizeLarge);
            }
        }
        veryGoodButton.setOnClickListener(this);
        goodButton.setOnClickListener(this);
        averageButton.setOnClickListener(this);
        normalButton.setOnClickListener(this);
        badButton.setOnClickListener(this);
        submitText.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        // Being focusable in touch mode lets these views take focus from a tap as well as from key
        // navigation. On a touch screen the first tap on an unfocused control therefore only
        // focuses it, and the next tap clicks it.
        veryGoodButton.setFocusableInTouchMode(true);
        goodButton.setFocusableInTouchMode(true);
        averageButton.setFocusableInTouchMode(true);
        normalButton.setFocusableInTouchMode(true);
        badButton.setFocusableInTouchMode(true);
        submitText.setFocusableInTouchMode(true);
        commentLayout.setFocusableInTouchMode(true);
        veryGoodButton.setOnFocusChangeListener(this);
        goodButton.setOnFocusChangeListener(this);
        averageButton.setOnFocusChangeListener(this);
        normalButton.setOnFocusChangeListener(this);
        badButton.setOnFocusChangeListener(this);
        submitText.setOnFocusChangeListener(this);
        // The edit text gets the focus listener rather than its container; its focus handling also
        // restyles the container.
        commentEditText.setOnFocusChangeListener(this);
        user=sessionManager.GetUser();
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Each rating button stores its rating as a string and highlights itself with the same
        // drawable it gets on focus gain. For example, pressing avg_ly sets rating to "3", and a
        // later submit sends rate_count "3". Other buttons are not reset here; onFocusChange
        // restores a button's plain drawable when it loses focus.
        switch (view.getId()) {
            case R.id.vgood_ly:
                rating = "5";
                Toast.makeText(getActivity(), "You Rated Best", Toast.LENGTH_LONG).show();
                veryGoodButton.setBackgroundResource(R.drawable.goodbg);
                break;
            case R.id.good_ly:
                rating = "4";
                Toast.makeText(getActivity(), "You Rated Good", Toast.LENGTH_LONG).show();
                goodButton.setBackgroundResource(R.drawable.somewhatgoodbg);
                break;
            case R.id.avg_ly:
                rating = "3";
                Toast.makeText(getActivity(), "You Rated Average", Toast.LENGTH_LONG).show();
                averageButton.setBackgroundResource(R.drawable.averagebg);

                break;
            case R.id.normal_ly:
                rating = "2";
                Toast.makeText(getActivity(), "You Rated Bad", Toast.LENGTH_LONG).show();
                normalButton.setBackgroundResource(R.drawable.somewhatpoorbg);
                break;
            case R.id.bad_ly:
                rating = "1";
                Toast.makeText(getActivity(), "You Rated Poor", Toast.LENGTH_LONG).show();
                badButton.setBackgroundResource(R.drawable.poorbg);
                break;
            case R.id.feedback_submit:
                // Submit needs a chosen rating, but the comment may be empty. The progress view
                // stays visible until one of the server callbacks hides it, and 1024 is the action
                // id that requestFinished checks for.
                if (rating != null && !rating.isEmpty()) {
                    progressView.setVisibility(View.VISIBLE);
                    FeedBackRequest request = new FeedBackRequest();
                    request.setUserid(user.getUserid());
                    request.setRate_count(rating);
                    request.setFeedback(commentEditText.getText().toString());
                    LogUtil.Logs("Request",request.toString());
                    serverManager.feedback(request, 1024);
                } else {
                    new ToastUtil(getContext(), Toast.LENGTH_LONG, 2, "Please Choose your Rating").show();
                }

        }

    }
    /**
     * Puts every rating button back on its plain drawable, the same ones onFocusChange uses on
     * focus loss. It leaves rating unchanged, so a later submit without a new choice sends the
     * previous value again.
     */
    private void resetRatingButtons() {

        veryGoodButton.setBackgroundResource(R.drawable.ic_good);
        goodButton.setBackgroundResource(R.drawable.ic_somewhatgood);
        averageButton.setBackgroundResource(R.drawable.ic_average);
        badButton.setBackgroundResource(R.drawable.ic_poor);
        normalButton.setBackgroundResource(R.drawable.ic_somewhatpoor);
    }

    /**
     * Each focusable control gets a highlighted drawable on focus gain and a plain one on focus
     * loss, so only the focused control stands out. Losing focus also drops a rating button's
     * click highlight.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()){
            case R.id.vgood_ly:
                if(hasFocus)
                    veryGoodButton.setBackgroundResource(R.drawable.goodbg);
                else
                    veryGoodButton.setBackgroundResource(R.drawable.ic_good);
                break;
              case R.id.good_ly:
                if(hasFocus)
               goodButton.setBackgroundResource(R.drawable.somewhatgoodbg);
                else
                    goodButton.setBackgroundResource(R.drawable.ic_somewhatgood);
                break;
                case R.id.avg_ly:
                    if(hasFocus)
                        averageButton.setBackgroundResource(R.drawable.averagebg);
                    else
                        averageButton.setBackgroundResource(R.drawable.ic_average);
                    break;
                    case R.id.normal_ly:
                        if(hasFocus)
                            normalButton.setBackgroundResource(R.drawable.somewhatpoorbg);
                        else
                            normalButton.setBackgroundResource(R.drawable.ic_somewhatpoor);
                        break;
                        case R.id.bad_ly:
                            if(hasFocus)
                                badButton.setBackgroundResource(R.drawable.poorbg);
                            else
                                badButton.setBackgroundResource(R.drawable.ic_poor);
                            break;
                                case R.id.feedback_submit:
                                    if(hasFocus)
                                        submitText.setBackgroundResource(R.drawable.buttonfocus);
                                else
                                submitText.setBackgroundResource(R.drawable.buttonfocus_withoutborder);
                                    break;
            // The comment field swaps borders with its container. When focused, the edit text
            // draws the focus border, the container goes blank and the keyboard is requested; when
            // unfocused, the container shows the edit-text background again.
            case R.id.comment_et:
                if(hasFocus) {
                    commentEditText.setBackgroundResource(R.drawable.editext_focus);
                    commentLayout.setBackgroundResource(R.color.empty);
                    showInputMethod();
                }
                else{
                    commentEditText.setBackgroundResource(R.color.empty);
                    commentLayout.setBackgroundResource(R.drawable.edittext_background);
                }
                break;

        }

    }
    @Override
    public void requestFailed(String errorMessage, int actionId) {
        LogUtil.Logs("failed",errorMessage.toString());
        // The progress view is hidden for any failed request before the error message is shown.
        progressView.setVisibility(View.GONE);
        // The view's context, as the failure may come after the fragment has left its activity.
        new ToastUtil(progressView.getContext(), Toast.LENGTH_LONG, 2, errorMessage).show();
    }

    @Override
    public void requestFinished(Object data, int actionId) {
        // The progress view is hidden for every reply, whatever its action id.
        progressView.setVisibility(View.GONE);
        LogUtil.Logs("requestfinishedFeddback","requestfinished");
        // A reply that comes after the pane was left has no fragment manager to show its dialog.
        if (actionId == 1024 && isAdded()) {
            LogUtil.Logs("requestfinishedFeddback","inside "+data.toString());
            // The cast relies on Servermanager delivering a FeedbackResponse for action 1024. The
            // status err_msg is shown without this code checking the status itself.
            FeedbackResponse response=(FeedbackResponse) data;
            LogUtil.Logs("requestfinishedFeddback1","inside "+response.getStatus().getErr_msg());
            // The child fragment manager ties the dialog to this fragment; header, message and
            // onClickAction are passed to CustomDailogs as its arguments.
            FragmentManager fm = getChildFragmentManager();
            Bundle b = new Bundle();
            b.putString("header","Feedback");
            b.putString("message",response.getStatus().getErr_msg());
            b.putString("onClickAction","dismiss");
            CustomDailogs alertDailog = new CustomDailogs();
            alertDailog.setArguments(b);
            alertDailog.show(fm, "fragment_alert");
            // After the reply the form is cleared: the comment text is emptied and the rating
            // buttons return to their plain drawables.
            commentEditText.getText().clear();
            resetRatingButtons();
        }
    }
    /**
     * Requests the soft keyboard for the comment field and is called when the field gains focus.
     * getActivity() must be non-null, so this needs the fragment to be attached.
     */
    public void showInputMethod(){
        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(commentEditText, InputMethodManager.SHOW_FORCED);

    }

}

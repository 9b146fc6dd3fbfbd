/*
 * Shows the remote guide screen with two buttons that open BasicRemoteActivity or
 * AirRemoteActivity. onCreateView inflates the layout, binds its views and sizes two labels from
 * the saved font setting. It then wires focus and click handlers, with the fragment itself acting
 * as focus listener for both buttons and swapping their backgrounds.
 */
package com.fenvatix.fofiboxtv.view;

import android.annotation.SuppressLint;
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
import butterknife.Unbinder;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.data.local.SessionManager;

public class RemoteFragment extends Fragment implements View.OnFocusChangeListener {

    @BindView(R.id.basictext)
    TextView basictext;
    @BindView(R.id.basic_remotebt)
    LinearLayout basicRemotebt;
    @BindView(R.id.air_remotebt)
    LinearLayout airRemotebt;
    @BindView(R.id.remotetext)
    TextView remotetext;
    @BindView(R.id.heading_text)
    TextView headingText;
    
    /**
     * Returned by ButterKnife.bind. Calling its unbind releases the five bound views.
     */
    Unbinder binding;

    SessionManager sessionManager;



    @SuppressLint("NewApi")
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.remote_guide, container, false);

        binding = ButterKnife.bind(this, view);
        sessionManager = new SessionManager(getContext());


        // Only the exact values small, normal and high change the text style, and matching is
        // case-sensitive because equals is used. Null or any other value leaves both labels with
        // their layout defaults.
        if(sessionManager.getFontSize()!=null){

            if(sessionManager.getFontSize().equals("small")){

                basictext.setTextAppearance(R.style.FontSizeSmall);
                remotetext.setTextAppearance(R.style.FontSizeSmall);

            }else if (sessionManager.getFontSize().equals("normal")){

                basictext.setTextAppearance(R.style.FontSizeMedium);
                remotetext.setTextAppearance(R.style.FontSizeMedium);

            }else if (sessionManager.getFontSize().equals("high")){

                basictext.setTextAppearance(R.style.FontSizeLarge);
                remotetext.setTextAppearance(R.style.FontSizeLarge);

            }



        }


        basicRemotebt.setOnFocusChangeListener(this);
        basicRemotebt.setFocusable(true);
        // In touch mode the first tap on an unfocused button gives it focus instead of clicking,
        // so opening a screen by touch takes a second tap.
        basicRemotebt.setFocusableInTouchMode(true);

        airRemotebt.setOnFocusChangeListener(this);
        airRemotebt.setFocusable(true);
        airRemotebt.setFocusableInTouchMode(true);



        basicRemotebt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),BasicRemoteActivity.class));
            }
        });


        airRemotebt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),AirRemoteActivity.class));
            }
        });


        return view;
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Ids other than the two buttons fall through the switch and change nothing.
        switch (view.getId()) {

            case R.id.basic_remotebt:
                if (hasFocus) {
                    // The focused and unfocused drawables are fixed pairs, so both buttons always
                    // look the same in the same focus state.
                    basicRemotebt.setBackgroundResource(R.drawable.buttonfocus_withoutborder);
                } else {
                    basicRemotebt.setBackgroundResource(R.drawable.subscriptionfocus);
                }
                break;

            case R.id.air_remotebt:
                if (hasFocus) {
                    airRemotebt.setBackgroundResource(R.drawable.buttonfocus_withoutborder);
                } else {
                    airRemotebt.setBackgroundResource(R.drawable.subscriptionfocus);
                }
                break;

        }
    }
}

/*
 * Shows the air remote layout and binds its root view into airRemote.
 */
package com.fenvatix.fofiboxtv.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatix.fofiboxtv.R;

public class AirRemoteActivity extends Activity {

    @BindView(R.id.air_remote)
    LinearLayout airRemote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.air_remote);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);
    }
}

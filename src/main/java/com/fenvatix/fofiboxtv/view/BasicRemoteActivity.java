package com.fenvatix.fofiboxtv.view;

import android.app.Activity;
import android.os.Bundle;

import com.fenvatix.fofiboxtv.R;

/**
 * Hosts the basic remote guide: what each key of the box's remote does in the app.
 */
public class BasicRemoteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guide is a fixed layout; this screen loads no data.
        setContentView(R.layout.basic_remote);
    }
}

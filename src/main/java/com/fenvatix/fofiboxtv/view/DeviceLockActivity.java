package com.fenvatix.fofiboxtv.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.fenvatix.fofiboxtv.R;

/**
 * Shown when the backend reports the device locked (applock err_code 1): the server's "message"
 * fills the screen and BACK does not leave it.
 */
public class DeviceLockActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "message" extra leaves the text empty.
        setContentView(R.layout.activity_device_lock);
        ((TextView) findViewById(R.id.lock_message)).setText(getIntent().getStringExtra("message"));
    }

    /**
     * Not calling super swallows BACK, so this screen stays until something else finishes it.
     */
    @Override
    public void onBackPressed() {
    }
}

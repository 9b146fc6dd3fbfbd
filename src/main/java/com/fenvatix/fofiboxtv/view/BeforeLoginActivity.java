/*
 * Sets the sign-in layout, then creates the step manager and opens SiginFragment as the first
 * step.
 */
package com.fenvatix.fofiboxtv.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.data.local.BeforeLoginFragmentManager;

/**
 * Hosts the sign-in steps (SiginFragment, SelectMobileNumberFragment, ConfirmOtpFragment) in
 * R.id.fragment_layout; the steps switch through the static beforeLoginFragmentManager.
 */
public class BeforeLoginActivity extends AppCompatActivity {
    public static BeforeLoginFragmentManager beforeLoginFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_login);
        // Replaced on every onCreate, including after recreation, so the static field points at a
        // manager bound to the current activity. setContext is called before setFragment so the
        // manager has a context when the first step is shown.
        beforeLoginFragmentManager = new BeforeLoginFragmentManager();
        beforeLoginFragmentManager.setContext(this);
        beforeLoginFragmentManager.setFragment(new SiginFragment(), false);
    }
}

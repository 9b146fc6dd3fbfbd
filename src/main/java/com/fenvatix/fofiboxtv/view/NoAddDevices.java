/*
 * A fragment that only inflates the no_screen layout into its container, without attaching it
 * there, and has no state or logic of its own.
 */
package com.fenvatix.fofiboxtv.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvatix.fofiboxtv.R;

public class NoAddDevices  extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.no_screen, container, false);

    }
}

package com.fenvatix.fofiboxtv.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatix.fofiboxtv.R;

/**
 * Links AirRemoteActivity's airRemote field to the air_remote view, and clears the field again on
 * unbind.
 */
public class AirRemoteActivity_ViewBinding implements Unbinder {
    private AirRemoteActivity target;

    @UiThread
    public AirRemoteActivity_ViewBinding(AirRemoteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AirRemoteActivity_ViewBinding(AirRemoteActivity target, View source) {
        this.target = target;

        // Throws if the layout has no air_remote view or it is not a LinearLayout, so a missing
        // view fails at bind time rather than on first use.
        target.airRemote = Utils.findRequiredViewAsType(source, R.id.air_remote, "field 'airRemote'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirRemoteActivity target = this.target;
        // Target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.airRemote = null;
    }
}

/*
 * Copies seven views from the inflated fragment layout into the fragment's fields. unbind() nulls
 * those same fields, so the fragment stops holding them. The constructor must run after the layout
 * is inflated, and unbind may be called only once.
 */
package com.fenvatix.fofiboxtv.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatix.fofiboxtv.R;

/**
 * Binds the seven AppUpdateFragment views from the inflated layout and clears them again in
 * unbind().
 */
public class AppUpdateFragment_ViewBinding implements Unbinder {
  private AppUpdateFragment target;

  @UiThread
  public AppUpdateFragment_ViewBinding(AppUpdateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.latestVer = Utils.findRequiredViewAsType(source, R.id.latest_ver, "field 'latestVer'", TextView.class);
    target.historyLv = Utils.findRequiredViewAsType(source, R.id.history_lv, "field 'historyLv'", TextView.class);
    target.firstly = Utils.findRequiredViewAsType(source, R.id.firstly, "field 'firstly'", LinearLayout.class);
    target.versionCode1 = Utils.findRequiredViewAsType(source, R.id.version_code1, "field 'versionCode1'", TextView.class);
    target.curVer = Utils.findRequiredViewAsType(source, R.id.cur_ver, "field 'curVer'", TextView.class);
    target.thirdly = Utils.findRequiredViewAsType(source, R.id.thirdly, "field 'thirdly'", LinearLayout.class);
    target.secondly = Utils.findRequiredViewAsType(source, R.id.secondly, "field 'secondly'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppUpdateFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding drops its reference to the fragment either way.
    this.target = null;

    target.latestVer = null;
    target.historyLv = null;
    target.firstly = null;
    target.versionCode1 = null;
    target.curVer = null;
    target.thirdly = null;
    target.secondly = null;
  }
}

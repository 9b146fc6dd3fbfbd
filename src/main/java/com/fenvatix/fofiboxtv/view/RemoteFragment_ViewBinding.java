/*
 * Fills the five view fields of RemoteFragment from an inflated root by id and type, and clears
 * them again in unbind. No listeners are attached here, so unbind only nulls fields. It throws
 * IllegalStateException if called a second time.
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

public class RemoteFragment_ViewBinding implements Unbinder {
  private RemoteFragment target;

  /**
   * Throws IllegalStateException at the first id that is missing from source or whose view is not
   * the named class.
   */
  @UiThread
  public RemoteFragment_ViewBinding(RemoteFragment target, View source) {
    this.target = target;

    target.headingText = Utils.findRequiredViewAsType(source, R.id.heading_text, "field 'headingText'", TextView.class);
    target.basictext = Utils.findRequiredViewAsType(source, R.id.basictext, "field 'basictext'", TextView.class);
    target.basicRemotebt = Utils.findRequiredViewAsType(source, R.id.basic_remotebt, "field 'basicRemotebt'", LinearLayout.class);
    target.remotetext = Utils.findRequiredViewAsType(source, R.id.remotetext, "field 'remotetext'", TextView.class);
    target.airRemotebt = Utils.findRequiredViewAsType(source, R.id.air_remotebt, "field 'airRemotebt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headingText = null;
    target.basictext = null;
    target.basicRemotebt = null;
    target.remotetext = null;
    target.airRemotebt = null;
  }
}

/*
 * Declares two callbacks for implementers: a child-click handler shaped like ExpandableListView's
 * that returns a boolean, and a notice carrying a selected label string.
 */
package com.fenvatix.fofiboxtv.view;

import android.view.View;
import android.widget.ExpandableListView;

public interface UpdateViewsInterface {

    boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                         int childPosition, long id);

    void selectedView(String left_label);

}

/*
 * Starts Main2Activity and checks that its expandable list shows the group names of
 * ExpandableListDataPump, compared as a set so order does not matter. It then expands the first
 * group and clicks its first child, which is at flat position 1 right below the group row, and
 * expects a toast naming the group and that child.
 */
package com.fenvatix.fofiboxtv.view;

import static org.junit.Assert.assertEquals;

import android.widget.ExpandableListView;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.model.ExpandableListDataPump;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import host.TvHost;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class Main2ActivityTest {
    @Test
    public void listShowsThePumpsGroupsAndAChildClickToasts() {
        TvHost host = new TvHost(TvHost.BOX_MAC);
        ExpandableListView list = host.start("Main2Activity").findViewById(R.id.expandableListView);

        assertEquals(ExpandableListDataPump.getData().keySet(), new HashSet<>(host.texts()));
        String group = (String) host.texts().get(0);
        list.expandGroup(0);
        host.settle();
        List<String> children = ExpandableListDataPump.getData().get(group);
        // Flat position 1 is the first child, because the expanded group's own row takes position
        // 0.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));

        assertEquals(group + " -> " + children.get(0), ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Shows the map from ExpandableListDataPump as an expandable list, with one group per key and one
 * child row per string in that key's list, using platform row layouts. Collapsing a group shows a
 * short toast naming the group. Tapping a child shows a short toast naming the group and the
 * child.
 */
package com.fenvatix.fofiboxtv.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.Toast;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.model.ExpandableListDataPump;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Main2Activity extends AppCompatActivity {
    ExpandableListView expandableListView;

    List<String> groupTitles;

    HashMap<String, List<String>> childData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        expandableListView =findViewById(R.id.expandableListView);

        childData = ExpandableListDataPump.getData();

        // Groups follow the HashMap's key iteration order, which is unspecified. groupTitles keeps
        // that order, so the group positions the listeners receive index it correctly.
        groupTitles = new ArrayList<>(childData.keySet());
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        for (String title : groupTitles) {
            // SimpleExpandableListAdapter reads each row from a map; the single key "title" is
            // bound to text1 through from and to.
            groups.add(Collections.singletonMap("title", title));
            List<Map<String, String>> rows = new ArrayList<>();
            // A key mapped to a null list would throw here.
            for (String child : childData.get(title))
                rows.add(Collections.singletonMap("title", child));
            children.add(rows);
        }
        String[] from = {"title"};
        int[] to = {android.R.id.text1};
        expandableListView.setAdapter(new SimpleExpandableListAdapter(this, groups, android.R.layout.simple_expandable_list_item_1, from, to,
                children, android.R.layout.simple_list_item_1, from, to));

        // Expanding a group does nothing.
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                Toast.makeText(getApplicationContext(),groupTitles.get(groupPosition)+ " List Collapsed.",
                        Toast.LENGTH_SHORT).show();
            }
        });


        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent
                    , View view, int groupPosition, int childPosition, long id) {
                // Finds the child again in childData by the group's title, so the toast reads
                // group title, " -> ", then the child string at childPosition.
                Toast.makeText(getApplicationContext(),
                        groupTitles.get(groupPosition)
                                + " -> "
                                + childData.get(
                                groupTitles.get(groupPosition)).get(
                                childPosition), Toast.LENGTH_SHORT).show();
                // Returning false leaves the click unconsumed, so the list still runs its default
                // child-click handling.
                return false;
            }
        });
    }
}

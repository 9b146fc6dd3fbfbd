/*
 * Builds a fresh HashMap from fixed titles on each call. HashMap keeps no insertion order, so the
 * three groups can come out in any order. Each child list comes from Arrays.asList, so it is
 * fixed-size.
 */
package com.fenvatix.fofiboxtv.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Sample data for the expandable list: group title -> child titles.
 */
public class ExpandableListDataPump {
    public static HashMap<String, List<String>> getData() {
        HashMap<String, List<String>> data = new HashMap<>();
        data.put("News", Arrays.asList("News 24", "World Today", "Business Live"));
        data.put("Sports", Arrays.asList("Sports One", "Cricket HD"));
        data.put("Movies", Arrays.asList("Cinema Plus", "Classic Movies", "Action HD"));
        return data;
    }
}

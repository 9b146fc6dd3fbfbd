/*
 * Specialises FilterOptionAdapter for broadcaster entries. Each BroadcastersBean supplies the id
 * and title, and pick hands them to AllChannelListActivity.getBroadcastId.
 */
package com.fenvatix.fofiboxtv.view;

import android.content.Context;

import com.fenvatix.fofiboxtv.data.remote.FilterOptionsResponse;

import java.util.List;

/**
 * Lists broadcasters as filter rows; a click filters the channels by that broadcaster.
 */
public class BroadcasterFilterAdapter extends FilterOptionAdapter<FilterOptionsResponse.BodyBean.BroadcastersBean> {

    BroadcasterFilterAdapter(Context context, List<FilterOptionsResponse.BodyBean.BroadcastersBean> items) {
        super(context, items);
    }

    @Override
    String getId(FilterOptionsResponse.BodyBean.BroadcastersBean item) {
        return item.getId();
    }

    @Override
    String getTitle(FilterOptionsResponse.BodyBean.BroadcastersBean item) {
        return item.getTitle();
    }

    @Override
    void pick(AllChannelListActivity activity, String id, String title) {
        // Called from the row click with id and title already passed through String.valueOf, so a
        // null id arrives as the text "null".
        activity.getBroadcastId(id, title);
    }
}

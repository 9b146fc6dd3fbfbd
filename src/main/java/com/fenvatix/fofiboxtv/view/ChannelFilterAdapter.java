/*
 * Same shape as BroadcasterFilterAdapter, but for language entries. Each LanguagesBean supplies
 * the id and title, and pick forwards them to AllChannelListActivity.getLangId.
 */
package com.fenvatix.fofiboxtv.view;

import android.content.Context;

import com.fenvatix.fofiboxtv.data.remote.FilterOptionsResponse;

import java.util.List;

/**
 * Lists languages as filter rows; a click filters the channels by that language.
 */
public class ChannelFilterAdapter extends FilterOptionAdapter<FilterOptionsResponse.BodyBean.LanguagesBean> {

    ChannelFilterAdapter(Context context, List<FilterOptionsResponse.BodyBean.LanguagesBean> items) {
        super(context, items);
    }

    @Override
    String getId(FilterOptionsResponse.BodyBean.LanguagesBean item) {
        return item.getId();
    }

    @Override
    String getTitle(FilterOptionsResponse.BodyBean.LanguagesBean item) {
        return item.getTitle();
    }

    @Override
    void pick(AllChannelListActivity activity, String id, String title) {
        // Receives the String.valueOf form of id and title, so a missing id arrives as the text
        // "null" rather than null.
        activity.getLangId(id, title);
    }
}

/*
 * Pairs a category label with a list of channel entries; the list is filled by copying in the
 * constructor and can be read or replaced afterwards.
 */
package com.fenvatix.fofiboxtv.model;

import com.fenvatix.fofiboxtv.data.remote.ChannelListResponse;

import java.util.ArrayList;
import java.util.List;

public class CategorisedChannelListResponse {
    String categoryType;
    /**
     * Starts as an empty ArrayList so that the constructor can append to it.
     */
    List<ChannelListResponse.BodyBean.ChannelsBean> channelList = new ArrayList<>();

    public String getCategoty_type() {
        return categoryType;
    }

    /**
     * Returns the held list itself, so changes made through it alter this object.
     */
    public List<ChannelListResponse.BodyBean.ChannelsBean> getChannelsBean() {
        return channelList;
    }

    public void setCategoty_type(String categoty_type) {
        this.categoryType = categoty_type;
    }

    /**
     * Stores the given list itself without copying, unlike the constructor.
     */
    public void setChannelsBean(List<ChannelListResponse.BodyBean.ChannelsBean> channelsBean) {
        this.channelList = channelsBean;
    }

    @Override
    public String toString() {
        return "{" +
                "categoty_type='" + categoryType + '\'' +
                ", channelsBean=" + channelList +
                '}';
    }

    public CategorisedChannelListResponse(String categoty_type, List<ChannelListResponse.BodyBean.ChannelsBean> channelsBean) {
        this.categoryType = categoty_type;
        // Copies the entries into this object's own list, so later changes to the passed list do
        // not show here; a null list makes addAll throw NullPointerException.
        channelList.addAll(channelsBean);
    }


}

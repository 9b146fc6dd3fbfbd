/*
 * Request body for a channel-list query. User id, username, stream, price, sort and issubscribed
 * are strings; FiltersBean holds a title filter; genres, languages, broadcasters and channel ids
 * are lists of strings. Each field is null until set, so a list that is never set stays null
 * rather than empty.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class AllChannelListRequest
{

    private String userid;
    private String username;
    private String stream;
    private String price;
    private String sort;
    /**
     * FiltersBean has no toString, so the outer toString prints this field in the default Object
     * form.
     */
    private FiltersBean filters;
    private List<String> genres;
    private List<String> lang;
    private List<String> broadcasters;
    private List<String> channelid;
    /**
     * Declared last and left out of toString, so log output does not show it.
     */
    private String issubscribed;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public FiltersBean getFilters() {
        return filters;
    }

    public void setFilters(FiltersBean filters) {
        this.filters = filters;
    }

    public List<String> getGenres() {
        return genres;
    }

    public void setGenres(List<String> genres) {
        this.genres = genres;
    }

    public List<String> getLang() {
        return lang;
    }

    public void setLang(List<String> lang) {
        this.lang = lang;
    }

    public List<String> getBroadcasters() {
        return broadcasters;
    }

    public void setBroadcasters(List<String> broadcasters) {
        this.broadcasters = broadcasters;
    }

    public List<String> getChannelid() {
        return channelid;
    }

    public void setChannelid(List<String> channelid) {
        this.channelid = channelid;
    }

    /**
     * Static nested class, so callers build it with new AllChannelListRequest.FiltersBean() and
     * pass it to setFilters.
     */
    public static class FiltersBean {

        private String chtitle;

        public String getChtitle() {
            return chtitle;
        }

        public void setChtitle(String chtitle) {
            this.chtitle = chtitle;
        }
    }

    public String getIssubscribed() {
        return issubscribed;
    }

    public void setIssubscribed(String issubscribed) {
        this.issubscribed = issubscribed;
    }

    /**
     * Prints ten of the eleven fields; lists print through List.toString, e.g. genres=[a, b], and
     * a null list prints as null.
     */
    @Override
    public String toString() {
        return "AllChannelListRequest{" +
                "userid='" + userid + '\'' +
                ", username='" + username + '\'' +
                ", stream='" + stream + '\'' +
                ", price='" + price + '\'' +
                ", sort='" + sort + '\'' +
                ", filters=" + filters +
                ", genres=" + genres +
                ", lang=" + lang +
                ", broadcasters=" + broadcasters +
                ", channelid=" + channelid +
                '}';
    }
}

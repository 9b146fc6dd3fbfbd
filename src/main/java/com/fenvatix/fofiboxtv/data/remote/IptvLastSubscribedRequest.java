/*
 * Mutable pair of string values, a user id and an item id, set and read through plain accessors.
 * Both stay null until set, and toString prints each one quoted.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class IptvLastSubscribedRequest {

    private String userid;
    private String itemid;

    public String getItemid() {
        return itemid;
    }

    public String getUserid() {
        return userid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        return "IptvLastSubscribedRequest{" +
                "userid='" + userid + '\'' +
                ", itemid='" + itemid + '\'' +
                '}';
    }
}

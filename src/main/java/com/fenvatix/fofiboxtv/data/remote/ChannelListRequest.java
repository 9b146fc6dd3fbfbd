/*
 * Carries the user, device and filter values sent to request a channel list. It is a mutable bean
 * with no checks, so any field may be null or empty.
 */
package com.fenvatix.fofiboxtv.data.remote;

/**
 * Request body for the channel list
 */
public class ChannelListRequest {

    private String userid;
    private String mobile;
    private String device_type;
    private String mac_address;
    private String device_name;
    /**
     * grid and langid share names with the id fields of the genre and language replies. Whatever
     * values the caller sets for grid, bcid and langid are sent unchanged, and this class does no
     * combining or defaulting of filters.
     */
    private String grid;
    private String bcid;
    private String langid;

    public String getBcid() {
        return bcid;
    }

    public void setBcid(String bcid) {
        this.bcid = bcid;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getGrid() {
        return grid;
    }

    public void setGrid(String grid) {
        this.grid = grid;
    }

    public String getLangid() {
        return langid;
    }

    public void setLangid(String langid) {
        this.langid = langid;
    }

    public String getMac_address() {
        return mac_address;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, each in quotes, so unset values show as 'null',
        // for example grid='null'.
        return "ChannelListRequest{" +
                "userid='" + userid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", device_type='" + device_type + '\'' +
                ", mac_address='" + mac_address + '\'' +
                ", device_name='" + device_name + '\'' +
                ", grid='" + grid + '\'' +
                ", bcid='" + bcid + '\'' +
                ", langid='" + langid + '\'' +
                '}';
    }
}

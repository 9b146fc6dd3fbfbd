/*
 * Carries the query values for a channel list tied to expiry: the user (userid, mobile) plus three
 * filter fields (grid, bcid, langid). All five are Strings with getters and setters, and none is
 * checked or defaulted, so any field not set stays null.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class ExpiryChannelListRequest {

    private String userid;
    private String mobile;
    /**
     * The grid, bcid and langid values are independent, and setting one has no effect on the
     * others.
     */
    private String grid;
    private String bcid;
    private String langid;

    public String getBcid() {
        return bcid;
    }

    public String getGrid() {
        return grid;
    }

    public String getLangid() {
        return langid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserid() {
        return userid;
    }

    public void setBcid(String bcid) {
        this.bcid = bcid;
    }

    public void setGrid(String grid) {
        this.grid = grid;
    }

    public void setLangid(String langid) {
        this.langid = langid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        // Quoting each value makes an unset filter print as 'null' and an empty one as ''.
        return "ExpiryChannelListRequest{" +
                "userid='" + userid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", grid='" + grid + '\'' +
                ", bcid='" + bcid + '\'' +
                ", langid='" + langid + '\'' +
                '}';
    }
}

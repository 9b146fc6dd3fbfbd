/*
 * Request body for fetching ads, made of six strings: user, mobile, ad client, source type,
 * display area and display type. Each is null until set, and toString prints all six, quoted, in
 * declaration order.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class AdsRequest {

    private String userid;
    private String mobile;
    private String adclient;
    private String srctype;
    /**
     * displayarea and displaytype are plain strings; this class enforces no set of allowed values.
     */
    private String displayarea;
    private String displaytype;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAdclient() {
        return adclient;
    }

    public void setAdclient(String adclient) {
        this.adclient = adclient;
    }

    public String getSrctype() {
        return srctype;
    }

    public void setSrctype(String srctype) {
        this.srctype = srctype;
    }

    public String getDisplayarea() {
        return displayarea;
    }

    public void setDisplayarea(String displayarea) {
        this.displayarea = displayarea;
    }

    public String getDisplaytype() {
        return displaytype;
    }

    public void setDisplaytype(String displaytype) {
        this.displaytype = displaytype;
    }

    /**
     * Covers all six fields, so the whole request can be logged on one line.
     */
    @Override
    public String toString() {
        return "AdsRequest{" +
                "userid='" + userid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", adclient='" + adclient + '\'' +
                ", srctype='" + srctype + '\'' +
                ", displayarea='" + displayarea + '\'' +
                ", displaytype='" + displaytype + '\'' +
                '}';
    }
}

/*
 * Mutable holder for the nine string values of a channel-ads request: user id, mobile, device type
 * and name, MAC and IP address, and the channel values chid, grid and chno. Callers fill it
 * through the setters and read it back through the getters. Nothing is validated or derived, so
 * any field that is never set stays null.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class GetChannelAdsRequest {

    /**
     * All fields start as null, and no constructor or setter checks them, so an empty, null or
     * repeated value is stored exactly as given.
     */
    private String userid;
    private String mobile;
    private String device_type;
    private String mac_address;
    private String device_name;
    private String ip_address;
    private String chid;
    private String grid;
    private String chno;

    public String getChid() {
        return chid;
    }

    public String getChno() {
        return chno;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getGrid() {
        return grid;
    }

    public String getIp_address() {
        return ip_address;
    }

    public String getMac_address() {
        return mac_address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserid() {
        return userid;
    }

    public void setChid(String chid) {
        this.chid = chid;
    }

    public void setChno(String chno) {
        this.chno = chno;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setGrid(String grid) {
        this.grid = grid;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Wraps each value in single quotes after its name, so an unset field prints as, for example,
     * userid='null'. The MAC and IP address appear in the output as stored.
     */
    @Override
    public String toString() {
        return "GetChannelAdsRequest{" +
                "userid='" + userid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", device_type='" + device_type + '\'' +
                ", mac_address='" + mac_address + '\'' +
                ", device_name='" + device_name + '\'' +
                ", ip_address='" + ip_address + '\'' +
                ", chid='" + chid + '\'' +
                ", grid='" + grid + '\'' +
                ", chno='" + chno + '\'' +
                '}';
    }
}

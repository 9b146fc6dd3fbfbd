/*
 * Carries the values sent when asking for a single channel's stream: who is asking (userid,
 * mobile), which device (type, MAC, name, IP) and which channel (chid, chno). All eight fields are
 * plain Strings with paired getters and setters, and no validation. Nothing forces them to be set
 * before use, and an unset field stays null.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class ChannelStreamRequest {

    /**
     * The field names carry no naming annotations, so a binder that maps by field name, as Gson
     * does by default, uses these exact spellings as keys, and renaming a field changes the key.
     */
    private String userid;
    private String mobile;
    private String device_type;
    private String mac_address;
    private String device_name;
    private String ip_address;
    /**
     * The chid and chno fields are independent, so setting one never fills in or checks the other.
     */
    private String chid;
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

    @Override
    public String toString() {
        // Each value is single-quoted, so a field left unset shows as 'null' and an empty one as
        // ''.
        return "ChannelStreamRequest{" +
                "userid='" + userid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", device_type='" + device_type + '\'' +
                ", mac_address='" + mac_address + '\'' +
                ", device_name='" + device_name + '\'' +
                ", ip_address='" + ip_address + '\'' +
                ", chid='" + chid + '\'' +
                ", chno='" + chno + '\'' +
                '}';
    }
}

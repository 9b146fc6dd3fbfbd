/*
 * Mutable holder for the five string values of a logout request: user id, mobile, IP address, MAC
 * address and a useraction string. They are set and read through plain accessors.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class LogoutRequest {

    private String userid;
    private String mobile;
    private String ip_address;
    private String mac_address;
    /**
     * Free text with no fixed set of values in this class; whatever the caller sets is stored and
     * returned as is.
     */
    private String useraction;

    public String getIp_address() {
        return ip_address;
    }

    public String getMac_address() {
        return mac_address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUseraction() {
        return useraction;
    }

    public String getUserid() {
        return userid;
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

    public void setUseraction(String useraction) {
        this.useraction = useraction;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Quotes every value, so an unset field prints as 'null', for example useraction='null'.
     */
    @Override
    public String toString() {
        return "LogoutRequest{" +
                "userid='" + userid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", ip_address='" + ip_address + '\'' +
                ", mac_address='" + mac_address + '\'' +
                ", useraction='" + useraction + '\'' +
                '}';
    }
}

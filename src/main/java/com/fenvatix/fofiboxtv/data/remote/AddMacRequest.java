/*
 * Request body describing one device: user id, mobile, email, MAC address, device name, IP
 * address, device type and app version, all plain strings with getters and setters. Every field
 * starts null. toString quotes each value, so an unset field prints as userid='null'.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class AddMacRequest {

    private String userid;
    private String mobile;
    private String email;
    /**
     * Same field name that AddDeicesRequest uses for its MAC value.
     */
    private String mac_address;
    private String device_name;
    private String ip_address;
    private String device_type;
    private String appversion;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMac_address() {
        return mac_address;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getAppversion() {
        return appversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    /**
     * Lists all eight fields in declaration order; a field added to the class must also be added
     * here to appear in logs.
     */
    @Override
    public String toString() {
        return "AddMacRequest{" +
                "userid='" + userid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", mac_address='" + mac_address + '\'' +
                ", device_name='" + device_name + '\'' +
                ", ip_address='" + ip_address + '\'' +
                ", device_type='" + device_type + '\'' +
                ", appversion='" + appversion + '\'' +
                '}';
    }
}

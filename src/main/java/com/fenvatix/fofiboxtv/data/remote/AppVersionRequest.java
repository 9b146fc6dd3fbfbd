/*
 * Carries the device and installed-app details sent with the version check. It is a plain mutable
 * bean whose fields start as null and are sent exactly as set.
 */
package com.fenvatix.fofiboxtv.data.remote;

/**
 * Request body for the app version check
 */
public class AppVersionRequest {

    private String userid;
    private String mobile;
    private String device_type;
    private String mac_address;
    private String device_name;
    private String current_version;
    /**
     * current_version and app_package are plain Strings; no parsing or ordering of versions
     * happens in this class.
     */
    private String app_package;

    public String getApp_package() {
        return app_package;
    }

    public void setApp_package(String app_package) {
        this.app_package = app_package;
    }

    public String getCurrent_version() {
        return current_version;
    }

    public void setCurrent_version(String current_version) {
        this.current_version = current_version;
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
        // Unlike the other requests' toString, this output starts with a bare "{" and no class
        // name; unset fields print as 'null' in quotes.
        return "{" +
                "userid='" + userid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", device_type='" + device_type + '\'' +
                ", mac_address='" + mac_address + '\'' +
                ", device_name='" + device_name + '\'' +
                ", current_version='" + current_version + '\'' +
                ", app_package='" + app_package + '\'' +
                '}';
    }
}

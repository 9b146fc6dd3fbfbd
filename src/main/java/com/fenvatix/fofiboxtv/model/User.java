package com.fenvatix.fofiboxtv.model;

import com.fenvatix.fofiboxtv.common.Util;

/**
 * User profile with device fields. The getters for device name, device type and MAC address fill
 * an empty value from this device and keep it.
 */
public class User {

    private String device_name;
    private String device_type;
    private String email;
    private String fname;
    private String ip_address;
    private String is_prime;
    private String lname;
    private String mac_address;
    private String mobile;
    private String op_id;
    private String provider;
    private String userid;
    private String usertype;


    public String getDevice_name() {
        // Only an empty value is filled by Util.GetDeviceName() and written back into the field; a
        // stored user reads an unset field as the text "null" (toString), which counts as empty.
        if (device_name == null || device_name.equals("") || device_name.equals("null")) {
            device_name = Util.GetDeviceName();

        }
        return device_name;
    }

    public String getDevice_type() {
        // Same pattern: an empty type is filled by Util.GetDeviceType() and kept.
        if (device_type == null || device_type.equals("") || device_type.equals("null")) {
            device_type = Util.GetDeviceType();

        }
        return device_type;
    }

    public String getEmail() {
        return email;
    }

    public String getFname() {
        return fname;
    }

    public String getIp_address() {
        return ip_address;
    }

    public String getIs_prime() {
        return is_prime;
    }

    public String getLname() {
        return lname;
    }

    public String getMac_address() {
        // Same pattern: an empty MAC is filled by Util.GetMacAddress(); a stored one is kept.
        if (mac_address == null || mac_address.equals("") || mac_address.equals("null")) {

            mac_address = Util.GetMacAddress();
        }
        return mac_address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOp_id() {
        return op_id;
    }

    public String getProvider() {
        return provider;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public void setIs_prime(String is_prime) {
        this.is_prime = is_prime;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOp_id(String op_id) {
        this.op_id = op_id;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    /**
     * Prints the fields directly, without going through the getters, so it shows stored values
     * that may differ from what the getters would return.
     */
    @Override
    public String toString() {
        return "{" +
                "userid='" + userid + '\'' +
                ", mac_address='" + mac_address + '\'' +
                ", device_name='" + device_name + '\'' +
                ", op_id='" + op_id + '\'' +
                ", ip_address='" + ip_address + '\'' +
                ", device_type='" + device_type + '\'' +
                ", mobile='" + mobile + '\'' +
                ", is_prime='" + is_prime + '\'' +
                ", provider='" + provider + '\'' +
                ", fname='" + fname + '\'' +
                ", lname='" + lname + '\'' +
                ", email='" + email + '\'' +
                ", usertype='" + usertype + '\'' +
                '}';
    }
}

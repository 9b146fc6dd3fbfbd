package com.fenvatix.fofiboxtv.model;

import com.fenvatix.fofiboxtv.common.Util;

/**
 * User profile with device fields. The getters for device name, device type and MAC address can
 * overwrite the stored value as a side effect.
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
        // The guard is true only when a non-empty value is already stored. Only then is it
        // replaced by Util.GetDeviceName(), and the result is written back into the field. A null
        // or empty value is returned unchanged.
        if (device_name != null && !device_name.equals("")) {
            device_name = Util.GetDeviceName();

        }
        return device_name;
    }

    public String getDevice_type() {
        // Same pattern: a non-empty stored type is replaced by Util.GetDeviceType() and kept. Null
        // or "" passes through as it is.
        if (device_type != null && !device_type.equals("")) {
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
        // Same pattern: a non-empty stored MAC is overwritten by Util.GetMacAddress(). Null or ""
        // is returned unchanged.
        if (mac_address != null && !mac_address.equals("")) {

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

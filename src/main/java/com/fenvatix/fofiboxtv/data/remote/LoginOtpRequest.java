/*
 * A bag of write-only fields that the caller fills through setters before sending; the field
 * names, underscores included, become the keys of the Gson-built body, so renaming one changes
 * what the server receives.
 */
package com.fenvatix.fofiboxtv.data.remote;

/**
 * Request body of the OTP step: which customer and mobile the OTP is for, and from which device.
 */
public class LoginOtpRequest {

    /**
     * A field left unset stays null, and Gson leaves null fields out of the body by default.
     */
    private String userid;
    private String mobile;
    private String email;
    private String mac_address;
    private String device_name;
    private String device_type;
    private String ip_address;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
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

    @Override
    public String toString() {
        // Lists every field for logging, nulls printed as null; unlike AndroidBoxRequest it puts
        // no class name in front.
        return "{" +
                "userid='" + userid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", mac_address='" + mac_address + '\'' +
                ", device_name='" + device_name + '\'' +
                ", device_type='" + device_type + '\'' +
                ", ip_address='" + ip_address + '\'' +
                '}';
    }
}

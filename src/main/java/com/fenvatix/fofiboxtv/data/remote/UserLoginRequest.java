/*
 * Carries six text values for a login call, all null until set, with plain getters and setters and
 * a toString for logging.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class UserLoginRequest {

    /**
     * getuserdet : yes or no
     */

    private String userid;
    /**
     * No field has a default, so any value that was never set stays null and its getter returns
     * null.
     */
    private String mac_address;
    private String device_name;
    private String ip_address;
    private String device_type;
    private String getuserdet;

    public String getDevice_name() {
        return device_name;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getGetuserdet() {
        return getuserdet;
    }

    public String getIp_address() {
        return ip_address;
    }

    public String getMac_address() {
        return mac_address;
    }

    public String getUserid() {
        return userid;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    /**
     * Stored as given; the class does not hold the value to the yes/no noted above.
     */
    public void setGetuserdet(String getuserdet) {
        this.getuserdet = getuserdet;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        // Builds a brace-wrapped key='value' list without the class name; unset fields print as
        // 'null'.
        return "{" +
                "userid='" + userid + '\'' +
                ", mac_address='" + mac_address + '\'' +
                ", device_name='" + device_name + '\'' +
                ", ip_address='" + ip_address + '\'' +
                ", device_type='" + device_type + '\'' +
                ", getuserdet='" + getuserdet + '\'' +
                '}';
    }
}

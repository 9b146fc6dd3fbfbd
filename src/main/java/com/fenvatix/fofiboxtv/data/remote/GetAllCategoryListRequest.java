/*
 * Carries the identity values sent when asking for the full category list: userid, mobile and
 * three device fields. All five are Strings with getters and setters and no checks or defaults, so
 * any field not set stays null.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class GetAllCategoryListRequest{

    /**
     * No naming annotations are present, so a binder that maps by field name, as Gson does by
     * default, uses these exact spellings as keys, and renaming a field changes its key.
     */
    private String userid;
    private String mobile;
    /**
     * The three device fields are independent. Setting one, such as the MAC address, never fills
     * in the type or name.
     */
    private String device_type;
    private String mac_address;
    private String device_name;

    public String getDevice_name() {
        return device_name;
    }

    public String getDevice_type() {
        return device_type;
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

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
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
        // Each value is single-quoted, so an unset field prints as 'null' and an empty one as ''.
        return "GetAllCategoryListRequest{" +
                "userid='" + userid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", device_type='" + device_type + '\'' +
                ", mac_address='" + mac_address + '\'' +
                ", device_name='" + device_name + '\'' +
                '}';
    }
}

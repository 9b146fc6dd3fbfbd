/*
 * Holds the device identity sent for single sign-on. Values go in only through the five setters,
 * and toString is the only method here that reads them back.
 */
package com.fenvatix.fofiboxtv.data.remote;

/**
 * Request body for single sign-on: the box identifies itself by serial, MAC and public IP.
 */
public class SingleSignonRequest {

    private String serial_no;
    private String mac_address;
    private String device_name;
    private String device_type;
    private String ip_address;

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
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

    /**
     * Renders every field as name='value', so a field that was never set prints as 'null'. No
     * class name is included, unlike SubscriptionInfoResponse's toString.
     */
    @Override
    public String toString() {
        return "{" +
                "serial_no='" + serial_no + '\'' +
                ", mac_address='" + mac_address + '\'' +
                ", device_name='" + device_name + '\'' +
                ", device_type='" + device_type + '\'' +
                ", ip_address='" + ip_address + '\'' +
                '}';
    }
}

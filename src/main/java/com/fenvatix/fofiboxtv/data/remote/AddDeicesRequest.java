/*
 * Request body naming a user id and a MAC address, plus a list of AddDevicesBean entries that each
 * carry one mobile string. Fields start null, so a list that is never set stays null rather than
 * empty.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class AddDeicesRequest {

    private String userid;
    private String mac_address;
    private List<AddDevicesBean> add_devices;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMac_address() {
        return mac_address;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public List<AddDevicesBean> getAdd_devices() {
        return add_devices;
    }

    public void setAdd_devices(List<AddDevicesBean> add_devices) {
        this.add_devices = add_devices;
    }

    /**
     * Static nested class, so it can be built without an outer instance; it holds a single mobile
     * value.
     */
    public static class AddDevicesBean {

        private String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}

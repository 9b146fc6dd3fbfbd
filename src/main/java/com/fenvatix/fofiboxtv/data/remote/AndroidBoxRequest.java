package com.fenvatix.fofiboxtv.data.remote;

/**
 * Request body for the box number: the device's MAC address.
 */
public class AndroidBoxRequest {

    private String mac_addr;

    public void setMac_addr(String mac_addr) {
        this.mac_addr = mac_addr;
    }

    /**
     * Prints the MAC as it was set, including null.
     */
    @Override
    public String toString() {
        return "AndroidBoxRequest{" +
                "mac_addr='" + mac_addr + '\'' +
                '}';
    }
}

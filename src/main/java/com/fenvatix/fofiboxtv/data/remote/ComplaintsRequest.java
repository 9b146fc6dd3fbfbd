/*
 * Holds a complaint submission: user identity, the comment text and three device fields. Each
 * field carries a Gson SerializedName annotation. JSON keys therefore come from the annotations,
 * while the Java fields use camelCase and the accessors copy the key spelling. The fields have no
 * access modifier, so classes in the same package can read or write them directly without the
 * setters.
 */
package com.fenvatix.fofiboxtv.data.remote;

import com.google.gson.annotations.SerializedName;

public class ComplaintsRequest {
    /**
     * Gson maps the field to the annotated key in both directions, so on the wire this is userid
     * even though the Java field is userId.
     */
    @SerializedName("userid")
    String userId;
    @SerializedName("mobile")
    String mobile;
    @SerializedName("comment")
    String comment;
    @SerializedName("device_type")
    String deviceType;
    @SerializedName("mac_address")
    String macAddress;
    @SerializedName("device_name")
    String deviceName;

    public String getComment() {
        return comment;
    }

    /**
     * Gson binds fields, not accessors, so these underscore-style method names have no effect on
     * the JSON keys.
     */
    public String getDevice_name() {
        return deviceName;
    }

    public String getDevice_type() {
        return deviceType;
    }

    public String getMac_address() {
        return macAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserid() {
        return userId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDevice_name(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDevice_type(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setMac_address(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserid(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // The labels printed here are the wire keys, not the Java field names, and each value is
        // quoted so nulls show as 'null'.
        return "ComplaintsRequest{" +
                "userid='" + userId + '\'' +
                ", mobile='" + mobile + '\'' +
                ", comment='" + comment + '\'' +
                ", device_type='" + deviceType + '\'' +
                ", mac_address='" + macAddress + '\'' +
                ", device_name='" + deviceName + '\'' +
                '}';
    }
}

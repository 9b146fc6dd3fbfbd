/*
 * Holds a feedback submission: user, a rating, the feedback text, mobile and three device fields.
 * Each field is bound to a JSON key by Gson's SerializedName, so the keys can differ from the
 * camelCase field names. The fields have no access modifier, so code in the same package can set
 * them without the setters.
 */
package com.fenvatix.fofiboxtv.data.remote;

import com.google.gson.annotations.SerializedName;

public class FeedBackRequest {

    /**
     * Gson writes and reads this field under the key userid, whatever the Java name.
     */
    @SerializedName("userid")
    String userId;
    /**
     * The rating is a String, so a number is carried as text, and nothing here checks that it is
     * numeric or within any range.
     */
    @SerializedName("rate_count")
    String rateCount;
    @SerializedName("feedback")
    String feedback;
    @SerializedName("mobile")
    String mobile;
    @SerializedName("device_type")
    String deviceType;
    @SerializedName("mac_address")
    String macAddress;
    @SerializedName("device_name")
    String deviceName;

    /**
     * Gson ignores accessor names, so these underscore-style getters and setters do not change the
     * JSON keys.
     */
    public String getDevice_name() {
        return deviceName;
    }

    public String getDevice_type() {
        return deviceType;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getMac_address() {
        return macAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRate_count() {
        return rateCount;
    }

    public String getUserid() {
        return userId;
    }

    public void setDevice_name(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDevice_type(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setMac_address(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRate_count(String rateCount) {
        this.rateCount = rateCount;
    }

    public void setUserid(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // The labels are the wire keys, and each value is quoted, so a field never set shows as
        // 'null'.
        return "FeedBackRequest{" +
                "userid='" + userId + '\'' +
                ", rate_count='" + rateCount + '\'' +
                ", feedback='" + feedback + '\'' +
                ", mobile='" + mobile + '\'' +
                ", device_type='" + deviceType + '\'' +
                ", mac_address='" + macAddress + '\'' +
                ", device_name='" + deviceName + '\'' +
                '}';
    }
}

/*
 * Mutable holder for two string values, user id and mobile, set and read through plain accessors.
 * Both stay null until set, and toString prints each one quoted, for example mobile='null'.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class MovieCategoryRequest {

    private String userid;
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public String getUserid() {
        return userid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        return "MovieCategoryRequest{" +
                "userid='" + userid + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }
}

/*
 * Mutable holder for three strings, user id, mobile and langid, set and read through plain
 * accessors and printed quoted by toString.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class MovieListRequest {

    private String userid;
    private String mobile;
    /**
     * Null until set; this class does not check it against any list of known ids.
     */
    private String langid;

    public String getLangid() {
        return langid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserid() {
        return userid;
    }

    public void setLangid(String langid) {
        this.langid = langid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        return "MovieListRequest{" +
                "userid='" + userid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", langid='" + langid + '\'' +
                '}';
    }
}

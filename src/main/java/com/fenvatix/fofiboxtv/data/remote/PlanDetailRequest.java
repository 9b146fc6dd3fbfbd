/*
 * Holds three strings, userid, servicekey and fofiboxid, in a mutable bean with no constructor,
 * validation or toString, so printing it shows only Java's default identity text.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class PlanDetailRequest {

    private String userid;
    private String servicekey;
    private String fofiboxid;

    public String getFofiboxid() {
        return fofiboxid;
    }

    public String getServicekey() {
        return servicekey;
    }

    public String getUserid() {
        return userid;
    }

    public void setFofiboxid(String fofiboxid) {
        this.fofiboxid = fofiboxid;
    }

    public void setServicekey(String servicekey) {
        this.servicekey = servicekey;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}

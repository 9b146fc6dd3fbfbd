/*
 * Holds the fields of a payment-info request as a mutable bean: a caller fills it through the
 * setters, reads it back through the getters, and toString renders every field for logging. No
 * constructor is declared, so Java's default one leaves the strings and lists null and servid 0
 * until they are set. Nothing is validated or copied.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class PaymentInfoRequest {
    private String userid;
    private String username;
    private int servid;
    private String servapptype;
    /**
     * The four list setters store the caller's list reference itself, so later changes to that
     * list show through the getter and in toString.
     */
    private List<String> channelid;
    private List<String> packageid;
    private List<String> lcochid;
    private List<String> pkgcode;

    public List<String> getChannelid() {
        return channelid;
    }

    public List<String> getLcochid() {
        return lcochid;
    }

    public List<String> getPackageid() {
        return packageid;
    }

    public List<String> getPkgcode() {
        return pkgcode;
    }

    public String getServapptype() {
        return servapptype;
    }

    public int getServid() {
        return servid;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setChannelid(List<String> channelid) {
        this.channelid = channelid;
    }

    public void setLcochid(List<String> lcochid) {
        this.lcochid = lcochid;
    }

    public void setPackageid(List<String> packageid) {
        this.packageid = packageid;
    }

    public void setPkgcode(List<String> pkgcode) {
        this.pkgcode = pkgcode;
    }

    public void setServapptype(String servapptype) {
        this.servapptype = servapptype;
    }

    public void setServid(int servid) {
        this.servid = servid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Strings are wrapped in single quotes while servid and the lists are not; a null list prints
     * as null and an unset servid as 0.
     */
    @Override
    public String toString() {
        return "PaymentInfoRequest{" +
                "userid='" + userid + '\'' +
                ", username='" + username + '\'' +
                ", servid=" + servid +
                ", servapptype='" + servapptype + '\'' +
                ", channelid=" + channelid +
                ", packageid=" + packageid +
                ", lcochid=" + lcochid +
                ", pkgcode=" + pkgcode +
                '}';
    }
}

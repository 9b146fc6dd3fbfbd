/*
 * Holds the fields of a service payment-info request: plan and price ids, service type and id,
 * user fields, a box id, an extension period, a preview flag and four id lists. It is a mutable
 * bean with only getters, setters and a toString. It repeats every field of PaymentInfoRequest
 * without extending it, so the two types are not interchangeable. The list setters keep the
 * caller's list references.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class ServicePaymentInfoRequest {
    private String planid;
    private String priceid;
    private String servapptype;
    private int servid;
    private String userid;
    private String username;
    private String fofi_box_id;
    /**
     * cblextenperiod and isjustpreview are strings, so a period or a yes/no flag is passed as
     * text, and the bean does not check its format.
     */
    private String cblextenperiod;
    private String isjustpreview;

    public String getIsjustpreview() {
        return isjustpreview;
    }

    public void setIsjustpreview(String isjustpreview) {
        this.isjustpreview = isjustpreview;
    }

    public String getFofi_box_id() {
        return fofi_box_id;
    }

    public void setFofi_box_id(String fofi_box_id) {
        this.fofi_box_id = fofi_box_id;
    }

    public String getCblextenperiod() {
        return cblextenperiod;
    }

    public void setCblextenperiod(String cblextenperiod) {
        this.cblextenperiod = cblextenperiod;
    }

    public List<String> getChannelid() {
        return channelid;
    }

    public void setChannelid(List<String> channelid) {
        this.channelid = channelid;
    }

    /**
     * The list fields are declared between the methods rather than at the top; Java treats
     * instance fields the same wherever they sit in the class body.
     */
    private List<String> channelid;

    public List<String> getPackageid() {
        return packageid;
    }

    public void setPackageid(List<String> packageid) {
        this.packageid = packageid;
    }

    public List<String> getLcochid() {
        return lcochid;
    }

    public void setLcochid(List<String> lcochid) {
        this.lcochid = lcochid;
    }

    public List<String> getPkgcode() {
        return pkgcode;
    }

    public void setPkgcode(List<String> pkgcode) {
        this.pkgcode = pkgcode;
    }

    private List<String> packageid;
    private List<String> lcochid;
    private List<String> pkgcode;

    public String getPlanid() {
        return planid;
    }

    public String getPriceid() {
        return priceid;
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

    public void setPlanid(String planid) {
        this.planid = planid;
    }

    public void setPriceid(String priceid) {
        this.priceid = priceid;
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
     * toString quotes most strings but prints cblextenperiod without quotes and leaves
     * isjustpreview out, so a logged line does not show the preview flag.
     */
    @Override
    public String toString() {
        return "ServicePaymentInfoRequest{" +
                "planid='" + planid + '\'' +
                ", priceid='" + priceid + '\'' +
                ", servapptype='" + servapptype + '\'' +
                ", servid=" + servid +
                ", userid='" + userid + '\'' +
                ", username='" + username + '\'' +
                ", fofi_box_id='" + fofi_box_id + '\'' +
                ", cblextenperiod=" + cblextenperiod +
                ", channelid=" + channelid +
                ", packageid=" + packageid +
                ", lcochid=" + lcochid +
                ", pkgcode=" + pkgcode +
                '}';
    }
}

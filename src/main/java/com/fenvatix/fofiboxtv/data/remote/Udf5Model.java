/*
 * Holds thirteen text values, each starting as an empty string, read and written through plain
 * getters and setters. Eleven of the getters turn a null field into an empty string, so callers
 * can compare or join the result without null checks. getLoginuname and getTrialdays return the
 * field as stored. toString prints the raw fields for logging.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class Udf5Model {

    /**
     * Every field starts as an empty string, so a new instance reads as all empty; a field becomes
     * null only when a setter is called with null.
     */
    String fofiboxid = "";
    String voipnumber = "";
    String channelid = "";
    String packageid = "";
    String planid = "";
    String priceid = "";
    String planname = "";
    String cblextenperiod = "";
    String servid = "";
    String lcochid = "";
    String pkgcode = "";
    String loginuname = "";
    String trialdays = "";

    public String getCblextenperiod() {
        // Null-to-empty guard, shared in form with the other guarded getters: after
        // setCblextenperiod(null) this returns "", not null.
        return cblextenperiod!=null?cblextenperiod:"";
    }

    public String getChannelid() {
        return channelid!=null?channelid:"";
    }

    public String getFofiboxid() {
        return fofiboxid!=null?fofiboxid:"";
    }

    public String getLcochid() {
        return lcochid!=null?lcochid:"";
    }

    public String getLoginuname() {
      // No null guard here: after setLoginuname(null) this returns null, unlike the guarded
      // getters.
      return loginuname;
    }

    public String getPackageid() {
        return packageid!=null?packageid:"";
    }

    public String getPkgcode() {
        return pkgcode!=null?pkgcode:"";
    }

    public String getPlanid() {
        return planid!=null?planid:"";
    }

    public String getPlanname() {
        return planname!=null?planname:"";
    }

    public String getPriceid() {
        return priceid!=null?priceid:"";
    }

    public String getServid() {
        return servid!=null?servid:"";
    }

    public String getTrialdays() {
        // Returned as stored, like getLoginuname, so it is null if the setter was given null.
        return trialdays;
    }

    public String getVoipnumber() {
        return voipnumber!=null?voipnumber:"";
    }

    /**
     * Setters store the value unchanged, including null; the guarded getters deal with null on
     * read.
     */
    public void setCblextenperiod(String cblextenperiod) {
        this.cblextenperiod = cblextenperiod;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public void setFofiboxid(String fofiboxid) {
        this.fofiboxid = fofiboxid;
    }

    public void setLcochid(String lcochid) {
        this.lcochid = lcochid;
    }

    public void setLoginuname(String loginuname) {
        this.loginuname = loginuname;
    }

    public void setPackageid(String packageid) {
        this.packageid = packageid;
    }

    public void setPkgcode(String pkgcode) {
        this.pkgcode = pkgcode;
    }

    public void setPlanid(String planid) {
        this.planid = planid;
    }

    public void setPlanname(String planname) {
        this.planname = planname;
    }

    public void setPriceid(String priceid) {
        this.priceid = priceid;
    }

    public void setServid(String servid) {
        this.servid = servid;
    }

    public void setTrialdays(String trialdays) {
        this.trialdays = trialdays;
    }

    public void setVoipnumber(String voipnumber) {
        this.voipnumber = voipnumber;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so a null field prints as 'null' rather than the empty string
        // the getters give; loginuname and trialdays are not included.
        return "Udf5Model{" +
                "fofiboxid='" + fofiboxid + '\'' +
                ", voipnumber='" + voipnumber + '\'' +
                ", channelid='" + channelid + '\'' +
                ", packageid='" + packageid + '\'' +
                ", planid='" + planid + '\'' +
                ", priceid='" + priceid + '\'' +
                ", planname='" + planname + '\'' +
                ", cblextenperiod='" + cblextenperiod + '\'' +
                ", servid='" + servid + '\'' +
                ", lcochid='" + lcochid + '\'' +
                ", pkgcode='" + pkgcode + '\'' +
                '}';
    }

}

/*
 * Holds userid, servkey and itemid strings for a plan-extension-period request, with setters to
 * fill them and a toString that quotes all three.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class PlanExtensionPeriodRequest {


    /**
     * toString reads fields declared below it, which Java allows because the order of members
     * inside a class does not matter; a field that was never set prints as null.
     */
    @Override
    public String toString() {
        return "PlanExtensionPeriodRequest{" +
                "userid='" + userid + '\'' +
                ", servkey='" + servkey + '\'' +
                ", itemid='" + itemid + '\'' +
                '}';
    }

    private String userid;
    private String servkey;
    private String itemid;

    public String getItemid() {
        return itemid;
    }

    public String getServkey() {
        return servkey;
    }

    public String getUserid() {
        return userid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public void setServkey(String servkey) {
        this.servkey = servkey;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}

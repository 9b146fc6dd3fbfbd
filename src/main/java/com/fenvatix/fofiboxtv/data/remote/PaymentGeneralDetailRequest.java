/*
 * Carries a request's user id, service key and item id as plain strings with getters and setters.
 * Nothing checks them, so any value not set stays null. toString prints all three fields, servkey
 * included, so logging the object writes that value out in full.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class PaymentGeneralDetailRequest {
    private String userid;
    private String servkey;
    private String itemid;

    public String getUserid() {
        return userid;
    }

    public String getServkey() {
        return servkey;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setServkey(String servkey) {
        this.servkey = servkey;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    @Override
    public String toString() {
        return "PaymentGeneralDetailRequest{" +
                "userid='" + userid + '\'' +
                ", servkey='" + servkey + '\'' +
                ", itemid='" + itemid + '\'' +
                '}';
    }
}

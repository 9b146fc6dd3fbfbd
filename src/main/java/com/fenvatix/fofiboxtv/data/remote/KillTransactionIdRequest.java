/*
 * Mutable holder for five request values: a user name, a user id, an int servid, a transaction id
 * and an orderedbytype string. They are set and read through plain accessors with no checks.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class KillTransactionIdRequest {

    private String username;
    private String userid;
    /**
     * The only numeric field. As a primitive int it reads 0 when never set, so an unset servid
     * cannot be told apart from a servid of 0.
     */
    private int servid;
    private String transactionid;
    private String orderedbytype;

    public String getOrderedbytype() {
        return orderedbytype;
    }

    public int getServid() {
        return servid;
    }

    public String getTransactionid() {
        return transactionid;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setOrderedbytype(String orderedbytype) {
        this.orderedbytype = orderedbytype;
    }

    public void setServid(int servid) {
        this.servid = servid;
    }

    public void setTransactionid(String transactionid) {
        this.transactionid = transactionid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * servid is printed bare while the four strings are quoted, so an empty request prints
     * servid=0 next to username='null'.
     */
    @Override
    public String toString() {
        return "KillTransactionIdRequest{" +
                "username='" + username + '\'' +
                ", userid='" + userid + '\'' +
                ", servid=" + servid +
                ", transactionid='" + transactionid + '\'' +
                ", orderedbytype='" + orderedbytype + '\'' +
                '}';
    }
}

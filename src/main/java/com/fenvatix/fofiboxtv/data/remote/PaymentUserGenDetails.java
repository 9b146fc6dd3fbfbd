/*
 * Carries a username and an int servid through plain getters and setters; servid reads 0 until
 * setServid is called, and username reads null.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class PaymentUserGenDetails {

    private String username;
    private int servid;

    public int getServid() {
        return servid;
    }

    public String getUsername() {
        return username;
    }

    public void setServid(int servid) {
        this.servid = servid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

/*
 * Holds a userid, a username and a list of package ids for a selected-packages request. setPkgid
 * stores the given list reference, and toString prints all three fields, showing a null list as
 * null.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class SelectedPackagesRequest {

    private List<String> pkgid;
    private String userid;
    private String username;


    public List<String> getPkgid() {
        return pkgid;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setPkgid(List<String> pkgid) {
        this.pkgid = pkgid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return "SelectedPackagesRequest{" +
                "userid='" + userid + '\'' +
                ", username='" + username + '\'' +
                ", pkgid=" + pkgid +
                '}';
    }
}

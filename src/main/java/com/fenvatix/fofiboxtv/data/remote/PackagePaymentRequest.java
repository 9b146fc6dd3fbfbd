/*
 * Mutable holder for a payment request covering several packages: a user id, a user name and a
 * list of package ids, printed by toString.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class PackagePaymentRequest {

    private String userid;
    private String username;
    private List<String> pkgids;

    /**
     * The accessors are named getPkgid and setPkgid while the field is pkgids. Both hand over the
     * list itself without copying it.
     */
    public List<String> getPkgid() {
        return pkgids;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setPkgid(List<String> pkgids) {
        this.pkgids = pkgids;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Labels the list packageid, a name used by neither the field nor its accessors.
     */
    @Override
    public String toString() {
        return "PackagePaymentRequest{" +
                "userid='" + userid + '\'' +
                ", username='" + username + '\'' +
                ", packageid=" + pkgids +
                '}';
    }
}

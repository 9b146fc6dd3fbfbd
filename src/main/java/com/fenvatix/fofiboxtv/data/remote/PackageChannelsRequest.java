/*
 * Mutable holder for a package-channels request: user id, user name, a package code string, and
 * two lists for languages and genres. All are null until set, and the class has no toString
 * override.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class PackageChannelsRequest {

    private String userid;
    private String username;
    private String pkgcode;
    /**
     * Typed List<?>, so the setters accept a list of any element type and the getters yield
     * elements only as Object.
     */
    private List<?> lang;
    private List<?> generes;

    public List<?> getGeneres() {
        return generes;
    }

    public List<?> getLang() {
        return lang;
    }

    public String getPkgcode() {
        return pkgcode;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setGeneres(List<?> generes) {
        this.generes = generes;
    }

    public void setLang(List<?> lang) {
        this.lang = lang;
    }

    public void setPkgcode(String pkgcode) {
        this.pkgcode = pkgcode;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

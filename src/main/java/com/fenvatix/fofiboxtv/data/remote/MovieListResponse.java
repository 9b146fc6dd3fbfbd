/*
 * Mutable result object for a movie-list reply. It holds a status, made of an int err_code and an
 * err_msg, and a list of movie entries. Each entry keeps its own langid next to title, image,
 * details, director, cast, link and music strings, all null until set. None of the classes
 * overrides toString.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class MovieListResponse {

    private StatusBean status;
    /**
     * The getter returns the stored list itself and returns null when no list was set, so callers
     * iterating it must check for null first.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public static class StatusBean {

        private int err_code;
        private String err_msg;

        public int getErr_code() {
            return err_code;
        }

        public String getErr_msg() {
            return err_msg;
        }

        public void setErr_code(int err_code) {
            this.err_code = err_code;
        }

        public void setErr_msg(String err_msg) {
            this.err_msg = err_msg;
        }
    }

    public static class BodyBean {

        /**
         * Repeated on every entry, so entries from one list can be grouped or filtered by it
         * without the request that fetched them.
         */
        private String langid;
        private String mvtitle;
        private String mvimg;
        private String mvdetails;
        private String mvdirector;
        private String mvcast;
        /**
         * mvlink, like mvimg, is an unchecked string; nothing here verifies that it is well formed
         * or non-empty.
         */
        private String mvlink;
        private String mvmusic;

        public String getLangid() {
            return langid;
        }

        public String getMvcast() {
            return mvcast;
        }

        public String getMvdetails() {
            return mvdetails;
        }

        public String getMvdirector() {
            return mvdirector;
        }

        public String getMvimg() {
            return mvimg;
        }

        public String getMvlink() {
            return mvlink;
        }

        public String getMvmusic() {
            return mvmusic;
        }

        public String getMvtitle() {
            return mvtitle;
        }

        public void setLangid(String langid) {
            this.langid = langid;
        }

        public void setMvcast(String mvcast) {
            this.mvcast = mvcast;
        }

        public void setMvdetails(String mvdetails) {
            this.mvdetails = mvdetails;
        }

        public void setMvdirector(String mvdirector) {
            this.mvdirector = mvdirector;
        }

        public void setMvimg(String mvimg) {
            this.mvimg = mvimg;
        }

        public void setMvlink(String mvlink) {
            this.mvlink = mvlink;
        }

        public void setMvmusic(String mvmusic) {
            this.mvmusic = mvmusic;
        }

        public void setMvtitle(String mvtitle) {
            this.mvtitle = mvtitle;
        }
    }
}

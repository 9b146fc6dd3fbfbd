/*
 * Mutable result object for a movie-category reply. It holds a status, made of an int err_code and
 * an err_msg, and a list of categories, each carrying a langid, a title, details and an image
 * string. No class here overrides toString, so printing any of them gives the default Object form.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class MovieCategoryResponse {

    private StatusBean status;
    /**
     * A list rather than a single body. It is null until set, and the getter returns the stored
     * list itself, so edits through it change this response.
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
         * langid has the same name and type as the field in MovieListRequest, so a category's
         * value can be passed on with setLangid unchanged.
         */
        private String langid;
        private String langtitle;
        private String langdetails;
        private String langimg;

        public String getLangdetails() {
            return langdetails;
        }

        public String getLangid() {
            return langid;
        }

        public String getLangimg() {
            return langimg;
        }

        public String getLangtitle() {
            return langtitle;
        }

        public void setLangdetails(String langdetails) {
            this.langdetails = langdetails;
        }

        public void setLangid(String langid) {
            this.langid = langid;
        }

        public void setLangimg(String langimg) {
            this.langimg = langimg;
        }

        public void setLangtitle(String langtitle) {
            this.langtitle = langtitle;
        }
    }
}

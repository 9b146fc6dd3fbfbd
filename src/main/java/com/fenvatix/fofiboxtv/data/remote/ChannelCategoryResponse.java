/*
 * Holds the channel language list reply: a status plus a list of body entries, each with a message
 * and a nested list of languages carrying an id, title, details and two logo values. Reaching a
 * title takes body.get(i).getLanguages().get(j).getLangtitle(), and any level may be null when the
 * reply omits it. The outer class, StatusBean and LanguagesBean each override toString for
 * logging.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

/**
 * Response holding the channel language list
 */
public class ChannelCategoryResponse {

    private StatusBean status;
    /**
     * The body is a list rather than a single object. An empty list and a null list are different
     * states, and both must be handled before indexing.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Relies on StatusBean's own toString and on List.toString for the body. BodyBean has no
        // override, so each entry prints as its class name and hash code, not its languages. A
        // status of 0 and "ok" prints as status=StatusBean{err_code=0, err_msg='ok'}.
        return "ChannelCategoryResponse{" +
                "status=" + status +
                ", body=" + body +
                '}';
    }

    public static class StatusBean {

        /**
         * Stays at Java's default 0 when the reply has no err_code.
         */
        private int err_code;
        private String err_msg;

        public int getErr_code() {
            return err_code;
        }

        public void setErr_code(int err_code) {
            this.err_code = err_code;
        }

        public String getErr_msg() {
            return err_msg;
        }

        public void setErr_msg(String err_msg) {
            this.err_msg = err_msg;
        }

        @Override
        public String toString() {
            return "StatusBean{" +
                    "err_code=" + err_code +
                    ", err_msg='" + err_msg + '\'' +
                    '}';
        }
    }

    public static class BodyBean {

        private String msg;
        private List<LanguagesBean> languages;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public List<LanguagesBean> getLanguages() {
            return languages;
        }

        public void setLanguages(List<LanguagesBean> languages) {
            this.languages = languages;
        }

        public static class LanguagesBean {

            private String langid;
            private String langtitle;
            private String langdetails;
            /**
             * langlogo and langlogomob are two separate values; nothing here chooses between them.
             */
            private String langlogo;
            private String langlogomob;

            public String getLangdetails() {
                return langdetails;
            }

            public void setLangdetails(String langdetails) {
                this.langdetails = langdetails;
            }

            public String getLangid() {
                return langid;
            }

            public void setLangid(String langid) {
                this.langid = langid;
            }

            public String getLanglogo() {
                return langlogo;
            }

            public void setLanglogo(String langlogo) {
                this.langlogo = langlogo;
            }

            public String getLanglogomob() {
                return langlogomob;
            }

            public void setLanglogomob(String langlogomob) {
                this.langlogomob = langlogomob;
            }

            public String getLangtitle() {
                return langtitle;
            }

            public void setLangtitle(String langtitle) {
                this.langtitle = langtitle;
            }

            @Override
            public String toString() {
                return "LanguagesBean{" +
                        "langid='" + langid + '\'' +
                        ", langtitle='" + langtitle + '\'' +
                        ", langdetails='" + langdetails + '\'' +
                        ", langlogo='" + langlogo + '\'' +
                        ", langlogomob='" + langlogomob + '\'' +
                        '}';
            }
        }
    }
}

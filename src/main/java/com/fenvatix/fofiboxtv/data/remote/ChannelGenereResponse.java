/*
 * Holds the channel genre list reply, shaped like the language reply: a status and a list of body
 * entries, each with a message and a list of categories carrying an id (grid), title, details and
 * two logo values. The outer class has no toString, but BodyBean and CategoriesBean do, so one
 * body entry can be logged together with its categories. Any level may be null when the reply
 * omits it.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

/**
 * Response holding the channel genre list
 */
public class ChannelGenereResponse {

    private StatusBean status;
    /**
     * As in the language reply, an empty list and a null list are distinct, and both must be
     * handled before indexing.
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
        private List<CategoriesBean> categories;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public List<CategoriesBean> getCategories() {
            return categories;
        }

        public void setCategories(List<CategoriesBean> categories) {
            this.categories = categories;
        }

        @Override
        public String toString() {
            // Calls List.toString on categories, which in turn uses CategoriesBean.toString. For
            // example, msg "ok" with one category of grid "3", title "News" and the other fields
            // unset prints {msg='ok', categories=[{grid='3', grtitle='News', grdetails='null',
            // grlogo='null', grlogomob='null'}]}.
            return "{" +
                    "msg='" + msg + '\'' +
                    ", categories=" + categories +
                    '}';
        }

        public static class CategoriesBean {

            /**
             * grid shares its name with the grid field of ChannelListRequest, but nothing in these
             * classes links the two.
             */
            private String grid;
            private String grtitle;
            private String grdetails;
            private String grlogo;
            private String grlogomob;

            public String getGrdetails() {
                return grdetails;
            }

            public void setGrdetails(String grdetails) {
                this.grdetails = grdetails;
            }

            public String getGrid() {
                return grid;
            }

            public void setGrid(String grid) {
                this.grid = grid;
            }

            public String getGrlogo() {
                return grlogo;
            }

            public void setGrlogo(String grlogo) {
                this.grlogo = grlogo;
            }

            public String getGrlogomob() {
                return grlogomob;
            }

            public void setGrlogomob(String grlogomob) {
                this.grlogomob = grlogomob;
            }

            public String getGrtitle() {
                return grtitle;
            }

            public void setGrtitle(String grtitle) {
                this.grtitle = grtitle;
            }

            @Override
            public String toString() {
                return "{" +
                        "grid='" + grid + '\'' +
                        ", grtitle='" + grtitle + '\'' +
                        ", grdetails='" + grdetails + '\'' +
                        ", grlogo='" + grlogo + '\'' +
                        ", grlogomob='" + grlogomob + '\'' +
                        '}';
            }
        }
    }
}

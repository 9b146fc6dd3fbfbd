/*
 * Mutable result object that pairs a status, made of an int err_code and a text err_msg, with a
 * single body describing one ad: its position, duration, type and two path strings. Both parts are
 * nested static classes that are read and written only through getters and setters. Either
 * reference stays null until its setter is called.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class GetChannelStreamAdsResponse {

    private BodyBean body;
    private StatusBean status;

    public BodyBean getBody() {
        return body;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "GetChannelStreamAdsResponse{" +
                "body=" + body +
                ", status=" + status +
                '}';
    }

    /**
     * Has no toString override, so the outer toString shows this part in the default Object form
     * of class name and hash code rather than listing its fields.
     */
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
         * position and duration are kept as strings, so code that needs a number or a time must
         * parse them itself and handle a null or non-numeric value.
         */
        private String position;
        private String duration;
        private String type;
        private String path;
        private String path2;

        public String getDuration() {
            return duration;
        }

        public String getPath() {
            return path;
        }

        public String getPath2() {
            return path2;
        }

        public String getPosition() {
            return position;
        }

        public String getType() {
            return type;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setPath2(String path2) {
            this.path2 = path2;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Quotes every field, so a body with only path set prints the other four fields as 'null'.
         */
        @Override
        public String toString() {
            return "BodyBean{" +
                    "position='" + position + '\'' +
                    ", duration='" + duration + '\'' +
                    ", type='" + type + '\'' +
                    ", path='" + path + '\'' +
                    ", path2='" + path2 + '\'' +
                    '}';
        }
    }
}

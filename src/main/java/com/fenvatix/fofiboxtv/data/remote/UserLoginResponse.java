/*
 * Models a login reply as a status part plus a list of body entries, each entry holding user
 * details and a nested list of contact records. The classes only hold values and do no checking,
 * so callers read the status code and then walk body and each entry's custdet list themselves.
 * Each level's toString calls toString on the next, which gives one nested text for logging.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class UserLoginResponse {

    private StatusBean status;
    /**
     * Null until set; callers must check it before reading entries, because nothing here supplies
     * an empty list.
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

    @Override
    public String toString() {
        // Status and body are added through their own toString, so a null part prints as 'null'
        // and a list prints each BodyBean in turn.
        return "UserLoginResponse{" +
                "status=" + status +
                ", body=" + body +
                '}';
    }

    /**
     * Holds the numeric error code and its message; err_code is a primitive int, so it reads 0
     * when never set.
     */
    public static class StatusBean {
        /**
         * err_code : 0
         * err_msg : success
         */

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

        @Override
        public String toString() {
            return "StatusBean{" +
                    "err_code=" + err_code +
                    ", err_msg='" + err_msg + '\'' +
                    '}';
        }
    }

    /**
     * One body entry; userid has a getter but no setter, so none of these methods can change it.
     */
    public static class BodyBean {
        /**
         * usertype : new
         * usercount : 1
         */

        /**
         * The customer the device belongs to; sent by single sign-on (SingleSignonResponse).
         */
        private String userid;
        private String fname;
        private String usertype;
        /**
         * Primitive int, so it is 0 when not set rather than null.
         */
        private int usercount;
        private String otpcode;
        /**
         * Null until set, like the other reference fields.
         */
        private List<CustdetBean> custdet;

        public List<CustdetBean> getCustdet() {
            return custdet;
        }

        public String getFname() {
            return fname;
        }

        public String getUserid() {
            return userid;
        }

        public String getOtpcode() {
            return otpcode;
        }

        public int getUsercount() {
            return usercount;
        }

        public String getUsertype() {
            return usertype;
        }

        public void setCustdet(List<CustdetBean> custdet) {
            this.custdet = custdet;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public void setOtpcode(String otpcode) {
            this.otpcode = otpcode;
        }

        public void setUsercount(int usercount) {
            this.usercount = usercount;
        }

        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }

        @Override
        public String toString() {
            // Leaves out userid; the nested custdet list prints through each CustdetBean's
            // toString.
            return "BodyBean{" +
                    "fname='" + fname + '\'' +
                    ", usertype='" + usertype + '\'' +
                    ", usercount=" + usercount +
                    ", otpcode='" + otpcode + '\'' +
                    ", custdet=" + custdet +
                    '}';
        }

        /**
         * Contact record for a body entry; all three fields are text and null until set, and
         * isprime is not checked against any value.
         */
        public static class CustdetBean {
            /**
             * isprime : yes
             */

            private String mobile;
            private String email;
            private String isprime;

            public String getEmail() {
                return email;
            }

            public String getIsprime() {
                return isprime;
            }

            public String getMobile() {
                return mobile;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setIsprime(String isprime) {
                this.isprime = isprime;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            @Override
            public String toString() {
                return "CustdetBean{" +
                        "mobile='" + mobile + '\'' +
                        ", email='" + email + '\'' +
                        ", isprime='" + isprime + '\'' +
                        '}';
            }
        }
    }
}

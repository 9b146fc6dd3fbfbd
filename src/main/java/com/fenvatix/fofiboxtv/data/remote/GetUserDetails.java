/*
 * Mutable result object for a user-details reply. Its status holds an int err_code and an err_msg.
 * Its body holds the user's identifiers, names, contact values, provider values, type, platform,
 * client id, a gstnno string and a nested address-parts object. Data goes in through the setters
 * and comes out through the getters of the three nested static classes, and nothing is checked or
 * computed. The toString methods of the outer class, the status and the body chain into one
 * another, while the address-parts class falls back to the default Object form.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class GetUserDetails {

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

    /**
     * Delegates to the body and status toString methods, so printing one GetUserDetails also
     * prints every user field the body holds.
     */
    @Override
    public String toString() {
        return "GetUserDetails{" +
                "body=" + body +
                ", status=" + status +
                '}';
    }

    public static class StatusBean {

        /**
         * err_code is a primitive int, so a status whose code was never set reads 0 rather than
         * null, and that cannot be told apart from a code of 0 that was set.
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
     * Holds fourteen fields, thirteen strings and one nested object, all null until set.
     */
    public static class BodyBean {

        private String userid;
        private String op_id;
        private String fname;
        private String lname;
        private String mobile;
        private String email;
        private String address;
        private String provider;
        private String provider_compname;
        private String usertype;
        private String platform;
        /**
         * The only body field that is a nested object instead of a string. It stays null until
         * setAddresby is called, so callers must check it before reading its parts.
         */
        private AddresbyBean addresby;
        private String client_id;
        private String gstnno;

        public AddresbyBean getAddresby() {
            return addresby;
        }

        public String getAddress() {
            return address;
        }

        public String getClient_id() {
            return client_id;
        }

        public String getEmail() {
            return email;
        }

        public String getFname() {
            return fname;
        }

        public String getGstnno() {
            return gstnno;
        }

        public String getLname() {
            return lname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOp_id() {
            return op_id;
        }

        public String getPlatform() {
            return platform;
        }

        public String getProvider() {
            return provider;
        }

        public String getProvider_compname() {
            return provider_compname;
        }

        public String getUserid() {
            return userid;
        }

        public String getUsertype() {
            return usertype;
        }

        public void setAddresby(AddresbyBean addresby) {
            this.addresby = addresby;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setClient_id(String client_id) {
            this.client_id = client_id;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public void setGstnno(String gstnno) {
            this.gstnno = gstnno;
        }

        public void setLname(String lname) {
            this.lname = lname;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOp_id(String op_id) {
            this.op_id = op_id;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }

        public void setProvider_compname(String provider_compname) {
            this.provider_compname = provider_compname;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }

        /**
         * email and gstnno are printed without surrounding quotes while the other strings are
         * quoted, so a null email shows as email=null but a null userid as userid='null'. addresby
         * prints in the default Object form because its class has no toString.
         */
        @Override
        public String toString() {
            return "BodyBean{" +
                    "userid='" + userid + '\'' +
                    ", op_id='" + op_id + '\'' +
                    ", fname='" + fname + '\'' +
                    ", lname='" + lname + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", email=" + email +
                    ", address='" + address + '\'' +
                    ", provider='" + provider + '\'' +
                    ", provider_compname='" + provider_compname + '\'' +
                    ", usertype='" + usertype + '\'' +
                    ", platform='" + platform + '\'' +
                    ", addresby=" + addresby +
                    ", client_id='" + client_id + '\'' +
                    ", gstnno=" + gstnno +
                    '}';
        }

        /**
         * Every part is typed Object, so any value can be stored in it. A reader has to test the
         * runtime type, for example with instanceof String, before using a part as text.
         */
        public static class AddresbyBean {

            private Object area;
            private Object colony;
            private Object flatno;
            private Object houseno;
            private Object stage;

            public Object getArea() {
                return area;
            }

            public Object getColony() {
                return colony;
            }

            public Object getFlatno() {
                return flatno;
            }

            public Object getHouseno() {
                return houseno;
            }

            public Object getStage() {
                return stage;
            }

            public void setArea(Object area) {
                this.area = area;
            }

            public void setColony(Object colony) {
                this.colony = colony;
            }

            public void setFlatno(Object flatno) {
                this.flatno = flatno;
            }

            public void setHouseno(Object houseno) {
                this.houseno = houseno;
            }

            public void setStage(Object stage) {
                this.stage = stage;
            }
        }
    }
}

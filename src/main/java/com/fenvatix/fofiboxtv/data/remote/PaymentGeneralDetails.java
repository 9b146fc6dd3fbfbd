/*
 * Holds a plan-details response: a status block and a body describing the user's service,
 * including a day range, the ids already subscribed, a display string, a user name and a nested
 * block of plan details. The plan-details block carries two message and button-status pairs, plan
 * and price ids, and a list of subscribed services. The classes only store and return values.
 * Unlike most of the other response classes, none of them overrides toString, so printing one
 * shows only the class name and a hash code. Unset fields keep Java defaults.
 */
package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

public class PaymentGeneralDetails {

    /**
     * It has the same shape as the other responses' status blocks, but it lacks a toString, so it
     * cannot be rendered field by field.
     */
    private StatusBean status;
    private BodyBean body;

    public StatusBean getStatus() {
        return status;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public void setBody(BodyBean body) {
        this.body = body;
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

    /**
     * The body of the response. Its nested objects are null until they are set, so callers need to
     * check each one, for example getMyplandetails(), before reading from it.
     */
    public static class BodyBean {
        private DaysRangeBean days_range;
        private SusbcribedDataBean susbcribed_data;
        private String pkgdisplay;
        /**
         * An int, so an unset value reads 0 rather than null, and a 0 from the sender cannot be
         * told apart from a missing one.
         */
        private int servid;
        private String username;
        private MyplandetailsBean myplandetails;

        public DaysRangeBean getDays_range() {
            return days_range;
        }

        public SusbcribedDataBean getSusbcribed_data() {
            return susbcribed_data;
        }

        public String getPkgdisplay() {
            return pkgdisplay;
        }

        public int getServid() {
            return servid;
        }

        public String getUsername() {
            return username;
        }

        public MyplandetailsBean getMyplandetails() {
            return myplandetails;
        }

        public void setDays_range(DaysRangeBean days_range) {
            this.days_range = days_range;
        }

        public void setSusbcribed_data(SusbcribedDataBean susbcribed_data) {
            this.susbcribed_data = susbcribed_data;
        }

        public void setPkgdisplay(String pkgdisplay) {
            this.pkgdisplay = pkgdisplay;
        }

        public void setServid(int servid) {
            this.servid = servid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setMyplandetails(MyplandetailsBean myplandetails) {
            this.myplandetails = myplandetails;
        }

        /**
         * Two plain ints. Nothing checks that min is at most max, and both read 0 when they are
         * unset.
         */
        public static class DaysRangeBean {
            private int min;
            private int max;

            public int getMin() {
                return min;
            }

            public int getMax() {
                return max;
            }

            public void setMin(int min) {
                this.min = min;
            }

            public void setMax(int max) {
                this.max = max;
            }
        }

        /**
         * directpay defaults to false. The package and channel id lists are independent of each
         * other, and either one may be null or empty.
         */
        public static class SusbcribedDataBean {
            private boolean directpay;
            private List<String> packageid;
            private List<String> channelid;

            public boolean isDirectpay() {
                return directpay;
            }

            public List<String> getPackageid() {
                return packageid;
            }

            public List<String> getChannelid() {
                return channelid;
            }

            public void setDirectpay(boolean directpay) {
                this.directpay = directpay;
            }

            public void setPackageid(List<String> packageid) {
                this.packageid = packageid;
            }

            public void setChannelid(List<String> channelid) {
                this.channelid = channelid;
            }
        }

        /**
         * Plan ids are text. The two message blocks and the list of services are all null until
         * they are set.
         */
        public static class MyplandetailsBean {
            private MultiServiceRenewalBean multi_service_renewal;
            private ChnlsPkgsSelectionBean chnls_pkgs_selection;
            private String planid;
            private String priceid;
            private List<SubscribedServicesBean> subscribed_services;

            public MultiServiceRenewalBean getMulti_service_renewal() {
                return multi_service_renewal;
            }

            public ChnlsPkgsSelectionBean getChnls_pkgs_selection() {
                return chnls_pkgs_selection;
            }

            public String getPlanid() {
                return planid;
            }

            public String getPriceid() {
                return priceid;
            }

            public List<SubscribedServicesBean> getSubscribed_services() {
                return subscribed_services;
            }

            public void setMulti_service_renewal(MultiServiceRenewalBean multi_service_renewal) {
                this.multi_service_renewal = multi_service_renewal;
            }

            public void setChnls_pkgs_selection(ChnlsPkgsSelectionBean chnls_pkgs_selection) {
                this.chnls_pkgs_selection = chnls_pkgs_selection;
            }

            public void setPlanid(String planid) {
                this.planid = planid;
            }

            public void setPriceid(String priceid) {
                this.priceid = priceid;
            }

            public void setSubscribed_services(List<SubscribedServicesBean> subscribed_services) {
                this.subscribed_services = subscribed_services;
            }

            /**
             * It has the same two fields as ChnlsPkgsSelectionBean, but it is a distinct type, so
             * code written for one does not accept the other.
             */
            public static class MultiServiceRenewalBean {
                private String message;
                private String btn_status;

                public String getMessage() {
                    return message;
                }

                /**
                 * A status held as text rather than a boolean, so callers must compare it with
                 * equals.
                 */
                public String getBtn_status() {
                    return btn_status;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public void setBtn_status(String btn_status) {
                    this.btn_status = btn_status;
                }
            }

            public static class ChnlsPkgsSelectionBean {
                private String message;
                private String btn_status;

                public String getMessage() {
                    return message;
                }

                public String getBtn_status() {
                    return btn_status;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public void setBtn_status(String btn_status) {
                    this.btn_status = btn_status;
                }
            }

            /**
             * One subscribed service. expirydate is plain text and is never parsed here, so date
             * ordering or comparison needs the caller to convert it first.
             */
            public static class SubscribedServicesBean {
                private String title;
                private String planname;
                private String servicekey;
                private String internet_planid;
                private String expirydate;
                private String imgurl;

                public String getTitle() {
                    return title;
                }

                public String getPlanname() {
                    return planname;
                }

                public String getServicekey() {
                    return servicekey;
                }

                public String getInternet_planid() {
                    return internet_planid;
                }

                public String getExpirydate() {
                    return expirydate;
                }

                public String getImgurl() {
                    return imgurl;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setPlanname(String planname) {
                    this.planname = planname;
                }

                public void setServicekey(String servicekey) {
                    this.servicekey = servicekey;
                }

                public void setInternet_planid(String internet_planid) {
                    this.internet_planid = internet_planid;
                }

                public void setExpirydate(String expirydate) {
                    this.expirydate = expirydate;
                }

                public void setImgurl(String imgurl) {
                    this.imgurl = imgurl;
                }
            }
        }
    }
}

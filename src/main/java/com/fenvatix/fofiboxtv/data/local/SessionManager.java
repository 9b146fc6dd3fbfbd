/*
 * Persists session data in one private SharedPreferences file named foficable_tv: the login flag,
 * the signed-in user and payment user as strings, plan and price ids, selected packages and
 * channels with their totals, and assorted URLs and display settings. The constructor opens the
 * file and creates one Editor that every setter reuses. Each setter puts its value and commits
 * straight away, so the write is finished before the call returns. Getters go through
 * getStringPref, getIntPref or getBoolPref, which give null, 0 or false for a key never written.
 * Each named setter and its getter use the same literal key, so the two must be changed together.
 */
package com.fenvatix.fofiboxtv.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvatix.fofiboxtv.data.remote.PaymentUserGenDetails;
import com.fenvatix.fofiboxtv.model.User;
import com.google.gson.Gson;

public class SessionManager {


    /**
     * Most public key constants spell the literal keys the typed setters below write, so
     * getStringPref(KEY_PLANID) reads what setKeyPlanid stored; KEY_CHECK_IN and KEY_DEVICE_ID
     * match no typed setter.
     */
    public static final String KEY_CHECK_IN = "Logstatus";
    public static final String KEY_PAYMENT_DISPLAY = "paydis";
    public static final String KEY_BOOT = "bootcompleted";
    public static final String KEY_PLANID = "plan";
    public static final String KEY_PRICEID = "price";
    /**
     * setKeyCablepay stores this key as an int, so read it with getIntPref;
     * SharedPreferences.getString on it throws ClassCastException.
     */
    public static final String KEY_CABLEPAY = "cable";
    public static final String KEY_PLAN_NAME = "plannmae";
    public static final String KEY_DEVICE_ID = "userdeviceid";
    public static final String SEL_PKGS = "selpkgs";
    public static final String SEL_CHNLS = "selchnls";
    public static final String TOTALAMT_PKGS = "pkgrate";
    public static final String TOTALAMT_CHNLS = "chnlrate";
    private static final String pkg_detail = "pkgdisplay";
    public static final String KEY_BOXID = "boxid";
    public static final String GET_LOGO="logo";
    public static final String DIRECT_PAY = "directpay";
    private static final String YOU_URL = "yourl";
    private static final String WEB_URL = "weburl";
    private static final String FB_URL = "fburl";
    private static final String APP_MSG = "appmsg";
    private static final String ADD_DEVICE = "adddevice";
    private static final String DEMO = "demotext";
    private static final String ADD_TRUE = "setcheck";
    private static final String APP_LINK = "applink";
    private static final String FONT_SIZE = "font";
    private static final String IP_ADDRESS = "ipaddress";

    /**
     * Opened once in the constructor; all getters read through it.
     */
    SharedPreferences      prefs;

    // Editor for Shared preferences
    SharedPreferences.Editor   editor;

    // Context
    Context context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Sharedpref file name
    private static final String PREF_NAME = "foficable_tv";

    // All Shared Preferences Keys
    private static final String IS_CHECKIN = "IsCheckIn";
    /**
     * Boolean flag that SiginRequest sets to true and isLoggedIn reads.
     */
    private static final String IS_LOGIN = "IsLoggedIn";

    /**
     * Every instance opens the same preference file by name, so a value written through one
     * instance is visible through another.
     */
    public SessionManager(Context context)
    {
        this.context = context;
        prefs = this.context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // A single Editor serves every setter, and puts build up on it until a commit. A put added
        // later without a commit would therefore be written by the next setter's commit.
        editor = prefs.edit();

    }


    public void setKeyPaymentDisplay(String paymentDisplay) {
        editor.putString("paydis",paymentDisplay);
        editor.commit();
    }


    public void setKeyBoot(String boot) {
        editor.putString("bootcompleted",boot);
        editor.commit();
    }

    public void setKeyPlanid(String planId) {
        editor.putString("plan",planId);
        editor.commit();
    }

    public void setKeyPriceid(String priceId) {
        editor.putString("price",priceId);
        editor.commit();
    }


    /**
     * Stored as an int, unlike the other plan fields; getKeyCablepay returns 0 when it was never
     * set.
     */
    public void setKeyCablepay(int cablePay) {
       editor.putInt("cable",cablePay);
        editor.commit();
    }

    public void setKeyBoxid(String boxId) {
        editor.putString("boxid",boxId);
        editor.commit();
    }

    public void setKeyPlanName(String planName) {
        editor.putString("plannmae",planName);
        editor.commit();
    }
    public void setSelPkgs(String selectedPackages) {
        editor.putString("selpkgs",selectedPackages);
        editor.commit();
    }

    public void setSelChnls(String selectedChannels) {
        editor.putString("selchnls",selectedChannels);
        editor.commit();
    }

    public void setTotalAmtPkgs(String packagesTotal) {
        editor.putString("pkgrate",packagesTotal);
        editor.commit();
    }

    public void setTotalAmtChnls(String channelsTotal) {
        editor.putString("chnlrate",channelsTotal);
        editor.commit();
    }

    /**
     * Key "pkgdisplay" equals the private pkg_detail constant, which this parameter shadows.
     */
    public void setPkg_detail(String pkg_detail) {
        editor.putString("pkgdisplay",pkg_detail);
        editor.commit();
    }

    public void setGetLogo(String getLogo) {
        editor.putString("logo",getLogo);
        editor.commit();
    }

    public void setDirectPay(String direct_pay) {
        editor.putString("directpay",direct_pay);
        editor.commit();
    }

    public void setYouUrl(String you_url) {
        editor.putString("yourl",you_url);
        editor.commit();
    }

    public void setWebUrl(String web_url) {
        editor.putString("weburl",web_url);
        editor.commit();
    }

    public void setFbUrl(String fb_url) {
        editor.putString("fburl",fb_url);
        editor.commit();
    }

    public void setAppMsg(String app_msg) {
        editor.putString("appmsg",app_msg);
        editor.commit();
    }

    public void setAddDevice(String add_device) {
        editor.putString("adddevice",add_device);
        editor.commit();
    }

    public void setDemoString(String demo_string) {
        editor.putString("demotext",demo_string);
        editor.commit();
    }

    /**
     * Writes "setcheck", the ADD_TRUE key, not IS_CHECKIN or KEY_CHECK_IN; getKeyCheckIn reads it
     * back.
     */
    public void setIsCheckin(String isCheckin) {
        editor.putString("setcheck",isCheckin);
        editor.commit();
    }

    public void setAppUrl(String app_url) {
        editor.putString("applink",app_url);
        editor.commit();
    }

    public void setFontSize(String font_size) {
        editor.putString("font",font_size);
        editor.commit();
    }

    public void setIpAddress(String ip_address) {
        editor.putString("ipaddress",ip_address);
        editor.commit();
    }

    // Stores the user profile and marks the session as logged in
    public void SiginRequest(User user)
    {
        // Stores user.toString() under "user". GetUser parses that string as JSON with Gson, so
        // the two stay compatible only while User.toString emits JSON that maps onto User's
        // fields.
        editor.putString("user",user.toString());
        // The login flag is put before the same commit as the user string, so both are written
        // together.
        editor.putBoolean(IS_LOGIN, true);
        // commit changes
        editor.commit();
    }

    // Stores the payment user details
    public void PaymentUser(PaymentUserGenDetails user)
    {
        // Stored under "username" and read back by GetPayUser with Gson, so toString must produce
        // JSON that maps onto PaymentUserGenDetails.
        editor.putString("username",user.toString());
        // commit changes
        editor.commit();
    }

    public boolean getBoolPref(String key)
    {
        return prefs.getBoolean(key,false);
    }

    public void setBooleanPref(String key,boolean value)
    {
        editor.putBoolean(key, value);
        // commit changes
        editor.commit();
    }

    public void setIntPref(String key,int value)
    {
        editor.putInt(key, value);
        // commit changes
        editor.commit();
    }

    /**
     * Returns 0 when the key is missing; throws ClassCastException if the key holds a non-int such
     * as a string.
     */
    public int getIntPref(String key)
    {
        return prefs.getInt(key,0);
    }



    /**
     * Returns null when the key is missing, so callers of every string getter must handle null,
     * e.g. getKeyPlanid before setKeyPlanid has run.
     */
    public String getStringPref(String key)
    {
        return prefs.getString(key,null);
    }

    public void setStringPref(String key,String value)
    {
        editor.putString(key, value);
        // commit changes
        editor.commit();
    }


    /**
     * getStringPref gives null when no user was stored, and Gson then returns null; a stored
     * string that is not valid JSON makes fromJson throw JsonSyntaxException.
     */
    public User GetUser()
    {
        String data = getStringPref("user");
        Gson gson = new Gson();
        return gson.fromJson(data,User.class);
    }

    /**
     * Same null and parse behaviour as GetUser, for the "username" entry.
     */
    public PaymentUserGenDetails GetPayUser()
    {
        String data = getStringPref("username");
        Gson gson = new Gson();
        return gson.fromJson(data,PaymentUserGenDetails.class);
    }

    /**
     * False until SiginRequest has run; among the shown methods only setBooleanPref with key
     * "IsLoggedIn" can put it back to false.
     */
    public boolean isLoggedIn(){
        return prefs.getBoolean(IS_LOGIN, false);
    }


    public String getKeyPlanid() {
        return getStringPref("plan");
    }

    public String getKeyPriceid() {
        return getStringPref("price");
    }

    /**
     * Returns 0 both when the value was never set and when 0 was stored; callers cannot tell the
     * two apart.
     */
    public int getKeyCablepay() {
        return getIntPref("cable");
    }

    public String getKeyPlanName() {
        return getStringPref("plannmae");
    }

    public String getKeyBoxid() {
        return getStringPref("boxid");
    }
    public String getKeyCheckIn() {
        return getStringPref("setcheck");
    }
    public String getSelPkgs() {
        return getStringPref("selpkgs");
    }

    public String getSelChnls() {
        return getStringPref("selchnls");
    }

    public String getTotalAmtPkgs() {
        return getStringPref("pkgrate");
    }

    public String getTotalAmtChnls() {
        return getStringPref("chnlrate");
    }

    public String getPkg_detail() {
        return getStringPref("pkgdisplay");
    }

    public String getGetLogo() {
        return getStringPref("logo");
    }

    public String getDirectPay() {
        return getStringPref("directpay");
    }

    public String getYouUrl() {
        return getStringPref("yourl");
    }

    public String getWebUrl() {
        return getStringPref("weburl");
    }

    public String getFbUrl() {
        return getStringPref("fburl");
    }

    public String getAppMsg() {
        return getStringPref("appmsg");
    }

    public String getAddDevice() {
        return getStringPref("adddevice");
    }

    public String getDemoString() {
        return getStringPref("demotext");
    }




    public String getAppUrl() {
        return getStringPref("applink");
    }

    public String getFontSize() {
        return getStringPref("font");
    }

    public String getIpAddress() {
        return getStringPref("ipaddress");
    }

    public String getKeyBoot() {
        return getStringPref("bootcompleted");
    }

    public String getKeyPaymentDisplay() {
        return getStringPref("paydis");
    }
}

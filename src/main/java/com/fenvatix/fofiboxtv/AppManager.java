/*
 * Keeps app-wide state in static fields that screens write and read through paired getters and
 * setters: the user and login response, the selected channel and category, channel and movie
 * lists, stream responses, subscription and payment lists, and the active menu. It also offers
 * helpers for app and device details, dates and two-letter day codes, greeting text and a network
 * check. The context comes from a constructor, from setApplicationContext, or lazily from AppInit
 * through getContext, which the static sessionManager initializer and the version and device-id
 * lookups all use. A few getters create an empty map or a default value on first read, so those
 * callers never get null.
 */
package com.fenvatix.fofiboxtv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.fenvatix.fofiboxtv.common.LogUtil;
import com.fenvatix.fofiboxtv.common.PermissionUtils;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.AllChannelListResponse;
import com.fenvatix.fofiboxtv.data.remote.ChannelCategoryResponse;
import com.fenvatix.fofiboxtv.data.remote.ChannelGenereResponse;
import com.fenvatix.fofiboxtv.data.remote.ChannelListResponse;
import com.fenvatix.fofiboxtv.data.remote.ChannelStreamResponse;
import com.fenvatix.fofiboxtv.data.remote.FilterOptionsResponse;
import com.fenvatix.fofiboxtv.data.remote.MovieCategoryResponse;
import com.fenvatix.fofiboxtv.data.remote.MovieListResponse;
import com.fenvatix.fofiboxtv.data.remote.PackageChannelResponse;
import com.fenvatix.fofiboxtv.data.remote.PaymentUserGenDetails;
import com.fenvatix.fofiboxtv.data.remote.SingleSignonResponse;
import com.fenvatix.fofiboxtv.model.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * A singleton manager class that is used to keep track of various app-related resources.
 */
public class AppManager {

    private static final String TAG = "AppManager";

    /**
     * Public and possibly null; getSinglepackagselectionmap creates it empty on first read, but
     * code that reads the field directly can still see null.
     */
    public static HashMap<String, String> singlepackagselectionmap = null;

    /**
     * Null until set; getMenuSelected turns null into "channels" and stores that.
     */
    static String menuSelected;
    /**
     * The payment lists below start null and their getters return them exactly as stored, so
     * callers must allow for null until the matching setter has run.
     */
    static List<String> payPackageBean = null;
    static List<String> payPackageCodeBean = null;
    static List<String> payChannelBean = null;
    static List<String> payChannelCodeBean = null;
    static List<Object> pckpaymentBodybean = null;


    /**
     * Created on the first getInstance call; the public constructors can still build other
     * instances, and each one replaces sessionManager and mContext for every caller.
     */
    private static AppManager instance;
    public static List<String> subscribedChannelDirect;
    public static List<String> subscribedPackageDirect;
    /**
     * Built when the class loads, through getContext, so with no context set yet it uses
     * AppInit's; every constructor then replaces it with a new SessionManager.
     */
    public static SessionManager sessionManager = new SessionManager(getContext());
    public static User user;
    public static String user_id;
    public static ChannelStreamResponse channelStreamResponse;
    public static ChannelStreamResponse previewchannelStreamResponse;
    public static ChannelListResponse.BodyBean.ChannelsBean SelectedChannel;
    public static ChannelCategoryResponse.BodyBean.LanguagesBean slectedToViewcategory;
    public static ChannelCategoryResponse.BodyBean.LanguagesBean SelectedCategory;
    public static List<MovieListResponse.BodyBean> movieListBean;
    /**
     * Also the fallback that getPreviewselectedChannelist adopts while its own list is null.
     */
    public static List<ChannelListResponse.BodyBean.ChannelsBean> selectedChannelist = null;
    public static List<ChannelListResponse.BodyBean.ChannelsBean> previewselectedChannelist = null;
    public static List<String> susbcribedDataBeans = null;
    public static SingleSignonResponse userLoginResponse;
    public static PaymentUserGenDetails paymentGeneralDetails;
    public static List<ChannelCategoryResponse.BodyBean.LanguagesBean> allCategorieslist = null;
    public static List<MovieCategoryResponse.BodyBean> moviesBean = null;
    /**
     * Created empty by getABChannelIds when first read while null.
     */
    public static HashMap<Integer, ChannelListResponse.BodyBean.ChannelsBean> ABChannelIds = null;
    /**
     * Holds the text already built by setVideoResolution, not the raw number.
     */
    public static String videoResolution;
    public static List<ChannelGenereResponse.BodyBean.CategoriesBean> allGenres = null;
    public static List<FilterOptionsResponse.BodyBean.LanguagesBean> languagesBeans = null;
    public static List<PackageChannelResponse.BodyBean.ResultBean> packageChannels = null;
    public static List<AllChannelListResponse.BodyBean.ResultBean> paymentChannels = null;
    public static List<AllChannelListResponse.BodyBean.ResultBean> channelId = null;
    public static List<String> subscribedPkgList = null;
    /**
     * A context reference that is used by the app.
     */
    private static Context mContext;
    private static String LogString = TAG;

    /**
     * getContext caches AppInit's context into mContext when none is set, so the session manager
     * and later getContext calls share that context.
     */
    public AppManager() {
        sessionManager = new SessionManager(getContext());
    }

    /**
     * Replaces the shared session manager and the static context for every caller, not just this
     * instance.
     */
    public AppManager(Context context) {
        sessionManager = new SessionManager(context);

        mContext = context;
    }

    /**
     * Maps a Calendar day constant to a two-letter code, so Calendar.MONDAY gives "MO"; any other
     * int gives "". The codes match the ones GetNextDay accepts.
     */
    public static String GetDayOfWeek(int dayOfWeek) {

        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                return "SU";

            case Calendar.MONDAY:
                return "MO";

            case Calendar.TUESDAY:
                return "TU";

            case Calendar.WEDNESDAY:
                return "WE";

            case Calendar.THURSDAY:
                return "TH";

            case Calendar.FRIDAY:
                return "FR";

            case Calendar.SATURDAY:
                return "SA";
            default:
                return "";
        }
    }

    /**
     * Steps one day forward and wraps at the end of the week, so "SA" gives "SU"; an unknown code
     * gives "", and a null day throws NullPointerException from the string switch.
     */
    public static String GetNextDay(String day) {
        String nextDay = "";
        switch (day) {
            case "SU":
                nextDay = "MO";
                break;
            case "MO":
                nextDay = "TU";
                break;
            case "TU":
                nextDay = "WE";
                break;
            case "WE":
                nextDay = "TH";
                break;
            case "TH":
                nextDay = "FR";
                break;
            case "FR":
                nextDay = "SA";
                break;
            case "SA":
                nextDay = "SU";
                break;

            default:
                break;
        }
        return nextDay;
    }

    /**
     * Creates the map on first call, so callers can add entries straight away without a null
     * check.
     */
    public static HashMap<Integer, ChannelListResponse.BodyBean.ChannelsBean> getABChannelIds() {
        if (ABChannelIds == null) {
            ABChannelIds = new HashMap<>();
        }
        return ABChannelIds;
    }

    public static void setABChannelIds(HashMap<Integer, ChannelListResponse.BodyBean.ChannelsBean> ABChannelIds) {
        AppManager.ABChannelIds = ABChannelIds;
    }

    public static List<ChannelCategoryResponse.BodyBean.LanguagesBean> getAllCategorieslist() {
        return allCategorieslist;
    }

    public static void setAllCategoriesList(List<ChannelCategoryResponse.BodyBean.LanguagesBean> allChannelCategories) {
        allCategorieslist = allChannelCategories;
    }

    /**
     * Gives "" when the package lookup throws, so callers always get a string.
     */
    public static String getAppVersion() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null ? packageInfo.versionName : "";
    }

    /**
     * Falls back to 1 when the package lookup throws.
     */
    public static int getAppVersionCode() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null ? packageInfo.versionCode : 1;
    }

    /**
     * A fixed value; no camera is queried.
     */
    public static String getCameraPixels() {
        return "13mp";
    }

    public static List<AllChannelListResponse.BodyBean.ResultBean> getChannelId() {
        return channelId;
    }

    public static void setChannelId(List<AllChannelListResponse.BodyBean.ResultBean> channelId) {
        AppManager.channelId = channelId;
    }

    public static ChannelStreamResponse getChannelStreamResponse() {
        return channelStreamResponse;
    }

    public static void setChannelStreamResponse(ChannelStreamResponse channelStreamResponses) {
        channelStreamResponse = channelStreamResponses;
    }

    /**
     * Caches AppInit's context in mContext the first time, so getApplicationContext and
     * isConnectedToInternet see it afterwards.
     */
    public static Context getContext() {
        if (mContext == null)
            mContext = AppInit.getContext();

        return mContext;
    }

    /**
     * Each field is text; the month comes from Calendar and is zero-based, so March gives "2".
     * Each Calendar.getInstance call reads the clock on its own.
     */
    public static String[] getCurrentDate() {
        String fields[] = new String[4];
        int date, month, year;
        date = Calendar.getInstance().get(Calendar.DATE);
        month = Calendar.getInstance().get(Calendar.MONTH);
        year = Calendar.getInstance().get(Calendar.YEAR);

        fields[0] = "" + date;
        fields[1] = "" + month;
        fields[2] = "" + year;
        // 12-hour clock with its AM/PM suffix, so 14:05 gives "02:05 PM".
        fields[3] = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new Date());

        return fields;
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceId() {
        String deviceId = "";
        // Any SecurityException leaves deviceId as "", so this method returns "" whenever the id
        // is null or can't be read.
        try {
            // A device without a telephony id (a TV box) gives an empty string.
            deviceId = Objects.toString(((TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId(), "");
        } catch (SecurityException exception) {
            if (PermissionUtils.checkAndRequestPermissions(getContext()))
                getDeviceId();
        }
        return deviceId;
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Avoids repeating the maker when the model already begins with it: maker "Maker" with model
     * "Maker Z1" gives "MAKER Z1", while model "Box 2" gives "MAKER Box 2" with the model's case
     * kept.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer))
            return model.toUpperCase();
        return manufacturer.toUpperCase() + " " + model;
    }

    public static String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Only the day field moves to the month's first day; the time of day from refDate stays as it
     * was.
     */
    public static Calendar getFirstDateOfMonth(Date refDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(refDate);
        int min = calendar.getActualMinimum(Calendar.DATE);
        calendar.set(Calendar.DAY_OF_MONTH, min);
        return calendar;
    }

    public static List<ChannelGenereResponse.BodyBean.CategoriesBean> getGetAllGenerResponse() {
        return allGenres;
    }

    public static void setGetAllGenerResponse(List<ChannelGenereResponse.BodyBean.CategoriesBean> genres) {
        allGenres = genres;
    }

    /**
     * "Good Night" covers 9 PM to 1 AM, so "Welcome" is left for no hour.
     */
    public static String getGreetings() {
        Date timeOfDay = new Date();
        // Date.getHours reads the hour in the device's local time zone, from 0 to 23.
        int hours = timeOfDay.getHours();
        int min = timeOfDay.getMinutes();

        String greeting = "Welcome";

        if (hours >= 1 && hours < 12) // 1 AM to 12 PM
        {
            greeting = "Good Morning";
        } else if (hours >= 12 && hours < 16) // 12 PM to 4 PM
        {
            greeting = "Good Afternoon";
        } else if (hours >= 16 && hours < 21) // 4 PM to 9 PM
        {
            greeting = "Good Evening";
        } else if (hours >= 21 || hours < 1) // 9 PM to 1 AM
        {
            greeting = "Good Night";
        }

        return (greeting);
    }

    /**
     * Uses AppInit's context directly; once built, every later call returns the same object.
     */
    public static AppManager getInstance() {
        if (instance == null)
            instance = new AppManager(AppInit.getContext());
        return instance;
    }

    public static List<FilterOptionsResponse.BodyBean.LanguagesBean> getLanguagesBeans(List<FilterOptionsResponse.BodyBean.LanguagesBean> languagesBeans) {
        return AppManager.languagesBeans;
    }

    public static String getMenuSelected() {
        // The default is written into the field, so later reads return "channels" until
        // setMenuSelected replaces it.
        if (menuSelected == null)
            menuSelected = "channels";
        return menuSelected;
    }

    public static void setMenuSelected(String menuSelecteds) {
        menuSelected = menuSelecteds;
    }

    public static List<MovieListResponse.BodyBean> getMovieListBean(List<MovieListResponse.BodyBean> movieListBean) {
        return AppManager.movieListBean;
    }

    public static void setMovieListBean(List<MovieListResponse.BodyBean> movieListBeans) {
        movieListBean = movieListBeans;
    }

    public static List<PackageChannelResponse.BodyBean.ResultBean> getPackageChannels(List<PackageChannelResponse.BodyBean.ResultBean> packageChannels) {
        return AppManager.packageChannels;
    }

    public static void setPackageChannels(List<PackageChannelResponse.BodyBean.ResultBean> packageChannels) {
        AppManager.packageChannels = packageChannels;
    }

    public static List<String> getPayChannelBean() {
        return payChannelBean;
    }

    public static void setPayChannelBean(List<String> payChannelBeans) {
        payChannelBean = payChannelBeans;
    }

    public static List<String> getPayChannelCodeBean() {
        return payChannelCodeBean;
    }

    public static void setPayChannelCodeBean(List<String> payChannelCodeBeans) {
        payChannelCodeBean = payChannelCodeBeans;
    }

    public static List<String> getPayPackageBean() {
        return payPackageBean;
    }

    public static void setPayPackageBean(List<String> payPackageBeans) {
        payPackageBean = payPackageBeans;
    }

    public static List<String> getPayPackageCodeBean() {
        return payPackageCodeBean;
    }

    public static void setPayPackageCodeBean(List<String> payPackageCodeBeans) {
        payPackageCodeBean = payPackageCodeBeans;
    }

    public static List<AllChannelListResponse.BodyBean.ResultBean> getPaymentChannels(List<AllChannelListResponse.BodyBean.ResultBean> paymentChannels) {
        return AppManager.paymentChannels;
    }

    public static void setPaymentChannels(List<AllChannelListResponse.BodyBean.ResultBean> paymentChannels) {
        AppManager.paymentChannels = paymentChannels;
    }

    public static PaymentUserGenDetails getPaymentGeneralDetails() {
        return paymentGeneralDetails;
    }

    public static void setPaymentGeneralDetails(PaymentUserGenDetails paymentGeneralDetail) {
        paymentGeneralDetails = paymentGeneralDetail;
    }

    public static List<Object> getPckpaymentBodybean() {
        return pckpaymentBodybean;
    }

    public static void setPckpaymentBodybean(List<Object> pckpaymentBodybeans) {
        pckpaymentBodybean = pckpaymentBodybeans;
    }

    public static ChannelStreamResponse getPreviewchannelStreamResponse() {
        return previewchannelStreamResponse;
    }

    public static void setPreviewchannelStreamResponse(ChannelStreamResponse channelStreamResponses) {
        previewchannelStreamResponse = channelStreamResponses;
    }

    public static List<ChannelListResponse.BodyBean.ChannelsBean> getPreviewselectedChannelist() {
        // Adopts the selectedChannelist reference itself, not a copy, and keeps it; a later
        // setSelectedChannelist call does not change the preview list once this has run.
        if (previewselectedChannelist == null)
            previewselectedChannelist = selectedChannelist;
        return previewselectedChannelist;
    }

    public static void setPreviewselectedChannelist(List<ChannelListResponse.BodyBean.ChannelsBean> previewselectedChannelists) {
        previewselectedChannelist = previewselectedChannelists;
    }

    public static ChannelCategoryResponse.BodyBean.LanguagesBean getSelectedCategory() {
        return SelectedCategory;
    }

    public static void setSelectedCategory(ChannelCategoryResponse.BodyBean.LanguagesBean category) {
        SelectedCategory = category;
    }

    public static ChannelListResponse.BodyBean.ChannelsBean getSelectedChannel() {
        return SelectedChannel;
    }

    public static void setSelectedChannel(ChannelListResponse.BodyBean.ChannelsBean channel) {
        SelectedChannel = channel;
    }

    public static List<ChannelListResponse.BodyBean.ChannelsBean> getSelectedChannelist() {
        return selectedChannelist;
    }

    /**
     * The caller's list becomes the shared one, so later changes the caller makes to it show up in
     * getSelectedChannelist.
     */
    public static void setSelectedChannelist(List<ChannelListResponse.BodyBean.ChannelsBean> channelSelectedList) {
        selectedChannelist = new ArrayList<>();
        selectedChannelist = channelSelectedList;
    }

    public static void setSelectedMovieCategory(List<MovieCategoryResponse.BodyBean> moviesBean) {
        AppManager.moviesBean = moviesBean;
    }

    public static HashMap<String, String> getSinglepackagselectionmap() {
        // Created empty on first read, so callers can put entries in without a null check.
        if (singlepackagselectionmap == null)
            singlepackagselectionmap = new HashMap<>();
        return singlepackagselectionmap;
    }

    public static void setSinglepackagselectionmap(HashMap<String, String> singlepackagselectionmaps) {
        singlepackagselectionmap = singlepackagselectionmaps;
    }

    public static List<String> getSubscribedChannelDirect() {
        return subscribedChannelDirect;
    }

    public static void setSubscribedChannelDirect(List<String> subscribedChannelDirect) {
        AppManager.subscribedChannelDirect = subscribedChannelDirect;
    }

    public static List<String> getSubscribedPackageDirect() {
        return subscribedPackageDirect;
    }

    public static void setSubscribedPackageDirect(List<String> subscribedPackageDirect) {
        AppManager.subscribedPackageDirect = subscribedPackageDirect;
    }

    public static List<String> getSubscribedPkgList() {
        return subscribedPkgList;
    }

    public static void setSubscribedPkgList(List<String> subscribedPkgList) {
        AppManager.subscribedPkgList = subscribedPkgList;
    }

    public static List<String> getSusbcribedDataBeans() {
        return susbcribedDataBeans;
    }

    public static void setSusbcribedDataBeans(List<String> susbcribedDataBeans) {
        AppManager.susbcribedDataBeans = susbcribedDataBeans;
    }

    public static User getUser() {
        return user;
    }

    public static void setUser(User users) {
        user = users;
    }

    public static SingleSignonResponse getUserLoginResponse() {
        return userLoginResponse;
    }

    public static void setUserLoginResponse(SingleSignonResponse userResponse) {
        userLoginResponse = userResponse;
    }

    public static String getUser_id() {
        return user_id;
    }

    public static void setUser_id(String user_id) {
        AppManager.user_id = user_id;
    }

    public static String getVideoResolution() {
        return videoResolution;
    }

    /**
     * Builds the display text here: "720" is stored as "Video Quality : 720p", and that text is
     * what getVideoResolution returns.
     */
    public static void setVideoResolution(String resolution) {
        videoResolution = "Video Quality : " + resolution + "p";
    }

    public static ChannelCategoryResponse.BodyBean.LanguagesBean getselectToViewCategory() {
        return slectedToViewcategory;
    }

    public static void setselectToViewCategory(ChannelCategoryResponse.BodyBean.LanguagesBean category) {
        slectedToViewcategory = category;
    }

    /**
     * Formats a timestamp in milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String parseTime(long timeStamp) {
        // Formats in the device's default time zone, so the same timestamp reads differently on
        // devices set to other zones.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return dateFormat.format(new Date(timeStamp));
    }

    /**
     * Returns the context of the application
     *
     * @return The context of the application
     */
    public Context getApplicationContext() {
        // Can be null if no constructor, setApplicationContext or getContext call has set the
        // shared context yet.
        return mContext;
    }

    /**
     * Reads mContext directly rather than through getContext, so a context must already be set.
     * Returns true at the first network in the CONNECTED state, and false when there is none or no
     * ConnectivityManager.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            for (int i = 0; i < info.length; i++)
                if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                    // Logged only when a connected network is found; the false path logs nothing.
                    LogUtil.Logs("Network status", "Network is avaliable");
                    return true;
                }
        }
        return false;
    }

    /**
     * Sets the context for the application to use
     *
     * @param context The context that is to be used by the application
     */
    public void setApplicationContext(Context context) {
        // The context is static, so this changes it for every AppManager user, including
        // getContext.
        mContext = context;
    }
}

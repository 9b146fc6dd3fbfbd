package com.fenvatix.fofiboxtv.data.remote;

import android.app.Activity;
import android.content.Context;

import com.fenvatix.fofiboxtv.AppManager;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.Util;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.model.User;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends the app's requests to the operator's backend (ApiInterface, on the base URL of the
 * api_base_url setting) and hands each reply to the handler on the main thread, with the request
 * code the caller gave. The reply's type follows the method, not the code: codes repeat across
 * screens.
 */
public class Servermanager {

    /**
     * The Authorization value sent with the calls that take it as an argument; the same one the
     * fixed ServiceApis headers carry.
     */
    public static final String AUTHORIZATION = "YOUR_AUTHORIZATION_KEY";
    /**
     * The failure text for a request that never got a reply; the screens compare it.
     */
    public static final String NO_INTERNET = "Slow / No Internet";

    /**
     * The enqueued callbacks hold handler, so an Activity handler stays reachable until each of
     * its calls completes.
     */
    private final Context context;
    private final ServerResponseHandler handler;
    private final ApiInterface apiInterface;

    /**
     * For an Activity that is itself the handler.
     */
    public Servermanager(Context context) {
        // If the context does not implement ServerResponseHandler, this cast throws
        // ClassCastException here, at construction.
        this(context, (ServerResponseHandler) context);
    }

    public Servermanager(Context context, ServerResponseHandler handler) {
        this.context = context;
        this.handler = handler;
        // Each Servermanager builds its own Retrofit and ApiInterface. Retrofit's builder throws
        // IllegalArgumentException if api_base_url does not end in "/".
        apiInterface = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }

    /**
     * Receives the parsed reply (the type the ApiInterface method returns), or a failure text.
     */
    public interface ServerResponseHandler {
        /**
         * requestCode comes back unchanged, so one handler can tell its concurrent calls apart.
         * Cast response to the return type of the method that was called, not by the code.
         */
        void requestFinished(Object response, int requestCode);

        void requestFailed(String message, int requestCode);
    }

    /**
     * Retrofit runs the callbacks on the main thread. A request that got no reply fails with
     * NO_INTERNET; an HTTP error, an empty or unreadable reply fails with "Server Error".
     */
    private <T> void send(Call<T> call, final int requestCode) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                try {
                    // A 2xx reply with no body, such as 204, counts as a failure and reports
                    // "Server Error 204".
                    if (response.isSuccessful() && response.body() != null)
                        handler.requestFinished(response.body(), requestCode);
                    else
                        handler.requestFailed("Server Error " + response.code(), requestCode);
                } catch (IllegalStateException e) {
                    // Only IllegalStateException from the handler is caught. Any other exception
                    // the handler throws escapes the callback on the main thread.
                    closedScreen(e);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                try {
                    // Only an IOException (no connection, timeout, unknown host) maps to
                    // NO_INTERNET. Any other throwable, such as a reply Gson cannot parse, reports
                    // plain "Server Error" with no code.
                    handler.requestFailed(t instanceof IOException ? NO_INTERNET : "Server Error", requestCode);
                } catch (IllegalStateException e) {
                    closedScreen(e);
                }
            }
        });
    }

    /**
     * A handler screen that has closed meanwhile still gets its reply (it may store data or start
     * the next screen), but its saved state no longer lets it show a dialog: that failure alone is
     * let go. Anywhere else the exception stands.
     */
    private void closedScreen(IllegalStateException e) {
        // A handler that is not an Activity, or an Activity that is neither finishing nor
        // destroyed, gets the exception rethrown.
        if (!(handler instanceof Activity && (((Activity) handler).isFinishing() || ((Activity) handler).isDestroyed())))
            throw e;
    }

    public void SIGNLESIGNON(int requestCode, SingleSignonRequest request) {
        send(apiInterface.SINGLE_SIGNON_RESPONSE_CALL(AUTHORIZATION, request), requestCode);
    }

    public void login(UserLoginRequest request, int requestCode) {
        send(apiInterface.LOGIN_API(AUTHORIZATION, request), requestCode);
    }

    public void GET_LOGIN_OTP(LoginOtpRequest request, int requestCode) {
        send(apiInterface.LOGIN_OTP_VERIFY_API(AUTHORIZATION, request), requestCode);
    }

    public void getLogo(int requestCode) {
        send(apiInterface.GETLOGO(AUTHORIZATION), requestCode);
    }

    public void GET_ADS(AdsRequest request, int requestCode) {
        send(apiInterface.GET_ADS(AUTHORIZATION, request), requestCode);
    }

    public void GET_CHANNEL_GENRELIST(int requestCode, GetAllCategoryListRequest request) {
        send(apiInterface.GET_CHANNEL_GENRELIST(AUTHORIZATION, request), requestCode);
    }

    public void channelcategory(int requestCode, GetAllCategoryListRequest request) {
        send(apiInterface.GET_CHANNEL_CATEGORY(AUTHORIZATION, request), requestCode);
    }

    public void GETPRIMARYCUSTDETAIL(String userid, int requestCode) {
        send(apiInterface.GETPRIMARYCUSTDETAIL(AUTHORIZATION, userid), requestCode);
    }

    /**
     * Asks for the latest app version, sending the stored user, this device and this app's version.
     */
    public void appVersion(int requestCode) {
        // A user must already be stored in the session: user is read here without a null check.
        User user = new SessionManager(context).GetUser();
        AppVersionRequest request = new AppVersionRequest();
        request.setUserid(user.getUserid());
        request.setMobile(user.getMobile());
        request.setDevice_type(Util.GetDeviceType());
        request.setMac_address(Util.GetMacAddress());
        request.setDevice_name(Util.GetDeviceName());
        request.setCurrent_version(AppManager.getAppVersion());
        request.setApp_package(context.getPackageName());
        send(apiInterface.GET_APP_VERSION(AUTHORIZATION, request), requestCode);
    }

    public void appLock(AppLockRequest request, int requestCode) {
        send(apiInterface.GET_APP_LOCK(AUTHORIZATION, request), requestCode);
    }

    public void LOGOUT_REQUEST(LogoutRequest request, int requestCode) {
        send(apiInterface.LOGOUT(AUTHORIZATION, request), requestCode);
    }

    public void GET_CHANNEL_STREAM(ChannelStreamRequest request, int requestCode) {
        send(apiInterface.GET_CHANNEL_STREAM(AUTHORIZATION, request), requestCode);
    }

    public void GET_CHANNEL_LIST(ChannelListRequest request, int requestCode) {
        send(apiInterface.GET_CHANNEL_LIST(AUTHORIZATION, request), requestCode);
    }

    public void GET_STREAM_ADS(GetChannelAdsRequest request, int requestCode) {
        send(apiInterface.GET_STREAM_ADS(AUTHORIZATION, request), requestCode);
    }

    public void GET_MOVIE_CATEGORY(MovieCategoryRequest request, int requestCode) {
        send(apiInterface.GET_MOVIE_CATEGORY(AUTHORIZATION, request), requestCode);
    }

    public void GET_MOVIE(int requestCode, MovieListRequest request) {
        send(apiInterface.GET_MOVIES(AUTHORIZATION, request), requestCode);
    }

    public void GETOTTBG(int requestCode, ottscreenbgsRequest request) {
        send(apiInterface.GETOTTBG(AUTHORIZATION, request), requestCode);
    }

    public void EXPIRY_CHANNEL_REQUEST(ExpiryChannelListRequest request, int requestCode) {
        send(apiInterface.GET_EXPIRY_CHANNEL(AUTHORIZATION, request), requestCode);
    }

    public void feedback(FeedBackRequest request, int requestCode) {
        send(apiInterface.ADD_FEEDBACK_API(AUTHORIZATION, request), requestCode);
    }

    public void complaints(ComplaintsRequest request, int requestCode) {
        send(apiInterface.ADD_COMPLAINTS_API(AUTHORIZATION, request), requestCode);
    }

    public void addDevices(AddDeicesRequest request, int requestCode) {
        send(apiInterface.ADD_DEVICES(AUTHORIZATION, request), requestCode);
    }

    public void GET_BOXID(int requestCode, AndroidBoxRequest request) {
        send(apiInterface.GETBOXID(AUTHORIZATION, request), requestCode);
    }

    /**
     * From here on the calls pass no AUTHORIZATION argument. Any header they send is whatever the
     * ApiInterface declaration itself adds.
     */
    public void IPTVSUB(int requestCode, IptvLastSubscribedRequest request) {
        send(apiInterface.IPTV_LAST_SUBSCRIBED_RESPONSE_CALL(request), requestCode);
    }

    public void getPaymentGenDetails(PaymentGeneralDetailRequest request, int requestCode) {
        send(apiInterface.getPayment_GEN_DETAILS(request), requestCode);
    }

    public void getGenInfoAboutServices(int requestCode) {
        send(apiInterface.getGenInfoAbtService_API(), requestCode);
    }

    public void PLANEXTENSTIONPERIOD(PlanExtensionPeriodRequest request, int requestCode) {
        send(apiInterface.PLAN_EXTENSION_PERIOD(request), requestCode);
    }

    public void getPackagePaymentInfo(PackagePaymentRequest request, int requestCode) {
        send(apiInterface.GET_PACKAGE_PAYMENT(request), requestCode);
    }

    public void getPackageChannelsList(PackageChannelsRequest request, int requestCode) {
        send(apiInterface.getPackageChannelsList_API(request), requestCode);
    }

    public void getOrdersList(PaymentHistoryRequest request, int requestCode) {
        send(apiInterface.getOdersList_API(request), requestCode);
    }

    public void getPaymentInfo(PaymentInfoRequest request, int requestCode) {
        send(apiInterface.getPaymentInfo_API(request), requestCode);
    }

    public void GETPAYMENTINFO(ServicePaymentInfoRequest request, int requestCode) {
        send(apiInterface.SERVICE_PAYMENT_INFO(request), requestCode);
    }

    public void generateOrder(GenerateOrderRequestDataModel request, int requestCode) {
        send(apiInterface.generateOrder_API(request), requestCode);
    }

    public void killtransaction(int requestCode, KillTransactionIdRequest request) {
        send(apiInterface.KILL_TRANSACTION_RESPONSE_CALL(request), requestCode);
    }

    public void getChannelList(AllChannelListRequest request, int requestCode) {
        send(apiInterface.getChannelList_API(request), requestCode);
    }

    /**
     * The three strings reach getFilterOptions_API in this order. Swapping username and userid
     * still compiles.
     */
    public void getFilterOption(String username, String userid, String apptype, int requestCode) {
        send(apiInterface.getFilterOptions_API(username, userid, apptype), requestCode);
    }

    public void selectedPackage(SelectedPackagesRequest request, int requestCode) {
        send(apiInterface.SELECTED_PACKAGES(request), requestCode);
    }
}

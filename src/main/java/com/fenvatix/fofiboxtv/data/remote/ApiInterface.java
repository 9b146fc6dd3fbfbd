/*
 * Declares the Retrofit service contract for the app's backend: each method maps one HTTP call to
 * a relative path and returns an unexecuted Call, which the caller runs once with execute or
 * enqueue, cloning it to repeat. The methods fall into two groups. The ServiceApis and service
 * paths send a fixed set of credential headers taken from the annotations, while the cabletvapis
 * paths, and the box-number path at the end, take the Authorization header as an argument on every
 * call. Objects marked @Body are written into the request by the Retrofit instance's converter,
 * and replies are parsed into the declared generic type.
 */
package com.fenvatix.fofiboxtv.data.remote;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit Api Interface
 */
public interface ApiInterface {

    /**
     * Interface fields are implicitly public static final, and because these are compile-time
     * constants they can be concatenated inside the annotations below. The trailing slash differs:
     * "ServiceApis/" + "tvAppGeneralDet" gives "ServiceApis/tvAppGeneralDet", whereas
     * cableTvApiName has none, so those paths supply their own, as in "cabletvapis" + "/login"
     * giving "cabletvapis/login".
     */
    String cableTvApiName = "cabletvapis";
    String baseApiName = "ServiceApis/";
    /**
     * Used only by SERVICE_PAYMENT_INFO, giving the path "service/paymentinfo/cabletv".
     */
    String baseApiNameService = "service/";

    /**
     * The header list is fixed at compile time and attached to every request of this method.
     * Retrofit splits each entry at its first colon into name and value. The trailing comma after
     * the last entry is legal in a Java array initializer.
     */
    @POST(baseApiNameService + "paymentinfo/cabletv")
    @Headers({

            "Authorization:YOUR_AUTHORIZATION_KEY",
            "username:YOUR_API_USERNAME",
            "appkeytype:customer",
            "password:YOUR_API_PASSWORD",

    })
    Call<ServicePaymentInfoResponse> SERVICE_PAYMENT_INFO(@Body ServicePaymentInfoRequest servicePaymentInfoRequest);

    @POST(baseApiName + "tvAppGeneralDet")
    @Headers({

            "Authorization:YOUR_AUTHORIZATION_KEY",
            "username:YOUR_API_USERNAME",
            "appkeytype:customer",
            "password:YOUR_API_PASSWORD",

    })
    Call<PaymentGeneralDetails> getPayment_GEN_DETAILS(@Body PaymentGeneralDetailRequest paymentGeneralDetailRequest);

    @POST(baseApiName + "tvAppPackages")
    @Headers({

            "Authorization:YOUR_AUTHORIZATION_KEY",
            "username:YOUR_API_USERNAME",
            "appkeytype:customer",
            "password:YOUR_API_PASSWORD",

    })
    Call<PackagePaymentResponse> GET_PACKAGE_PAYMENT(@Body PackagePaymentRequest packagePaymentRequest);

    @POST(baseApiName + "selectedPackages")
    @Headers({

            "Authorization:YOUR_AUTHORIZATION_KEY",
            "username:YOUR_API_USERNAME",
            "appkeytype:customer",
            "password:YOUR_API_PASSWORD",

    })
    Call<SelectedPackageResponse> SELECTED_PACKAGES(@Body SelectedPackagesRequest selectedPackagesRequest);

    /**
     * The path is "ServiceApis/cabletv/generateorder", so despite the cabletv segment this call
     * belongs to the fixed-header group, not the group that passes Authorization per call.
     */
    @POST(baseApiName + "cabletv/generateorder")
    @Headers({

            "Authorization:YOUR_AUTHORIZATION_KEY",
            "username:YOUR_API_USERNAME",
            "appkeytype:customer",
            "password:YOUR_API_PASSWORD",

    })
    Call<GenerateOrderModel> generateOrder_API(@Body GenerateOrderRequestDataModel orderRequestDataModel);


    @POST(baseApiName + "ordersList")
    @Headers({

            "Authorization:YOUR_AUTHORIZATION_KEY",
            "username:YOUR_API_USERNAME",
            "appkeytype:customer",
            "password:YOUR_API_PASSWORD",

    })
    Call<PaymentHistoryResponse> getOdersList_API(@Body PaymentHistoryRequest paymentHistoryRequest);


    @POST(baseApiName + "getPaymentInfo")
    @Headers({

            "Authorization:YOUR_AUTHORIZATION_KEY",
            "username:YOUR_API_USERNAME",
            "appkeytype:customer",
            "password:YOUR_API_PASSWORD",

    })
    Call<PayemntInfoResponse> getPaymentInfo_API(@Body PaymentInfoRequest paymentInfoRequest);

    @POST(baseApiName + "planExtensionPeriods")
    @Headers({

            "Authorization:YOUR_AUTHORIZATION_KEY",
            "username:YOUR_API_USERNAME",
            "appkeytype:customer",
            "password:YOUR_API_PASSWORD",

    })
    Call<PlanExtensionPeriodResponse> PLAN_EXTENSION_PERIOD(@Body PlanExtensionPeriodRequest paymentExtendPeriodRequest);

    @POST(baseApiName + "pkgChannelsList")
    @Headers({

            "Authorization:YOUR_AUTHORIZATION_KEY",
            "username:YOUR_API_USERNAME",
            "appkeytype:customer",
            "password:YOUR_API_PASSWORD",

    })
    Call<PackageChannelResponse> getPackageChannelsList_API(@Body PackageChannelsRequest packageChannelsRequest);


    @POST(baseApiName + "channelsList")
    @Headers({

            "Authorization:YOUR_AUTHORIZATION_KEY",
            "username:YOUR_API_USERNAME",
            "appkeytype:customer",
            "password:YOUR_API_PASSWORD",

    })
    Call<AllChannelListResponse> getChannelList_API(@Body AllChannelListRequest allChannelListRequest);

    @Headers({

            "Authorization:YOUR_AUTHORIZATION_KEY",
            "username:YOUR_API_USERNAME",
            "appkeytype:customer",
            "password:YOUR_API_PASSWORD",

    })
    @POST(baseApiName + "iptvLastSubscribedinfo")
    Call<IptvLastSubscribedResponse> IPTV_LAST_SUBSCRIBED_RESPONSE_CALL(@Body IptvLastSubscribedRequest iptvLastSubscribedRequest);

    /**
     * A GET with no parameters, so the request carries only the fixed headers, with no body and no
     * query string.
     */
    @GET(baseApiName + "generalInformation")
    @Headers({

            "Authorization:YOUR_AUTHORIZATION_KEY",
            "username:YOUR_API_USERNAME",
            "appkeytype:customer",
            "password:YOUR_API_PASSWORD",

    })
    Call<SubscriptionInfoResponse> getGenInfoAbtService_API();


    @GET(baseApiName + "filterOptions")
    @Headers({

            "Authorization:YOUR_AUTHORIZATION_KEY",
            "username:YOUR_API_USERNAME",
            "appkeytype:customer",
            "password:YOUR_API_PASSWORD",

    })
    Call<FilterOptionsResponse> getFilterOptions_API(@Query("username") String username,
                                                     @Query("userid") String userId,
                                                     @Query("apptype") String appType);


    @Headers({

            "Authorization:YOUR_AUTHORIZATION_KEY",
            "username:YOUR_API_USERNAME",
            "appkeytype:customer",
            "password:YOUR_API_PASSWORD",

    })
    @POST(baseApiName + "subscribedChannels")
    Call<SubscribedChannelsResponse> subscribedChannels_API(@Body SubscribedChannelsRequest subscribedChannelsRequest);


    @Headers({

            "Authorization:YOUR_AUTHORIZATION_KEY",
            "username:YOUR_API_USERNAME",
            "appkeytype:customer",
            "password:YOUR_API_PASSWORD",

    })
    @POST(baseApiName + "killTxn")
    Call<KillTransactionResponse> KILL_TRANSACTION_RESPONSE_CALL(@Body KillTransactionIdRequest killTransactionIdRequest);


    /**
     * From here on the Authorization value comes from the caller rather than a fixed annotation,
     * so one method can be called with different credentials. Retrofit omits the header when the
     * argument is null.
     */
    @GET(cableTvApiName + "/fofitv_logo")
    Call<LogoResponse> GETLOGO(@Header("Authorization") String authorization);

    /**
     * LOGIN_API and SINGLE_SIGNON_RESPONSE_CALL both parse into SingleSignonResponse, so a change
     * to that class affects both calls.
     */
    @POST(cableTvApiName + "/login")
    Call<SingleSignonResponse> LOGIN_API(@Header("Authorization") String authorization, @Body UserLoginRequest userLoginRequest);

    @POST(cableTvApiName + "/loginOtp")
    Call<LoginOtpResponse> LOGIN_OTP_VERIFY_API(@Header("Authorization") String authorization, @Body LoginOtpRequest loginOtpRequest);

    @POST(cableTvApiName + "/applock")
    Call<AppLockResponse> GET_APP_LOCK(@Header("Authorization") String authorization, @Body AppLockRequest appLockRequest);

    @POST(cableTvApiName + "/appversion")
    Call<AppVersionResponse> GET_APP_VERSION(@Header("Authorization") String authorization, @Body AppVersionRequest appVersionRequest);

    @POST(cableTvApiName + "/primarycustdet")
    Call<GetUserDetails> GETPRIMARYCUSTDETAIL(@Header("Authorization") String authorization, @Query("userid") String userId);


    /**
     * The language and genre lists take the same request type but parse into different replies:
     * ChannelCategoryResponse for "chnl_langlist" here, and ChannelGenereResponse for
     * "chnl_categlist" below.
     */
    @POST(cableTvApiName + "/chnl_langlist")
    Call<ChannelCategoryResponse> GET_CHANNEL_CATEGORY(@Header("Authorization") String authorization, @Body GetAllCategoryListRequest getAllCategoryList);

    @POST(cableTvApiName + "/chnl_categlist")
    Call<ChannelGenereResponse> GET_CHANNEL_GENRELIST(@Header("Authorization") String authorization, @Body GetAllCategoryListRequest getAllCategoryList);

    @POST(cableTvApiName + "/chnl_list")
    Call<ChannelListResponse> GET_CHANNEL_LIST(@Header("Authorization") String authorization, @Body ChannelListRequest channelListRequest);


    @POST(cableTvApiName + "/stream")
    Call<ChannelStreamResponse> GET_CHANNEL_STREAM(@Header("Authorization") String authorization, @Body ChannelStreamRequest streamRequest);

    @POST(cableTvApiName + "/streamAds")
    Call<GetChannelStreamAdsResponse> GET_STREAM_ADS(@Header("Authorization") String authorization, @Body GetChannelAdsRequest channelAdsRequest);



    @POST(cableTvApiName + "/expiringchnl_list")
    Call<ExpiryListChannelResponse> GET_EXPIRY_CHANNEL(@Header("Authorization") String authorization, @Body ExpiryChannelListRequest expiryChannelListRequest);

    @POST(cableTvApiName + "/ssologin")
    Call<SingleSignonResponse> SINGLE_SIGNON_RESPONSE_CALL(@Header("Authorization") String authorization, @Body SingleSignonRequest singleSignonRequest);

    /**
     * The feedback, complaint and logout calls all parse into FeedbackResponse, so its fields must
     * fit all three replies.
     */
    @POST(cableTvApiName + "/feedback")
    Call<FeedbackResponse> ADD_FEEDBACK_API(@Header("Authorization") String authorization, @Body FeedBackRequest feedBackRequest);

    @POST(cableTvApiName + "/raiseTicket")
    Call<FeedbackResponse> ADD_COMPLAINTS_API(@Header("Authorization") String authorization, @Body ComplaintsRequest complaintsRequest);


    @POST(cableTvApiName + "/oyo_mediacategs")
    Call<MovieCategoryResponse> GET_MOVIE_CATEGORY(@Header("Authorization") String authorization, @Body MovieCategoryRequest movieCategoryRequest);

    @POST(cableTvApiName + "/oyo_media")
    Call<MovieListResponse> GET_MOVIES(@Header("Authorization") String authorization, @Body MovieListRequest movieListRequest);

    @POST(cableTvApiName + "/ottscreenbgs")
    Call<ottscreenbgResponse> GETOTTBG(@Header("Authorization") String authorization, @Body ottscreenbgsRequest screenBgsRequest);

    @POST(cableTvApiName + "/iptvads")
    Call<AdsResponse> GET_ADS(@Header("Authorization") String authorization, @Body AdsRequest adsRequest);

    @POST(cableTvApiName + "/addmac")
    Call<AddMacResponse> ADD_MAC_ADDRESS(@Header("Authorization") String authorization, @Body AddMacRequest addMacRequest);

    @POST(cableTvApiName + "/addusers")
    Call<AddDeviceResponse> ADD_DEVICES(@Header("Authorization") String authorization, @Body AddDeicesRequest addDevicesRequest);

    @POST(cableTvApiName + "/userLogout")
    Call<FeedbackResponse> LOGOUT(@Header("Authorization") String authorization, @Body LogoutRequest request);

    /**
     * This path uses neither prefix constant, so it resolves against the Retrofit instance's base
     * URL as "fofi/fofiapis/getBoxNo".
     */
    @POST("fofi/fofiapis/getBoxNo")
    Call<AndroidBoxResponse> GETBOXID(@Header("Authorization") String authorization, @Body AndroidBoxRequest request);



}

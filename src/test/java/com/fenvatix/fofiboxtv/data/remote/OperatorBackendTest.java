/*
 * Checks each OperatorServer endpoint through the real Servermanager. reset runs before every
 * test, so orders, added devices and feedback written by one test do not reach the next. req
 * builds request objects from lenient JSON with Gson. call runs one Servermanager method and
 * drives the main looper until the handler has a reply. status and err read the status block of
 * any reply by turning it back into a JSON tree. Assertions compare typed response fields or the
 * records OperatorServer keeps.
 */
package com.fenvatix.fofiboxtv.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import backend.OperatorServer;

/**
 * The backend stand-in's replies, one group of calls each, through the app's own Servermanager on the
 * api_base_url setting: values the stand-in computes from stubs/backend/operator.json and the request.
 */
@RunWith(RobolectricTestRunner.class)
public class OperatorBackendTest {

    /**
     * One Gson instance both parses request JSON and serializes replies back into trees.
     */
    private static final Gson GSON = new Gson();

    @BeforeClass
    public static void startBackend() {
        // Started once for the whole class; the per-test reset only restores its data.
        OperatorServer.start();
    }

    @Before
    public void freshData() {
        OperatorServer.reset();
    }

    /** Requests are written as lenient JSON, e.g. req(MovieListRequest.class, "{userid:'100001'}"). */
    private static <T> T req(Class<T> type, String json) {
        // Gson.fromJson on a String reads leniently, which is why unquoted keys and single-quoted
        // values are accepted.
        return GSON.fromJson(json, type);
    }

    @SuppressWarnings("unchecked")
    private static <T> T call(Consumer<Servermanager> request) throws InterruptedException {
        // A one-element array lets the anonymous handler hand its result out of the lambda. It
        // holds either the response object or, on failure, the message string.
        final Object[] reply = new Object[1];
        request.accept(new Servermanager(RuntimeEnvironment.getApplication(), new Servermanager.ServerResponseHandler() {
            @Override
            public void requestFinished(Object response, int requestCode) {
                reply[0] = response;
            }

            @Override
            public void requestFailed(String message, int requestCode) {
                reply[0] = message;
            }
        }));
        // Up to 1000 rounds of 10 ms, about ten seconds. Each round runs queued main-looper tasks
        // so that the handler callback posted there can fire. If nothing arrives, null is
        // returned.
        for (int i = 0; i < 1000 && reply[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The unchecked cast lets the caller's variable type decide what is expected; a failure
        // string assigned to a response type throws ClassCastException at the call site.
        return (T) reply[0];
    }

    private static JsonObject status(Object reply) {
        // Works for every reply type, because it reads the "status" object from the serialized
        // form and needs no typed getter.
        return GSON.toJsonTree(reply).getAsJsonObject().getAsJsonObject("status");
    }

    private static int err(Object reply) {
        return status(reply).get("err_code").getAsInt();
    }

    @Test
    public void deviceSignOnByMacAndUnknownOnesRefused() throws Exception {
        // A registered MAC signs on as customer 100001, whose first contact mobile is checked. An
        // unregistered MAC gets err_code 1.
        SingleSignonResponse known = call(sm -> sm.SIGNLESIGNON(1036, req(SingleSignonRequest.class, "{mac_address:'00:1A:2B:3C:4D:01', serial_no:'unknown'}")));
        assertEquals("100001", known.getBody().get(0).getUserid());
        assertEquals("9000000001", known.getBody().get(0).getCustdet().get(0).getMobile());
        SingleSignonResponse unknown = call(sm -> sm.SIGNLESIGNON(1036, req(SingleSignonRequest.class, "{mac_address:'00:00:00:00:00:99'}")));
        assertEquals(1, err(unknown));
        // Login with a customer id that does not exist fails with err_code 1 and this exact
        // message.
        UserLoginResponse noCustomer = call(sm -> sm.login(req(UserLoginRequest.class, "{userid:'999999'}"), 1002));
        assertEquals(1, err(noCustomer));
        assertEquals("Invalid Customer ID", status(noCustomer).get("err_msg").getAsString());
    }

    @Test
    public void loginIssuesAnOtpKeptPerCustomerAndMobile() throws Exception {
        UserLoginResponse one = call(sm -> sm.login(req(UserLoginRequest.class, "{userid:'100001'}"), 1002));
        // The returned OTP must equal what OperatorServer.otp reports for the same customer and
        // mobile, so OTPs are kept per pair.
        assertEquals(OperatorServer.otp("100001", "9000000001"), one.getBody().get(0).getOtpcode());
        UserLoginResponse two = call(sm -> sm.login(req(UserLoginRequest.class, "{userid:'100002'}"), 1002));
        // Customer 100002 has two mobiles, so login answers usercount 2 with an empty OTP. An OTP
        // is then requested for one chosen mobile.
        assertEquals(2, two.getBody().get(0).getUsercount());
        assertEquals("", two.getBody().get(0).getOtpcode());
        LoginOtpResponse picked = call(sm -> sm.GET_LOGIN_OTP(req(LoginOtpRequest.class, "{userid:'100002', mobile:'9000000003'}"), 1002));
        assertEquals(OperatorServer.otp("100002", "9000000003"), String.valueOf(picked.getBody().get(0).getOtpcode()));
        // A mobile that is not this customer's fails with err_code 1, and no OTP is kept for that
        // pair.
        LoginOtpResponse notHers = call(sm -> sm.GET_LOGIN_OTP(req(LoginOtpRequest.class, "{userid:'100002', mobile:'9000000001'}"), 1002));
        assertEquals(1, err(notHers));
        assertEquals(null, OperatorServer.otp("100002", "9000000001"));
    }

    @Test
    public void channelListsNarrowByLanguageAndStreamType() throws Exception {
        // Language 3 with empty group and broadcaster filters; each channel is reduced to
        // "number:subscribed:has link" so the whole list can be compared as one string.
        ChannelListResponse english = call(sm -> sm.GET_CHANNEL_LIST(req(ChannelListRequest.class, "{userid:'100001', langid:'3', grid:'', bcid:''}"), 1016));
        List<String> seen = new ArrayList<>();
        for (ChannelListResponse.BodyBean.ChannelsBean ch : english.getBody().get(0).getChannels())
            seen.add(ch.getChno() + ":" + ch.getSubscribed() + ":" + !ch.getStreamlink().isEmpty());
        // Channel 102 is listed as unsubscribed with no stream link, and 105 as subscribed with
        // one.
        assertEquals("[102:false:false, 105:true:true]", seen.toString());
        // This list also filters by stream type: HD plus language 3 leaves a single channel, which
        // is not subscribed.
        AllChannelListResponse hd = call(sm -> sm.getChannelList(req(AllChannelListRequest.class, "{userid:'100001', stream:'hd', lang:['3'], genres:[], broadcasters:[], channelid:[]}"), 5006));
        assertEquals(1, hd.getBody().getTotchannels());
        assertEquals("Fofi Sports HD", hd.getBody().getResult().get(0).getChtitle());
        assertEquals("no", hd.getBody().getResult().get(0).getIssubscribed());
        // Customer 100003 gets an empty body for language 1.
        ChannelListResponse lapsed = call(sm -> sm.GET_CHANNEL_LIST(req(ChannelListRequest.class, "{userid:'100003', langid:'1'}"), 1016));
        assertTrue(lapsed.getBody().isEmpty());
    }

    @Test
    public void streamOnlyForASubscribedChannel() throws Exception {
        ChannelStreamResponse news = call(sm -> sm.GET_CHANNEL_STREAM(req(ChannelStreamRequest.class, "{userid:'100001', chid:'', chno:'101'}"), 1014));
        ChannelStreamResponse.BodyBean.StreamBean stream = news.getBody().get(0).getStream().get(0);
        assertEquals("http://127.0.0.1:18080/live/101/index.m3u8", stream.getStreamlink());
        // The guide has three entries: the first covers the current epoch second, and each entry
        // starts where the one before it ends.
        long now = Instant.now().getEpochSecond();
        assertEquals(3, stream.getEpg().size());
        assertTrue(stream.getEpg().get(0).getStart() <= now && now < stream.getEpg().get(0).getEnd());
        assertEquals(stream.getEpg().get(0).getEnd(), stream.getEpg().get(1).getStart());
        ChannelStreamResponse sports = call(sm -> sm.GET_CHANNEL_STREAM(req(ChannelStreamRequest.class, "{userid:'100001', chid:'', chno:'102'}"), 1014));
        // An unsubscribed channel fails with err_code 1 but still carries a stream entry, with an
        // empty link and the requested channel number.
        assertEquals(1, err(sports));
        assertEquals("", sports.getBody().get(0).getStream().get(0).getStreamlink());
        assertEquals("102", sports.getBody().get(0).getStream().get(0).getChannelno());
        // An unknown channel number is refused with this message.
        ChannelStreamResponse none = call(sm -> sm.GET_CHANNEL_STREAM(req(ChannelStreamRequest.class, "{userid:'100001', chid:'', chno:'999'}"), 1014));
        assertEquals("Invalid Channel Number", status(none).get("err_msg").getAsString());
    }

    @Test
    public void priceSumsChosenItemsOverThePeriodWithTaxes() throws Exception {
        // Hindi Cinema Pack 29 + Fofi Sports HD 19 + NCF 20 a month, for 90 days: 87 + 57 + 60 = 204, plus 9% SGST and 9% CGST.
        ServicePaymentInfoResponse price = call(sm -> sm.GETPAYMENTINFO(req(ServicePaymentInfoRequest.class,
                "{userid:'100001', cblextenperiod:'90', packageid:['3'], pkgcode:['PKG-CINEMA'], channelid:['102'], lcochid:['LC102']}"), 1029));
        // The 90-day period is three 30-day months, so 29 × 3 = 87 for the package, 19 × 3 = 57
        // for the channel and 20 × 3 = 60 for the NCF.
        assertEquals(87.0, price.getBody().getPackage_price(), 0.001);
        assertEquals(57.0, price.getBody().getChannel_price(), 0.001);
        assertEquals(60.0, price.getBody().getNcf(), 0.001);
        assertEquals("9", price.getBody().getTax_details().get(1).getPercent());
        // Each 9% tax on 204 is 18.36, so the total is 204 + 36.72 = 240.72.
        assertEquals(240.72, price.getBody().getTotal_amt(), 0.001);
        // An unknown package id is refused with err_code 1.
        ServicePaymentInfoResponse unknown = call(sm -> sm.GETPAYMENTINFO(req(ServicePaymentInfoRequest.class, "{userid:'100001', packageid:['77']}"), 1029));
        assertEquals(1, err(unknown));
    }

    @Test
    public void paidOrderSubscribesAndIsListedAndAKilledTransactionIsRefused() throws Exception {
        // Pricing a 30-day extension of channel 102 issues the transaction id that the order must
        // quote.
        ServicePaymentInfoResponse price = call(sm -> sm.GETPAYMENTINFO(req(ServicePaymentInfoRequest.class, "{userid:'100001', cblextenperiod:'30', lcochid:['LC102']}"), 1029));
        String txn = price.getBody().getTransactionid();
        GenerateOrderModel order = call(sm -> sm.generateOrder(req(GenerateOrderRequestDataModel.class,
                "{userid:'100001', transactionid:'" + txn + "', txnstatus:'success', paidamount:'45.62', paymentmode:'online', cblextenperiod:30, lcochid:['LC102']}"), 5017));
        // A successful order subscribes 102 until today plus 30 days and appears in the history as
        // the only order.
        assertEquals(0, order.getStatus().getErr_code());
        ChannelStreamResponse sports = call(sm -> sm.GET_CHANNEL_STREAM(req(ChannelStreamRequest.class, "{userid:'100001', chno:'102'}"), 1014));
        assertEquals(LocalDate.now().plusDays(30).toString(), sports.getBody().get(0).getStream().get(0).getExpirydate());
        PaymentHistoryResponse orders = call(sm -> sm.getOrdersList(req(PaymentHistoryRequest.class, "{userid:'100001'}"), 1));
        assertEquals(1, orders.getBody().getTotal_orders());
        assertEquals("success", orders.getBody().getResult().get(0).getTxnstatus());

        // A second priced transaction is killed, and an order quoting it later is refused with
        // err_code 2.
        String next = ((ServicePaymentInfoResponse) call(sm -> sm.GETPAYMENTINFO(req(ServicePaymentInfoRequest.class, "{userid:'100001', packageid:['2']}"), 1029))).getBody().getTransactionid();
        KillTransactionResponse killed = call(sm -> sm.killtransaction(1037, req(KillTransactionIdRequest.class, "{userid:'100001', transactionid:'" + next + "'}")));
        assertEquals(0, killed.getStatus().getErr_code());
        GenerateOrderModel late = call(sm -> sm.generateOrder(req(GenerateOrderRequestDataModel.class,
                "{userid:'100001', transactionid:'" + next + "', txnstatus:'success', cblextenperiod:30, packageid:['2']}"), 5017));
        assertEquals(2, late.getStatus().getErr_code());
    }

    @Test
    public void subscriptionDetailsOfTheBox() throws Exception {
        // The MAC is given here in lower case, unlike the sign-on test, and still resolves to box
        // BOX100001.
        AndroidBoxResponse box = call(sm -> sm.GET_BOXID(1031, req(AndroidBoxRequest.class, "{mac_addr:'00:1a:2b:3c:4d:01'}")));
        assertEquals("BOX100001", box.getBody().getBoxno());
        // With the box number as itemid and servkey cabletv, the reply gives service id 501 and
        // the subscribed package and channel id lists.
        PaymentGeneralDetails details = call(sm -> sm.getPaymentGenDetails(req(PaymentGeneralDetailRequest.class, "{userid:'100001', servkey:'cabletv', itemid:'BOX100001'}"), 1027));
        assertEquals(501, details.getBody().getServid());
        assertEquals("[1]", details.getBody().getSusbcribed_data().getPackageid().toString());
        assertEquals("[104]", details.getBody().getSusbcribed_data().getChannelid().toString());
        // Exactly one channel is listed as expiring, three days from today.
        ExpiryListChannelResponse expiring = call(sm -> sm.EXPIRY_CHANNEL_REQUEST(req(ExpiryChannelListRequest.class, "{userid:'100001'}"), 1023));
        assertEquals(1, expiring.getBody().get(0).getChannels().size());
        assertEquals(LocalDate.now().plusDays(3).toString(), expiring.getBody().get(0).getChannels().get(0).getExpirydate());
    }

    @Test
    public void addDevicesRefusesAMobileAlreadyRegistered() throws Exception {
        // The batch fails with err_code 1 and reports avl per mobile in request order: "true" for
        // 9000000002 and "false" for 9111111111.
        AddDeviceResponse taken = call(sm -> sm.addDevices(req(AddDeicesRequest.class, "{userid:'100001', add_devices:[{mobile:'9000000002'}, {mobile:'9111111111'}]}"), 1006));
        assertEquals(1, taken.getStatus().getErr_code());
        assertEquals("true", taken.getBody().get(0).getAvl());
        assertEquals("false", taken.getBody().get(1).getAvl());
        // Sending the new mobile alone succeeds. Login with getuserdet then reports a usercount of
        // 2.
        AddDeviceResponse added = call(sm -> sm.addDevices(req(AddDeicesRequest.class, "{userid:'100001', add_devices:[{mobile:'9111111111'}]}"), 1006));
        assertEquals(0, added.getStatus().getErr_code());
        UserLoginResponse login = call(sm -> sm.login(req(UserLoginRequest.class, "{userid:'100001', getuserdet:'yes'}"), 1005));
        assertEquals(2, login.getBody().get(0).getUsercount());
    }

    @Test
    public void lockedBoxAndDemoMessage() throws Exception {
        // Customer 100004 is refused with a message that mentions being locked. Customer 100002
        // passes and receives the demo message.
        AppLockResponse locked = call(sm -> sm.appLock(req(AppLockRequest.class, "{userid:'100004'}"), 1010));
        assertEquals(1, locked.getStatus().getErr_code());
        assertTrue(locked.getStatus().getErr_msg().contains("locked"));
        AppLockResponse demo = call(sm -> sm.appLock(req(AppLockRequest.class, "{userid:'100002'}"), 1010));
        assertEquals(0, demo.getStatus().getErr_code());
        assertEquals("Demo account: 5 days of free viewing left", demo.getBody().getTestappmsg());
    }

    @Test
    public void feedbackComplaintsAndLogoutsAreKept() throws Exception {
        // Accepted feedback comes back with this thanks text.
        FeedbackResponse thanks = call(sm -> sm.feedback(req(FeedBackRequest.class, "{userid:'100001', rate_count:'4', feedback:'Clear picture'}"), 1024));
        assertEquals("Thank you for your feedback", thanks.getStatus().getErr_msg());
        call(sm -> sm.complaints(req(ComplaintsRequest.class, "{userid:'100001', comment:'No signal on 103'}"), 1));
        call(sm -> sm.LOGOUT_REQUEST(req(LogoutRequest.class, "{userid:'100001', useraction:'key_back'}"), 1011));
        // Feedback from an unknown customer fails with err_code 1 and is not kept, so only one
        // feedback record remains.
        FeedbackResponse stranger = call(sm -> sm.feedback(req(FeedBackRequest.class, "{userid:'999999', feedback:'hi'}"), 1024));
        assertEquals(1, stranger.getStatus().getErr_code());
        // records returns what the server kept for each kind, in arrival order, as field maps.
        assertEquals("Clear picture", OperatorServer.records("feedback").get(0).get("feedback"));
        assertEquals("No signal on 103", OperatorServer.records("complaints").get(0).get("comment"));
        assertEquals("key_back", OperatorServer.records("logouts").get(0).get("useraction"));
        assertEquals(1, OperatorServer.records("feedback").size());
    }

    @Test
    public void moviesOfACategoryAndAdsOfAnArea() throws Exception {
        // Language 2 has one movie, identified by its link.
        MovieListResponse telugu = call(sm -> sm.GET_MOVIE(1018, req(MovieListRequest.class, "{userid:'100001', langid:'2'}")));
        assertEquals(1, telugu.getBody().size());
        assertEquals("fofiMovie03", telugu.getBody().get(0).getMvlink());
        // Homepage ads of display type multiple number 2; asking for image sources leaves 1.
        AdsResponse home = call(sm -> sm.GET_ADS(req(AdsRequest.class, "{adclient:'fofi', displayarea:'homepage', displaytype:'multiple'}"), 1009));
        assertEquals(2, home.getBody().size());
        AdsResponse single = call(sm -> sm.GET_ADS(req(AdsRequest.class, "{adclient:'fofi', srctype:'image', displayarea:'homepage'}"), 1009));
        assertEquals(1, single.getBody().size());
    }
}

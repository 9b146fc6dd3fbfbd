/*
 * Stand-in for the operator's backend, which can't be had. A small HTTP server (the JDK's
 * com.sun.net.httpserver and Gson) on 127.0.0.1:18080, the app's api_base_url setting. It answers every
 * path of the app's data/remote/ApiInterface from one data file, stubs/backend/operator.json (customers
 * with their devices and subscriptions, languages, genres, broadcasters, channels with EPG, packages, the
 * plan with its periods, day range and taxes, ads, backgrounds, logo, app version and links, movies),
 * computing each reply from the request and that data, and keeps what the app sends (OTPs, mobiles,
 * devices, feedback, complaints, logouts, transactions, orders) in memory. Every reply carries
 * status{err_code, err_msg}: 0 = done; 1 = refused (unknown customer, device, channel or package, a
 * channel not subscribed, a locked box, a failed payment); 2 = an unknown customer on applock (1 means
 * "locked" there) and an order for an unknown or cancelled transaction.
 *
 * It also serves what the data's URLs point at: /img/<kind>-<name>.png (the solid-colour placeholder
 * stubs/backend/img/<kind>.png), /live/<chid>/index.m3u8 (an HLS playlist of one 2 s MPEG-TS segment),
 * /media/<id>.mp4 (a 2 s placeholder clip), /page/<name> (a plain page for the app's links), /checkip (the
 * caller's address as plain text) and the YouTube watch pages read by the youtubeExtractor replacement.
 * For tests, /_backend/otp, /_backend/records, /_backend/reset and /_backend/set (see otp(), records(), reset(), set()).
 *
 * Watch-page format (agreed with stubs/java/at/huber/youtubeExtractor): GET /watch?v=<id> answers
 * text/html holding one line
 *   <script id="player-data" type="application/json">{"videoId":"<id>","title":"<title>","author":"<director>",
 *   "lengthSeconds":2,"formats":[{"itag":18,"url":"http://127.0.0.1:18080/media/<id>.mp4"},{"itag":22,"url":"..."}]}</script>
 * (the JSON between that tag and the next </script>), one entry for each itag of the movie's "formats" in the data, all
 * pointing at its clip; an id no movie has answers 404 "video unavailable".
 *
 * Run on its own from the project root (README): java -cp <gson jar> stubs/backend/java/backend/OperatorServer.java [data file]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

public class OperatorServer {

    public static final int PORT = 18080;
    public static final String BASE = "http://127.0.0.1:" + PORT;
    public static final String DATA = "stubs/backend/operator.json";
    private static final Path HOME = Paths.get("stubs/backend");
    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();

    private static HttpServer server;
    private static String dataPath = DATA;
    private static JsonObject data;
    private static final Map<String, String> otps = new HashMap<>();
    private static String lastSms = "";
    private static final Map<String, List<Map<String, Object>>> records = new HashMap<>();
    private static final Map<String, Integer> views = new HashMap<>();
    private static int serial;

    public static void main(String[] args) {
        boolean started = start(args.length > 0 ? args[0] : DATA);
        System.out.println(started ? "Operator backend stand-in on " + BASE + "/ with " + dataPath
                : "Port " + PORT + " is already taken (a stand-in running?)");
    }

    /** Starts the stand-in once; false when the port is already held (as by another test class loader). */
    public static synchronized boolean start() {
        return start(DATA);
    }

    public static synchronized boolean start(String path) {
        if (server != null) return false;
        try {
            dataPath = path;
            load();
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            s.createContext("/", OperatorServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "operator-backend");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            server = s;
            return true;
        } catch (BindException e) {
            return false;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The OTP last issued for a customer's mobile, or null; asked over HTTP so it reaches the running stand-in. */
    public static String otp(String userid, String mobile) {
        String otp = admin("otp?userid=" + enc(userid) + "&mobile=" + enc(mobile));
        return otp.isEmpty() ? null : otp;
    }

    /** The OTP of the last SMS sent, to whichever mobile, or "" before any; asked over HTTP as otp() is. */
    public static String sms() {
        return admin("sms");
    }

    /** What the app sent of one kind: signons, feedback, complaints, logouts, transactions, orders, devices, streams (requests of /live/ with their headers). */
    public static List<Map<String, Object>> records(String kind) {
        return GSON.fromJson(admin("records?kind=" + enc(kind)), new TypeToken<List<Map<String, Object>>>() {}.getType());
    }

    /** Reloads the data file and forgets everything kept in memory. */
    public static void reset() {
        admin("reset");
    }

    /** Sets one value (JSON) of a top-level object of the data, e.g. set("app", "appversion", "\"3.4\""), until the next reset. */
    public static void set(String section, String key, String json) {
        admin("set?section=" + enc(section) + "&key=" + enc(key) + "&value=" + enc(json));
    }

    private static String admin(String query) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BASE + "/_backend/" + query).openConnection();
            try (InputStream in = c.getInputStream()) {
                return new String(read(in), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized void load() throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(dataPath)), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        }
        // Subscriptions are written as days from today, so the data's expiry dates stay the same distance away.
        for (JsonObject c : objs(data, "customers"))
            for (JsonObject sub : objs(c, "subscriptions"))
                sub.addProperty("expirydate", LocalDate.now().plusDays(sub.get("expiry_days").getAsLong()).toString());
        otps.clear();
        lastSms = "";
        records.clear();
        views.clear();
    }

    // ---------------------------------------------------------------- HTTP

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String[] seg = path.split("/");
            if (path.startsWith("/img/")) {
                file(ex, HOME.resolve("img").resolve(seg[2].replaceAll("(-.*)?\\.png$", "") + ".png"), "image/png");
            } else if (path.startsWith("/live/") && seg.length == 4 && channel(seg[2]) != null) {
                synchronized (OperatorServer.class) {
                    record("streams", map("path", path, "headers", new HashMap<>(ex.getRequestHeaders())));
                }
                // The playlist ends with EXT-X-ENDLIST, so under HLS a player treats it as
                // finished: it plays the single 2 s segment once and stops, and it does not reload
                // the playlist for new segments as it would for a live channel.
                if (seg[3].equals("index.m3u8"))
                    send(ex, 200, "application/vnd.apple.mpegurl", ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n"
                            + "#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:2.000,\nsegment.ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));
                else file(ex, HOME.resolve("media/segment.ts"), "video/mp2t");
            } else if (path.startsWith("/media/") && find("movies", "mvlink", seg[2].replace(".mp4", "")) != null) {
                file(ex, HOME.resolve("media/movie.mp4"), "video/mp4");
            } else if (path.equals("/watch")) {
                watch(ex, q.getOrDefault("v", ""));
            } else if (path.equals("/checkip")) {
                send(ex, 200, "text/plain; charset=utf-8", (ex.getRemoteAddress().getAddress().getHostAddress() + "\n").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/page/")) {
                send(ex, 200, "text/html; charset=utf-8", ("<html><body><h1>" + s(data.getAsJsonObject("operator"), "provider")
                        + "</h1><p>" + seg[2] + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/_backend/")) {
                synchronized (OperatorServer.class) {
                    String text = "ok";
                    if (seg[2].equals("otp")) text = otps.getOrDefault(q.get("userid") + "/" + q.get("mobile"), "");
                    else if (seg[2].equals("sms")) text = lastSms;
                    else if (seg[2].equals("records")) text = GSON.toJson(records.getOrDefault(q.get("kind"), new ArrayList<>()));
                    else if (seg[2].equals("set")) data.getAsJsonObject(q.get("section")).add(q.get("key"), new JsonParser().parse(q.get("value")));
                    else load();
                    send(ex, 200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
                }
            } else {
                String text = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8);
                JsonElement body = text.trim().isEmpty() ? null : new JsonParser().parse(text);
                JsonObject r = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                Object reply;
                synchronized (OperatorServer.class) {
                    reply = api(path, r, q);
                }
                if (reply == null) send(ex, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Object api(String path, JsonObject r, Map<String, String> q) {
        switch (path) {
            case "/cabletvapis/ssologin": return ssologin(r);
            case "/cabletvapis/login": return login(r);
            case "/cabletvapis/loginOtp": return loginOtp(r);
            case "/cabletvapis/fofitv_logo": return ok(map("logo_path", s(data.getAsJsonObject("operator"), "logo")));
            case "/cabletvapis/applock": return applock(r);
            case "/cabletvapis/appversion": return appversion(r);
            case "/cabletvapis/primarycustdet": return primarycustdet(q.getOrDefault("userid", ""));
            case "/cabletvapis/chnl_langlist": return langlist(r);
            case "/cabletvapis/chnl_categlist": return categlist(r);
            case "/cabletvapis/chnl_list": return chnlList(r);
            case "/cabletvapis/stream": return stream(r);
            case "/cabletvapis/streamAds": return streamAds(r);
            case "/cabletvapis/expiringchnl_list": return expiring(r);
            case "/cabletvapis/feedback": return kept(r, "feedback", "Thank you for your feedback");
            case "/cabletvapis/raiseTicket": return kept(r, "complaints", "Your complaint is registered as ticket TKT" + (serial + 1));
            case "/cabletvapis/userLogout": return kept(r, "logouts", "Logged out");
            case "/cabletvapis/oyo_mediacategs": return movieCategories(r);
            case "/cabletvapis/oyo_media": return movies(r);
            case "/cabletvapis/ottscreenbgs": return area(data.getAsJsonObject("backgrounds"), s(r, "displayarea"), "bgpath", true);
            case "/cabletvapis/iptvads": return area(data.getAsJsonObject("ads"), s(r, "displayarea"), "adpath", "multiple".equals(s(r, "displaytype")));
            case "/cabletvapis/addmac": return addmac(r);
            case "/cabletvapis/addusers": return addusers(r);
            case "/fofi/fofiapis/getBoxNo": return boxno(r);
            case "/ServiceApis/tvAppGeneralDet": return generalDetails(r);
            case "/ServiceApis/iptvLastSubscribedinfo": return lastSubscribed(r);
            case "/ServiceApis/planExtensionPeriods": return periods(r);
            case "/ServiceApis/tvAppPackages": return packages(r);
            case "/ServiceApis/selectedPackages": return selectedPackages(r);
            case "/ServiceApis/pkgChannelsList": return packageChannels(r);
            case "/ServiceApis/channelsList": return channelsList(r);
            case "/ServiceApis/subscribedChannels": return subscribedChannels(r);
            case "/ServiceApis/filterOptions": return filterOptions(q.getOrDefault("userid", ""));
            case "/ServiceApis/generalInformation": return ok(data.get("service_info"));
            case "/ServiceApis/getPaymentInfo": return price(r, false);
            case "/service/paymentinfo/cabletv": return price(r, true);
            case "/ServiceApis/cabletv/generateorder": return generateOrder(r);
            case "/ServiceApis/ordersList": return ordersList(r);
            case "/ServiceApis/killTxn": return killTxn(r);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- sign-in

    private static Object ssologin(JsonObject r) {
        for (JsonObject c : objs(data, "customers"))
            for (JsonObject d : objs(c, "devices"))
                if (s(d, "mac").equalsIgnoreCase(s(r, "mac_address")) || s(d, "serial").equals(s(r, "serial_no"))) {
                    record("signons", with(r, "userid", s(c, "userid")));
                    return ok(list(loginBody(c, "")));
                }
        return reply(1, "This box is not registered with your operator", list());
    }

    /** Login by customer number: with one registered mobile its OTP is issued at once, with several the app picks one (loginOtp). */
    private static Object login(JsonObject r) {
        JsonObject c = customer(r);
        if (c == null) return reply(1, "Invalid Customer ID", list());
        List<String> mobiles = strings(c, "mobiles");
        boolean issue = mobiles.size() == 1 && !"yes".equals(s(r, "getuserdet"));
        return ok(list(loginBody(c, issue ? issueOtp(c, mobiles.get(0)) : "")));
    }

    private static Object loginOtp(JsonObject r) {
        JsonObject c = customer(r);
        if (c == null) return reply(1, "Invalid Customer ID", list());
        if (!strings(c, "mobiles").contains(s(r, "mobile"))) return reply(1, "This mobile number is not registered for the customer", list());
        String otp = issueOtp(c, s(r, "mobile"));
        return ok(list(map("otpcode", Integer.parseInt(otp), "msg", "OTP sent to " + s(r, "mobile"))));
    }

    /** Also stands in for the operator's SMS gateway: the message goes to the console, as the user's phone would show it. */
    private static String issueOtp(JsonObject c, String mobile) {
        String otp = String.valueOf(1000 + RANDOM.nextInt(9000));
        otps.put(s(c, "userid") + "/" + mobile, otp);
        lastSms = otp;
        System.out.println("SMS to " + mobile + ": OTP " + otp);
        return otp;
    }

    private static Map<String, Object> loginBody(JsonObject c, String otp) {
        List<Object> custdet = list();
        for (String mobile : strings(c, "mobiles")) custdet.add(map("mobile", mobile, "email", s(c, "email"), "isprime", s(c, "isprime")));
        return map("userid", s(c, "userid"), "fname", s(c, "fname"), "usertype", s(c, "usertype"),
                "usercount", custdet.size(), "otpcode", otp, "custdet", custdet);
    }

    private static Object applock(JsonObject r) {
        JsonObject c = customer(r), app = data.getAsJsonObject("app");
        Map<String, Object> body = map("lock", c != null && c.get("locked").getAsBoolean() ? "yes" : "no", "fb_link", s(app, "fb_link"),
                "utube_link", s(app, "utube_link"), "web_url", s(app, "web_url"), "subs_msg", s(app, "subs_msg"),
                "subs_link", s(app, "subs_link"), "testappmsg", s(c, "testappmsg"));
        if (c == null) return reply(2, "Invalid Customer ID", body);
        return "yes".equals(body.get("lock")) ? reply(1, s(c, "lockmsg"), body) : ok(body);
    }

    private static Object appversion(JsonObject r) {
        JsonObject app = data.getAsJsonObject("app");
        Map<String, Object> body = map("appversion", s(app, "appversion"), "verchngmsg", s(app, "verchngmsg"), "appdwnldlink", s(app, "appdwnldlink"));
        return customer(r) == null ? reply(1, "Invalid Customer ID", body) : ok(body);
    }

    private static Object primarycustdet(String userid) {
        JsonObject c = find("customers", "userid", userid), op = data.getAsJsonObject("operator");
        if (c == null) return reply(1, "Invalid Customer ID", map());
        String address = s(c, "address");
        return ok(map("userid", userid, "op_id", s(op, "op_id"), "fname", s(c, "fname"), "lname", s(c, "lname"),
                "mobile", strings(c, "mobiles").get(0), "email", s(c, "email"), "address", address, "provider", s(op, "provider"),
                "provider_compname", s(op, "provider_compname"), "usertype", s(c, "usertype"), "platform", "tvapp",
                "addresby", map("area", address.replaceAll(".*, ", ""), "houseno", address.replaceAll(" .*", "")),
                "client_id", s(c, "client_id"), "gstnno", s(op, "gstnno")));
    }

    // ---------------------------------------------------------------- channels

    private static Object langlist(JsonObject r) {
        List<Object> langs = list();
        for (JsonObject l : objs(data, "languages"))
            langs.add(map("langid", s(l, "langid"), "langtitle", s(l, "langtitle"), "langdetails", s(l, "langdetails"),
                    "langlogo", s(l, "langlogo"), "langlogomob", s(l, "langlogo")));
        if (customer(r) == null) return reply(1, "Invalid Customer ID", list(map("msg", "Invalid Customer ID", "languages", list())));
        return ok(list(map("msg", "success", "languages", langs)));
    }

    private static Object categlist(JsonObject r) {
        List<Object> genres = list();
        for (JsonObject g : objs(data, "genres"))
            genres.add(map("grid", s(g, "grid"), "grtitle", s(g, "grtitle"), "grdetails", s(g, "grdetails"),
                    "grlogo", s(g, "grlogo"), "grlogomob", s(g, "grlogo")));
        if (customer(r) == null) return reply(1, "Invalid Customer ID", list(map("msg", "Invalid Customer ID", "categories", list())));
        return ok(list(map("msg", "success", "categories", genres)));
    }

    /** The channels of a language/genre/broadcaster; an empty body tells the player the customer has no active subscription. */
    private static Object chnlList(JsonObject r) {
        JsonObject c = customer(r);
        if (c == null) return reply(1, "Invalid Customer ID", list());
        List<Object> channels = list();
        boolean any = false;
        for (JsonObject ch : objs(data, "channels")) {
            boolean on = active(expiry(c, ch));
            any |= on;
            if (matches(r, "langid", ch) && matches(r, "grid", ch) && matches(r, "bcid", ch))
                channels.add(map("chid", s(ch, "chid"), "bcid", s(ch, "bcid"), "grid", s(ch, "grid"), "langid", s(ch, "langid"),
                        "chno", s(ch, "chno"), "chtitle", s(ch, "chtitle"), "chdetails", s(ch, "chdetails"), "chlogo", logo(ch),
                        "streamlink", on ? link(ch) : "", "subscribed", String.valueOf(on)));
        }
        if (!any) return reply(1, "You have no active subscription", list());
        return ok(list(map("msg", "success", "channels", channels)));
    }

    /** A stream only for a channel the customer's subscription covers; otherwise err_code 1 with the channel and no link. */
    private static Object stream(JsonObject r) {
        JsonObject ch = s(r, "chid").isEmpty() ? find("channels", "chno", s(r, "chno")) : channel(s(r, "chid"));
        if (ch == null) {
            ch = new JsonObject();
            ch.addProperty("chno", s(r, "chno").matches("\\d+") ? s(r, "chno") : "0");
            return streamReply(1, "Invalid Channel Number", ch, "", "");
        }
        JsonObject c = customer(r);
        if (c == null) return streamReply(1, "Invalid Customer ID", ch, "", "");
        LocalDate expiry = expiry(c, ch);
        if (expiry == null) return streamReply(1, s(ch, "chtitle") + " is not in your subscription. Subscribe to watch it.", ch, "", "");
        if (!active(expiry)) return streamReply(1, "Your subscription to " + s(ch, "chtitle") + " expired on " + expiry, ch, "", expiry.toString());
        views.merge(s(ch, "chid"), 1, Integer::sum);
        return streamReply(0, "success", ch, link(ch), expiry.toString());
    }

    private static Object streamReply(int code, String msg, JsonObject ch, String link, String expiry) {
        String chid = s(ch, "chid");
        return reply(code, msg, list(map("msg", msg, "stream", list(map("chtitle", s(ch, "chtitle"), "authval", "", "authkey", "",
                "channelid", chid, "bcid", s(ch, "bcid"), "grid", s(ch, "grid"), "langid", s(ch, "langid"), "channelno", s(ch, "chno"),
                "chdetails", s(ch, "chdetails"), "chlogo", chid.isEmpty() ? "" : logo(ch), "streamlink", link,
                "streamformat", s(ch, "streamformat"), "provider", s(data.getAsJsonObject("operator"), "provider"), "streamenckey", "",
                "expirydate", expiry, "viewcount", String.valueOf(views.getOrDefault(chid, 0)), "epgid", chid.isEmpty() ? "" : "EPG" + chid,
                "chid", chid, "epg", link.isEmpty() ? list() : epg(ch))))));
    }

    /** The current and next two programmes: the channel's EPG repeats all day from midnight UTC. */
    private static List<Object> epg(JsonObject ch) {
        List<JsonObject> progs = objs(ch, "epg");
        List<Object> out = list();
        long cycle = 0, now = Instant.now().getEpochSecond();
        for (JsonObject p : progs) cycle += p.get("minutes").getAsLong() * 60;
        if (cycle == 0) return out;
        long t = now - (now - LocalDate.now(ZoneOffset.UTC).atStartOfDay().toEpochSecond(ZoneOffset.UTC)) % cycle;
        int i = 0;
        while (t + progs.get(i).get("minutes").getAsLong() * 60 <= now) t += progs.get(i++).get("minutes").getAsLong() * 60;
        for (int k = 0; k < 3; k++, i = (i + 1) % progs.size()) {
            long end = t + progs.get(i).get("minutes").getAsLong() * 60;
            out.add(map("title", s(progs.get(i), "title"), "description", s(progs.get(i), "description"), "start", (int) t, "end", (int) end));
            t = end;
        }
        return out;
    }

    private static Object streamAds(JsonObject r) {
        JsonObject ch = s(r, "chid").isEmpty() ? find("channels", "chno", s(r, "chno")) : channel(s(r, "chid"));
        if (customer(r) == null || ch == null) return reply(1, "No ads", map());
        List<JsonObject> ads = objs(data, "stream_ads");
        return ok(ads.get(Integer.parseInt(s(ch, "chno")) % ads.size()));
    }

    private static Object expiring(JsonObject r) {
        JsonObject c = customer(r);
        if (c == null) return reply(1, "Invalid Customer ID", list(map("msg", "Invalid Customer ID", "channels", list())));
        LocalDate until = LocalDate.now().plusDays(data.getAsJsonObject("plan").get("expiring_within_days").getAsLong());
        List<Object> channels = list();
        for (JsonObject ch : objs(data, "channels")) {
            LocalDate expiry = expiry(c, ch);
            if (active(expiry) && !expiry.isAfter(until) && matches(r, "langid", ch) && matches(r, "grid", ch) && matches(r, "bcid", ch))
                channels.add(map("chid", s(ch, "chid"), "bcid", s(ch, "bcid"), "grid", s(ch, "grid"), "langid", s(ch, "langid"),
                        "chno", s(ch, "chno"), "chtitle", s(ch, "chtitle"), "chdetails", s(ch, "chdetails"), "chlogo", logo(ch),
                        "streamlink", link(ch), "expirydate", expiry.toString()));
        }
        if (channels.isEmpty()) return reply(1, "No channels expire in the next days", list(map("msg", "none", "channels", channels)));
        return ok(list(map("msg", "success", "channels", channels)));
    }

    // ---------------------------------------------------------------- movies, ads, backgrounds

    private static Object movieCategories(JsonObject r) {
        if (customer(r) == null) return reply(1, "Invalid Customer ID", list());
        return ok(data.get("movie_categories"));
    }

    private static Object movies(JsonObject r) {
        if (customer(r) == null) return reply(1, "Invalid Customer ID", list());
        List<Object> movies = list();
        for (JsonObject m : objs(data, "movies")) if (s(m, "langid").equals(s(r, "langid"))) movies.add(m);
        return movies.isEmpty() ? reply(1, "No movies in this category", movies) : ok(movies);
    }

    private static Object area(JsonObject areas, String area, String key, boolean all) {
        if (!areas.has(area)) return reply(1, "Nothing to show for " + area, list());
        List<Object> out = list();
        for (String url : strings(areas, area)) if (all || out.isEmpty()) out.add(map(key, url));
        return ok(out);
    }

    // ---------------------------------------------------------------- what the app sends

    private static Object kept(JsonObject r, String kind, String msg) {
        if (customer(r) == null) return reply(1, "Invalid Customer ID", null);
        serial++;
        record(kind, r);
        return reply(0, msg, null);
    }

    /** Adds the mobiles unless one is already registered (avl "true" = already there); then none is added. */
    private static Object addusers(JsonObject r) {
        JsonObject c = customer(r);
        if (c == null) return reply(1, "Invalid Customer ID", list());
        List<Object> body = list();
        List<String> fresh = new ArrayList<>();
        for (JsonObject d : objs(r, "add_devices")) {
            boolean taken = false;
            for (JsonObject other : objs(data, "customers")) taken |= strings(other, "mobiles").contains(s(d, "mobile"));
            if (!taken) fresh.add(s(d, "mobile"));
            body.add(map("mobileno", s(d, "mobile"), "avl", String.valueOf(taken)));
        }
        if (fresh.size() < body.size()) return reply(1, "Mobile number already registered", body);
        for (String m : fresh) c.getAsJsonArray("mobiles").add(m);
        return reply(0, fresh.size() + " mobile number(s) added", body);
    }

    private static Object addmac(JsonObject r) {
        JsonObject c = customer(r);
        if (c == null) return reply(1, "Invalid Customer ID", null);
        JsonObject[] owner = device(s(r, "mac_address"));
        if (owner != null) return owner[0] == c ? reply(0, "This box is already registered", null) : reply(1, "This box is registered to another customer", null);
        JsonObject d = new JsonObject();
        d.addProperty("mac", s(r, "mac_address"));
        d.addProperty("serial", "");
        d.addProperty("boxno", "BOX" + s(c, "userid") + "-" + (c.getAsJsonArray("devices").size() + 1));
        c.getAsJsonArray("devices").add(d);
        record("devices", r);
        return reply(0, "Box added", null);
    }

    private static Object boxno(JsonObject r) {
        JsonObject[] owner = device(s(r, "mac_addr"));
        return owner == null ? reply(1, "This box is not registered", map("boxno", "")) : ok(map("boxno", s(owner[1], "boxno")));
    }

    // ---------------------------------------------------------------- subscriptions and packages

    private static Object generalDetails(JsonObject r) {
        JsonObject c = customer(r), plan = data.getAsJsonObject("plan");
        if (c == null) return reply(1, "Invalid Customer ID", null);
        LocalDate last = null;
        for (JsonObject sub : objs(c, "subscriptions")) {
            LocalDate d = LocalDate.parse(s(sub, "expirydate"));
            if (last == null || d.isAfter(last)) last = d;
        }
        String renew = last == null ? "inactive" : "active";
        return ok(map("days_range", plan.get("days_range"), "susbcribed_data", subscribed(c), "pkgdisplay", s(c, "pkgdisplay"),
                "servid", c.get("servid").getAsInt(), "username", s(c, "username"),
                "myplandetails", map("multi_service_renewal", map("message", "Renew your services", "btn_status", renew),
                        "chnls_pkgs_selection", map("message", "Choose channels and packages", "btn_status", "active"),
                        "planid", s(plan, "planid"), "priceid", s(plan, "priceid"),
                        "subscribed_services", list(map("title", s(plan, "title"), "planname", s(plan, "planname"), "servicekey", s(plan, "servkey"),
                                "internet_planid", s(plan, "internet_planid"), "expirydate", last == null ? "" : last.toString(), "imgurl", s(plan, "imgurl"))))));
    }

    private static Object lastSubscribed(JsonObject r) {
        JsonObject c = customer(r);
        return c == null ? reply(1, "Invalid Customer ID", map("directpay", false, "channelid", list(), "packageid", list())) : ok(subscribed(c));
    }

    /** What the customer has taken (active or lapsed), for renewal: packages and single channels. */
    private static Map<String, Object> subscribed(JsonObject c) {
        List<String> pkgs = new ArrayList<>(), chs = new ArrayList<>();
        for (JsonObject sub : objs(c, "subscriptions")) {
            if (sub.has("pkgid")) pkgs.add(s(sub, "pkgid"));
            if (sub.has("chid")) chs.add(s(sub, "chid"));
        }
        return map("directpay", pkgs.size() + chs.size() > 0, "channelid", chs, "packageid", pkgs);
    }

    private static Object periods(JsonObject r) {
        JsonObject plan = data.getAsJsonObject("plan");
        if (customer(r) == null) return reply(1, "Invalid Customer ID", map("days_range", plan.get("days_range"), "periods", list()));
        return ok(map("days_range", plan.get("days_range"), "periods", plan.get("periods")));
    }

    private static Object packages(JsonObject r) {
        JsonObject c = customer(r);
        if (c == null) return reply(1, "Invalid Customer ID", list());
        Map<String, Map<String, Object>> categories = new LinkedHashMap<>();
        for (JsonObject p : objs(data, "packages")) {
            Map<String, Object> cat = categories.computeIfAbsent(s(p, "category_id"), k -> map("category_id", k,
                    "category_name", s(p, "category_name"), "selectiontype", s(p, "selectiontype"), "packages", list()));
            Map<String, Object> bean = packageBean(p, c);
            if (strings(r, "pkgids").contains(s(p, "pkgid"))) bean.put("issubscribed", "yes");
            ((List<Object>) cat.get("packages")).add(bean);
        }
        return ok(new ArrayList<>(categories.values()));
    }

    private static Object selectedPackages(JsonObject r) {
        JsonObject c = customer(r);
        if (c == null) return reply(1, "Invalid Customer ID", list());
        List<Object> out = list();
        for (String id : strings(r, "pkgid")) {
            JsonObject p = pkg(id);
            if (p == null) return reply(1, "Unknown package " + id, list());
            out.add(packageBean(p, c));
        }
        return ok(out);
    }

    private static Map<String, Object> packageBean(JsonObject p, JsonObject c) {
        double mrp = 0;
        for (String chid : strings(p, "channels")) mrp += channel(chid).get("price").getAsDouble();
        return map("pkgid", s(p, "pkgid"), "pkgname", s(p, "pkgname"), "pkgicon", BASE + "/img/channel-pkg" + s(p, "pkgid") + ".png",
                "pkgprice", money(p.get("price").getAsDouble()), "totchnls", String.valueOf(strings(p, "channels").size()),
                "totchnlprice", money(mrp), "pkgcode", s(p, "pkgcode"), "pkgctg", s(p, "category_id"),
                "issubscribed", active(pkgExpiry(c, s(p, "pkgid"))) ? "yes" : "no", "selectiontype", s(p, "selectiontype"));
    }

    private static Object packageChannels(JsonObject r) {
        JsonObject p = pkg(s(r, "pkgcode"));
        if (customer(r) == null || p == null) return reply(1, customer(r) == null ? "Invalid Customer ID" : "Unknown package " + s(r, "pkgcode"), null);
        List<String> langs = strings(r, "lang"), genres = strings(r, "generes");
        List<Object> result = list();
        int paid = 0;
        double mrp = 0;
        for (String chid : strings(p, "channels")) {
            JsonObject ch = channel(chid);
            if (!langs.isEmpty() && !langs.contains(s(ch, "langid")) || !genres.isEmpty() && !genres.contains(s(ch, "grid"))) continue;
            double price = ch.get("price").getAsDouble();
            paid += price > 0 ? 1 : 0;
            mrp += price;
            result.add(map("chid", chid, "chtitle", s(ch, "chtitle"), "chlogo", logo(ch), "chmrp", money(price),
                    "chtype", type(ch), "ptype", price > 0 ? "paid" : "fta"));
        }
        return ok(map("totals", map("totalchnls", String.valueOf(result.size()), "totpaidchnls", String.valueOf(paid),
                "totftachnls", String.valueOf(result.size() - paid), "totchnlprice", money(mrp), "pkgprice", money(p.get("price").getAsDouble())),
                "result", result));
    }

    /**
     * The channels to pick from, narrowed by the request's languages, genres, broadcasters, stream type
     * ("hd"/"sd"; blank for all) and title; channelid narrows too when the request sets issubscribed
     * (the selected-channels list), otherwise it only names the customer's own channels.
     */
    private static Object channelsList(JsonObject r) {
        JsonObject c = customer(r);
        if (c == null) return reply(1, "Invalid Customer ID", map("totchannels", 0, "result", list()));
        List<String> langs = strings(r, "lang"), genres = strings(r, "genres"), bcs = strings(r, "broadcasters"), ids = strings(r, "channelid");
        String stream = s(r, "stream").trim(), title = r.has("filters") ? s(r.getAsJsonObject("filters"), "chtitle").toLowerCase(Locale.ROOT) : "";
        List<Object> result = list();
        for (JsonObject ch : objs(data, "channels")) {
            if (!langs.isEmpty() && !langs.contains(s(ch, "langid")) || !genres.isEmpty() && !genres.contains(s(ch, "grid"))
                    || !bcs.isEmpty() && !bcs.contains(s(ch, "bcid")) || !stream.isEmpty() && !stream.equals(type(ch))
                    || !s(ch, "chtitle").toLowerCase(Locale.ROOT).contains(title)
                    || r.has("issubscribed") && !ids.contains(s(ch, "chid")) && !ids.contains(s(ch, "lcochid"))) continue;
            result.add(map("chid", s(ch, "chid"), "broadcaster", s(find("broadcasters", "bcid", s(ch, "bcid")), "title"),
                    "chtitle", s(ch, "chtitle"), "provider", s(data.getAsJsonObject("operator"), "provider"),
                    "providerid", s(data.getAsJsonObject("operator"), "op_id"), "lcochid", s(ch, "lcochid"), "lcochcode", s(ch, "lcochcode"),
                    "chtype", type(ch), "genres", s(find("genres", "grid", s(ch, "grid")), "grtitle"),
                    "language", s(find("languages", "langid", s(ch, "langid")), "langtitle"), "chmrp", money(ch.get("price").getAsDouble()),
                    "chlogo", logo(ch), "channelno", s(ch, "chno"), "chstatus", "active", "agentprice", money(ch.get("price").getAsDouble()),
                    "issubscribed", active(expiry(c, ch)) ? "yes" : "no"));
        }
        return ok(map("totchannels", result.size(), "result", result));
    }

    private static Object subscribedChannels(JsonObject r) {
        JsonObject c = customer(r);
        if (c == null) return reply(1, "Invalid Customer ID", list());
        List<Object> out = list();
        for (JsonObject ch : objs(data, "channels"))
            if (active(expiry(c, ch))) out.add(map("chid", s(ch, "chid"), "chno", s(ch, "chno"), "chtitle", s(ch, "chtitle"),
                    "chlogo", logo(ch), "expirydate", expiry(c, ch).toString()));
        return ok(out);
    }

    private static Object filterOptions(String userid) {
        List<Object> langs = list(), genres = list(), bcs = list();
        for (JsonObject l : objs(data, "languages")) langs.add(map("id", s(l, "langid"), "title", s(l, "langtitle")));
        for (JsonObject g : objs(data, "genres")) genres.add(map("id", s(g, "grid"), "title", s(g, "grtitle")));
        for (JsonObject b : objs(data, "broadcasters")) bcs.add(map("id", s(b, "bcid"), "title", s(b, "title")));
        Map<String, Object> body = map("languages", langs, "stream", list(map("id", "hd", "title", "HD"), map("id", "sd", "title", "SD")),
                "genres", genres, "broadcasters", bcs);
        return find("customers", "userid", userid) == null ? reply(1, "Invalid Customer ID", body) : ok(body);
    }

    // ---------------------------------------------------------------- prices, transactions, orders

    /**
     * Sums the chosen packages (packageid/pkgcode) and channels (channelid/lcochid) at their 30-day prices
     * over the plan period (cblextenperiod days; the first period when not given), adds the network
     * capacity fee over the same days and the plan's taxes, and opens a transaction for the total.
     */
    private static Object price(JsonObject r, boolean service) {
        JsonObject c = customer(r), plan = data.getAsJsonObject("plan");
        if (c == null) return reply(1, "Invalid Customer ID", null);
        Map<String, JsonObject> pkgs = new LinkedHashMap<>(), chs = new LinkedHashMap<>();
        String unknown = chosen(r, pkgs, chs);
        if (unknown != null) return reply(1, "Unknown channel or package " + unknown, null);
        String asked = s(r, "cblextenperiod").trim();
        int days = !service ? 30 : asked.matches("\\d+") ? Integer.parseInt(asked) : objs(plan, "periods").get(0).get("period").getAsInt();
        JsonObject range = plan.getAsJsonObject("days_range");
        if (days < range.get("min").getAsInt() || days > range.get("max").getAsInt())
            return reply(1, "Choose between " + s(range, "min") + " and " + s(range, "max") + " days", null);
        double pkgPrice = 0, chPrice = 0, fta = 0;
        for (JsonObject p : pkgs.values()) pkgPrice += p.get("price").getAsDouble();
        for (JsonObject ch : chs.values()) {
            chPrice += ch.get("price").getAsDouble();
            fta += ch.get("price").getAsDouble() > 0 ? 0 : 1;
        }
        pkgPrice = round(pkgPrice * days / 30);
        chPrice = round(chPrice * days / 30);
        double ncf = pkgs.isEmpty() && chs.isEmpty() ? 0 : round(plan.get("ncf_per_30_days").getAsDouble() * days / 30);
        double sub = pkgPrice + chPrice + ncf, tax = 0;
        List<Object> taxes = list();
        for (JsonObject t : objs(plan, "taxes")) {
            double amt = round(sub * t.get("percent").getAsDouble() / 100);
            tax += amt;
            taxes.add(map("title", s(t, "title"), "percent", s(t, "percent"), "amt", amt));
        }
        double total = round(sub + tax);
        String txn = "TXN" + (1000 + ++serial), now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        record("transactions", map("transactionid", txn, "userid", s(c, "userid"), "amount", total, "days", days, "status", "pending"));
        List<String> shares = new ArrayList<>();
        Map<String, Object> split = new LinkedHashMap<>();
        for (JsonObject b : objs(plan, "business_share")) {
            shares.add(s(b, "label") + ":" + s(b, "percent") + "%");
            split.put(s(b, "label"), round(total * b.get("percent").getAsDouble() / 100));
        }
        if (service)
            return ok(map("package_qty", pkgs.size(), "package_price", pkgPrice, "channel_qty", chs.size(), "channel_price", chPrice,
                    "ncf", ncf, "tax_details", taxes, "total_amt", total, "transactionid", txn, "currenttime", now,
                    "bussinessshare", shares, "bussinessshare_json", GSON.toJson(split), "cust_details", map("client_id", s(c, "client_id"))));
        return ok(map("package_price", pkgPrice, "package_qty", pkgs.size(), "channel_price", chPrice, "channel_qty", String.valueOf(chs.size()),
                "total_fta_channels", fta, "total_paid_channels", chs.size() - fta, "total_channels", chs.size(), "total_channel_price", chPrice,
                "tax", round(tax), "ncf", money(ncf), "discount_amt", 0, "other_amt", 0, "balance_amt", 0, "total_amt", total,
                "other_lbl", "Other charges", "discount_lbl", "Discount", "tax_type", "GST", "transactionid", txn, "currenttime", now,
                "bussinessshare", GSON.toJson(split), "tax_details", taxes));
    }

    /** Resolves the request's package ids/codes and channel ids/codes; returns the first it doesn't know. */
    private static String chosen(JsonObject r, Map<String, JsonObject> pkgs, Map<String, JsonObject> chs) {
        for (String key : Arrays.asList("packageid", "pkgcode"))
            for (String id : strings(r, key)) {
                JsonObject p = pkg(id);
                if (p == null) return id;
                pkgs.put(s(p, "pkgid"), p);
            }
        for (String key : Arrays.asList("channelid", "lcochid"))
            for (String id : strings(r, key)) {
                JsonObject ch = channel(id);
                if (ch == null) return id;
                chs.put(s(ch, "chid"), ch);
            }
        return null;
    }

    /** Records the order; a paid one adds its period to each chosen package's and channel's subscription. */
    private static Object generateOrder(JsonObject r) {
        JsonObject c = customer(r);
        Map<String, Object> txn = transaction(r);
        if (c == null || txn == null) return reply(2, c == null ? "Invalid Customer ID" : "Unknown transaction " + s(r, "transactionid"), null);
        if ("cancelled".equals(txn.get("status"))) return reply(2, "Transaction " + s(r, "transactionid") + " was cancelled", null);
        Map<String, JsonObject> pkgs = new LinkedHashMap<>(), chs = new LinkedHashMap<>();
        String unknown = chosen(r, pkgs, chs);
        if (unknown != null) return reply(2, "Unknown channel or package " + unknown, null);
        boolean paid = "success".equals(s(r, "txnstatus"));
        txn.put("status", paid ? "success" : "failed");
        String order = "ORD" + (1000 + ++serial), today = LocalDate.now().toString();
        record("orders", map("userid", s(c, "userid"), "ordernumber", order, "orderdate", today, "totalamount", s(r, "paidamount"),
                "paidamount", paid ? s(r, "paidamount") : "0", "taxamount", "", "balanceamount", paid ? "0" : s(r, "paidamount"),
                "discountamount", "0", "txnstatus", paid ? "success" : "failed", "paymentmode", s(r, "paymentmode"), "txndate", today,
                "othercharges", "0", "transactionid", s(r, "transactionid"), "channelid", strings(r, "channelid"), "packageid", strings(r, "packageid")));
        if (!paid) return reply(1, "Payment failed. Order " + order + " is recorded as failed.", null);
        int days = r.get("cblextenperiod").getAsInt();
        for (String id : pkgs.keySet()) extend(c, "pkgid", id, days);
        for (String id : chs.keySet()) extend(c, "chid", id, days);
        return reply(0, "Payment successful. Order " + order + " is placed.", null);
    }

    private static void extend(JsonObject c, String key, String id, int days) {
        JsonObject sub = null;
        for (JsonObject s : objs(c, "subscriptions")) if (id.equals(s(s, key))) sub = s;
        if (sub == null) {
            sub = new JsonObject();
            sub.addProperty(key, id);
            sub.addProperty("expirydate", LocalDate.now().minusDays(1).toString());
            c.getAsJsonArray("subscriptions").add(sub);
        }
        LocalDate from = LocalDate.parse(s(sub, "expirydate"));
        sub.addProperty("expirydate", (from.isBefore(LocalDate.now()) ? LocalDate.now() : from).plusDays(days).toString());
    }

    private static Object ordersList(JsonObject r) {
        JsonObject c = customer(r);
        if (c == null) return reply(1, "Invalid Customer ID", map("total_orders", 0, "result", list()));
        List<Object> result = list();
        for (Map<String, Object> o : records.getOrDefault("orders", new ArrayList<>()))
            if (o.get("userid").equals(s(c, "userid")) && (s(r, "ordernumber").isEmpty() || o.get("ordernumber").equals(s(r, "ordernumber")))
                    && (s(r, "paymentmode").isEmpty() || o.get("paymentmode").equals(s(r, "paymentmode")))
                    && ((String) o.get("orderdate")).compareTo(s(r, "orderdatefrom")) >= 0
                    && (s(r, "orderdatetill").isEmpty() || ((String) o.get("orderdate")).compareTo(s(r, "orderdatetill")) <= 0))
                result.add(o);
        return ok(map("total_orders", result.size(), "result", result));
    }

    private static Object killTxn(JsonObject r) {
        Map<String, Object> txn = transaction(r);
        if (txn == null) return reply(1, "Unknown transaction " + s(r, "transactionid"), null);
        if ("success".equals(txn.get("status"))) return reply(1, "Transaction " + s(r, "transactionid") + " is already paid", null);
        txn.put("status", "cancelled");
        return reply(0, "Transaction " + s(r, "transactionid") + " cancelled", null);
    }

    private static Map<String, Object> transaction(JsonObject r) {
        for (Map<String, Object> t : records.getOrDefault("transactions", new ArrayList<>()))
            if (t.get("transactionid").equals(s(r, "transactionid")) && t.get("userid").equals(s(r, "userid"))) return t;
        return null;
    }

    // ---------------------------------------------------------------- data lookups

    private static JsonObject customer(JsonObject r) {
        return find("customers", "userid", s(r, "userid"));
    }

    /** A channel by chid, lcochid or lcochcode. */
    private static JsonObject channel(String id) {
        for (JsonObject ch : objs(data, "channels"))
            if (id.equals(s(ch, "chid")) || id.equals(s(ch, "lcochid")) || id.equals(s(ch, "lcochcode"))) return ch;
        return null;
    }

    /** A package by pkgid or pkgcode. */
    private static JsonObject pkg(String id) {
        for (JsonObject p : objs(data, "packages")) if (id.equals(s(p, "pkgid")) || id.equals(s(p, "pkgcode"))) return p;
        return null;
    }

    /** {customer, device} of a registered box by its MAC address. */
    private static JsonObject[] device(String mac) {
        for (JsonObject c : objs(data, "customers"))
            for (JsonObject d : objs(c, "devices")) if (s(d, "mac").equalsIgnoreCase(mac)) return new JsonObject[]{c, d};
        return null;
    }

    /** The latest expiry among the customer's subscriptions that cover the channel (itself or a package holding it), or null. */
    private static LocalDate expiry(JsonObject c, JsonObject ch) {
        LocalDate best = null;
        for (JsonObject sub : objs(c, "subscriptions")) {
            JsonObject p = sub.has("pkgid") ? pkg(s(sub, "pkgid")) : null;
            if (s(ch, "chid").equals(s(sub, "chid")) || p != null && strings(p, "channels").contains(s(ch, "chid"))) {
                LocalDate d = LocalDate.parse(s(sub, "expirydate"));
                if (best == null || d.isAfter(best)) best = d;
            }
        }
        return best;
    }

    private static LocalDate pkgExpiry(JsonObject c, String pkgid) {
        for (JsonObject sub : objs(c, "subscriptions")) if (pkgid.equals(s(sub, "pkgid"))) return LocalDate.parse(s(sub, "expirydate"));
        return null;
    }

    private static boolean active(LocalDate expiry) {
        return expiry != null && !expiry.isBefore(LocalDate.now());
    }

    private static boolean matches(JsonObject r, String key, JsonObject ch) {
        return s(r, key).isEmpty() || s(r, key).equals(s(ch, key));
    }

    private static String link(JsonObject ch) {
        return BASE + "/live/" + s(ch, "chid") + "/index.m3u8";
    }

    private static String logo(JsonObject ch) {
        return BASE + "/img/channel-" + s(ch, "chid") + ".png";
    }

    private static String type(JsonObject ch) {
        return ch.get("hd").getAsBoolean() ? "hd" : "sd";
    }

    private static JsonObject find(String array, String key, String value) {
        for (JsonObject o : objs(data, array)) if (value.equals(s(o, key))) return o;
        return null;
    }

    private static List<JsonObject> objs(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(key)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(key)) if (!e.isJsonNull()) out.add(e.getAsString());
        return out;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    // ---------------------------------------------------------------- replies

    private static Map<String, Object> ok(Object body) {
        return reply(0, "success", body);
    }

    private static Map<String, Object> reply(int code, String msg, Object body) {
        Map<String, Object> m = map("status", map("err_code", code, "err_msg", msg));
        if (body != null) m.put("body", body);
        return m;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    private static Map<String, Object> with(JsonObject r, String key, String value) {
        Map<String, Object> m = GSON.fromJson(r, new TypeToken<Map<String, Object>>() {}.getType());
        m.put(key, value);
        return m;
    }

    private static void record(String kind, Object what) {
        records.computeIfAbsent(kind, k -> new ArrayList<>())
                .add(what instanceof JsonObject ? with((JsonObject) what, "recorded", LocalDateTime.now().toString()) : (Map<String, Object>) what);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static void watch(HttpExchange ex, String id) throws IOException {
        JsonObject mv = find("movies", "mvlink", id);
        if (mv == null) {
            send(ex, 404, "text/plain; charset=utf-8", "video unavailable".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String url = BASE + "/media/" + id + ".mp4";
        List<Object> formats = list();
        for (JsonElement itag : mv.getAsJsonArray("formats")) formats.add(map("itag", itag.getAsInt(), "url", url));
        String meta = GSON.toJson(map("videoId", id, "title", s(mv, "mvtitle"), "author", s(mv, "mvdirector"), "lengthSeconds", 2,
                "formats", formats));
        send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html>\n<html><head><title>" + s(mv, "mvtitle") + "</title></head><body>\n"
                + "<script id=\"player-data\" type=\"application/json\">" + meta + "</script>\n</body></html>\n").getBytes(StandardCharsets.UTF_8));
    }

    private static void file(HttpExchange ex, Path file, String type) throws IOException {
        if (Files.isRegularFile(file)) send(ex, 200, type, Files.readAllBytes(file));
        else send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String kv : raw.split("&")) {
                String[] p = kv.split("=", 2);
                q.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
            }
        return q;
    }

    private static String enc(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}

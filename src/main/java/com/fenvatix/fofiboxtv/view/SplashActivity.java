/*
 * Plays a bundled splash video and, when it ends or setup throws, decides where the app starts. A
 * stored session goes straight to the landing screen. Otherwise, when online, GetTask reads
 * details of the active network and looks up the public IP; with a usable IP it sends a single
 * sign-on request for this device with code 1036. A successful sign-on stores the user in
 * AppManager and the session and opens the landing screen, a refused one shows a login dialog, and
 * a failed request or a missing IP opens the login screen. SessionManager and Servermanager are
 * built in onCreate and used by jump and the callbacks.
 */
package com.fenvatix.fofiboxtv.view;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.VideoView;

import com.fenvatix.fofiboxtv.AppManager;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.DeviceInformation;
import com.fenvatix.fofiboxtv.common.LogUtil;
import com.fenvatix.fofiboxtv.common.ShellExecuter;
import com.fenvatix.fofiboxtv.common.Util;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.Servermanager;
import com.fenvatix.fofiboxtv.data.remote.SingleSignonRequest;
import com.fenvatix.fofiboxtv.data.remote.SingleSignonResponse;
import com.fenvatix.fofiboxtv.model.User;
import com.fenvatix.fofiboxtv.ui.CustomDailogs;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class SplashActivity extends AppCompatActivity implements Servermanager.ServerResponseHandler {
    SessionManager sessionManager;
    Servermanager serverManager;

    /**
     * Called from the video's completion or from the onCreate catch; the isFinishing check stops
     * it from starting anything once the activity is closing. When the user is not logged in and
     * the device is offline, neither branch starts anything and the splash stays on screen.
     */
    private void jump() {
        Log.d("com.fenvatix.fofiboxtv", "App Started");
        Log.d("com.fenvatix.fofiboxtv", "AppVersion " + AppManager.getAppVersion());
        Log.d("com.fenvatix.fofiboxtv", Build.VERSION.SDK);
        if (isFinishing())
            return;
        if (sessionManager.isLoggedIn()) {
            // The new-task and clear-task flags leave the landing screen as the only activity in
            // the new task.
            startActivity(new Intent(this, LandingScreenActivity.class).putExtra("start", "true").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            if (Util.isOnline())
                new GetTask().execute();

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the whole process is ended, not only this activity.
        System.exit(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_layout);
        // Any exception while building the managers or the video view skips the video and makes
        // the decision at once.
        try {

            sessionManager = new SessionManager(this);
            serverManager = new Servermanager(SplashActivity.this);
            VideoView video_player_view = findViewById(R.id.main_ad_video_view);
            // Plays the raw splash resource through an android.resource URI built from this
            // package's name.
            video_player_view.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splash));
            video_player_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {

                    jump();

                }
            });

            video_player_view.start();
        } catch (Exception ignored) {
            jump();
        }
    }

    @Override
    public void requestFailed(String msg, int req) {
        // A sign-on that gets no reply opens the login screen, as a failed IP lookup does.
        startActivity(new Intent(SplashActivity.this, BeforeLoginActivity.class));
        finish();
    }

    @Override
    public void requestFinished(Object response, int request) {
        // Only the sign-on request's code is handled; other codes are ignored.
        if (request == 1036) {
            SingleSignonResponse signonResponse =
                    (SingleSignonResponse) response;
            // On success every field comes from the first body entry and its first customer
            // detail, so both lists must hold at least one element.
            if (signonResponse.getStatus().getErr_code() == 0) {
                AppManager.setUser_id(signonResponse.getBody().get(0).getUserid());
                AppManager.setUserLoginResponse(signonResponse);
                User user = new User();
                user.setUserid(signonResponse.getBody().get(0).getUserid());
                user.setUsertype(signonResponse.getBody().get(0).getUsertype());
                user.setMobile(signonResponse.getBody().get(0).getCustdet().get(0).getMobile());
                user.setEmail(signonResponse.getBody().get(0).getCustdet().get(0).getEmail());
                user.setIs_prime(signonResponse.getBody().get(0).getCustdet().get(0).getIsprime());
                AppManager.setUser(user);
                sessionManager.SiginRequest(user);
                startActivity(new Intent(SplashActivity.this, LandingScreenActivity.class));
                finish();
            } else {

                // A refused sign-on keeps this activity open and shows CustomDailogs with a Login
                // header, the server's message and the "login" action, passed as fragment
                // arguments.
                FragmentManager fm = getSupportFragmentManager();
                Bundle args = new Bundle();
                args.putString("header", "Login");
                args.putString("message", signonResponse.getStatus().getErr_msg());
                args.putString("onClickAction", "login");
                CustomDailogs customDailogs = new CustomDailogs();
                customDailogs.setArguments(args);
                customDailogs.show(fm, "");

            }

        }

    }


    /**
     * Collects address details of the active network into public fields and returns the public IP
     * for onPostExecute.
     */
    public class GetTask extends AsyncTask < Void, Void, String > {
        WifiManager wifiManager;
        public String s_dns1;
        public String s_dns2;
        public String s_gateway;
        public String s_ipAddress;
        public String s_leaseDuration;
        public String s_netmask;
        public String s_serverAddress;
        public String s_network_type;

        /**
         * getActiveNetwork, as used below, needs API 23, which this annotation declares.
         */
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        protected String doInBackground(Void...voids) {
            // Stays empty when the connection is not fast or there is no active network;
            // onPostExecute then opens the login screen.
            String responseIP = "";
            if (DeviceInformation.isConnectedFast()) {

                ConnectivityManager cm =
                        (ConnectivityManager) getApplicationContext()
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm.getActiveNetworkInfo() != null) {
                    if (cm
                                .getActiveNetworkInfo()
                                .getType() == ConnectivityManager.TYPE_WIFI) {
                        s_network_type = "wifi";
                        wifiManager =
                                (WifiManager) getApplicationContext()
                                        .getSystemService(Context.WIFI_SERVICE);

                        // DhcpInfo holds IPv4 addresses as ints, and formatIpAddress turns each
                        // one into dotted text.
                        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                        s_dns1 = Formatter.formatIpAddress(dhcpInfo.dns1);
                        s_dns2 = Formatter.formatIpAddress(dhcpInfo.dns2);
                        s_gateway = Formatter.formatIpAddress(dhcpInfo.gateway);
                        s_ipAddress = Formatter.formatIpAddress(dhcpInfo.ipAddress);
                        s_leaseDuration = String.valueOf(dhcpInfo.leaseDuration);
                        s_netmask = Formatter.formatIpAddress(dhcpInfo.netmask);
                        s_serverAddress = Formatter.formatIpAddress(dhcpInfo.serverAddress);
                    } else if (cm
                                       .getActiveNetworkInfo()
                                       .getType() == ConnectivityManager.TYPE_ETHERNET) {
                        s_network_type = "ethernet";
                        // Ethernet still takes lease, netmask and server address from the Wi-Fi
                        // DHCP info, while gateway, address and DNS come from the active network's
                        // link properties.
                        wifiManager =
                                (WifiManager) getApplicationContext()
                                        .getSystemService(Context.WIFI_SERVICE);
                        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                        s_leaseDuration = String.valueOf(dhcpInfo.leaseDuration);
                        s_netmask = Formatter.formatIpAddress(dhcpInfo.netmask);
                        s_serverAddress = Formatter.formatIpAddress(dhcpInfo.serverAddress);
                        try {
                            // If the route list is shorter than the index read, or any step
                            // throws, the gateway keeps its earlier value (null in a new task) and
                            // falls back below.
                            s_gateway = cm
                                    .getLinkProperties(cm.getActiveNetwork()).getRoutes().get(4).getGateway().toString();
                        } catch (Exception e1) {
                        }
                        s_gateway = s_gateway != null && s_gateway.length() > 0 ? s_gateway.substring(1) : "0.0.0.0";
                        try {
                            s_ipAddress = cm.getLinkProperties(cm.getActiveNetwork()).getLinkAddresses().get(1).toString();
                            s_ipAddress = s_ipAddress.split("/")[0];
                        } catch (Exception e2) {
                            s_ipAddress = "0.0.0.0";
                        }
                        try {
                            s_dns2 = cm.getLinkProperties(cm.getActiveNetwork()).getDnsServers().get(1).toString();
                        } catch (Exception e) {
                            s_dns2 = "0.0.0.0";
                        }
                        try {
                            s_dns1 = cm.getLinkProperties(cm.getActiveNetwork()).getDnsServers().get(0).toString();
                        } catch (Exception e) {
                            s_dns1 = "0.0.0.0";
                        }
                        s_dns1 = s_dns1 != null ? s_dns1.substring(s_dns1.indexOf('/') + 1) : "0.0.0.0";
                        s_dns2 = s_dns2 != null ? s_dns2.substring(s_dns2.indexOf('/') + 1) : "0.0.0.0";

                    } else if (cm
                                       .getActiveNetworkInfo()
                                       .getType() == 8) {
                        // network type 8 is treated as a PPPoE connection
                        s_network_type = "pppoe";
                        LogUtil.Logs("myType ", "pppoe");
                        LogUtil.Logs("routes ", cm.getLinkProperties(cm.getActiveNetwork()).getRoutes().toString());
                        wifiManager =
                                (WifiManager) getApplicationContext()
                                        .getSystemService(Context.WIFI_SERVICE);
                        // This branch repeats the Ethernet steps with the same fallbacks.
                        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                        s_leaseDuration = String.valueOf(dhcpInfo.leaseDuration);
                        s_netmask = Formatter.formatIpAddress(dhcpInfo.netmask);
                        s_serverAddress = Formatter.formatIpAddress(dhcpInfo.serverAddress);
                        try {
                            s_gateway = cm
                                    .getLinkProperties(cm.getActiveNetwork()).getRoutes().get(4).getGateway().toString();
                        } catch (Exception e1) {
                        }
                        s_gateway = s_gateway != null && s_gateway.length() > 0 ? s_gateway.substring(1) : "0.0.0.0";
                        try {
                            s_ipAddress = cm.getLinkProperties(cm.getActiveNetwork()).getLinkAddresses().get(1).toString();
                            s_ipAddress = s_ipAddress.split("/")[0];
                        } catch (Exception e2) {
                            s_ipAddress = "0.0.0.0";
                        }
                        try {
                            s_dns2 = cm.getLinkProperties(cm.getActiveNetwork()).getDnsServers().get(1).toString();
                        } catch (Exception e) {
                            s_dns2 = "0.0.0.0";
                        }
                        try {
                            s_dns1 = cm.getLinkProperties(cm.getActiveNetwork()).getDnsServers().get(0).toString();
                        } catch (Exception e) {
                            s_dns1 = "0.0.0.0";
                        }
                        s_dns1 = s_dns1 != null ? s_dns1.substring(s_dns1.indexOf('/') + 1) : "0.0.0.0";
                        s_dns2 = s_dns2 != null ? s_dns2.substring(s_dns2.indexOf('/') + 1) : "0.0.0.0";

                    }
                    // Runs after every network-type branch, including network types that none of
                    // the branches match.
                    try {
                        String url = getString(R.string.checkip_url);
                        // Set before the online check, so an offline device returns this value,
                        // which onPostExecute rejects.
                        responseIP = "0.0.0.0";
                        if (Util.isOnline()) {
                            Document doc =
                                    Jsoup.connect(url).get();
                            responseIP =
                                    doc.body().text();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure, including an unreachable page, returns null, which also
                        // leads to the login screen.
                        responseIP = null;
                    }
                }

            }
            return responseIP;
        }

        @Override
        protected void onPostExecute(String responseIP) {
            // Sign-on is sent only with a real public IP; a failed or skipped lookup opens the login
            // screen.
            if (responseIP != null && !responseIP.isEmpty() && !responseIP.equals("0.0.0.0")) {
                SingleSignonRequest signonRequest = new SingleSignonRequest();
                // The request identifies the device by serial number, MAC address, name and type,
                // along with the public IP.
                signonRequest.setSerial_no(ShellExecuter.getSerailNumber());
                signonRequest.setMac_address(Util.GetMacAddress());
                signonRequest.setDevice_name(Util.GetDeviceName());
                signonRequest.setDevice_type(Util.GetDeviceType());
                signonRequest.setIp_address(responseIP);
                LogUtil.Logs("singlesign", "singlesign" + signonRequest.toString());
                serverManager.SIGNLESIGNON(1036, signonRequest);
            } else {
                startActivity(new Intent(SplashActivity.this, BeforeLoginActivity.class));
                finish();
            }
        }


    }


}

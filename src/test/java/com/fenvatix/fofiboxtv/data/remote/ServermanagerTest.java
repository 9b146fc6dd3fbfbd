/*
 * Runs Servermanager against a JDK HttpServer on a free local port, or against a port with nothing
 * listening. It points there by handing Servermanager a context whose api_base_url resource is
 * swapped. The shared handler records the reply or the failure message, the request code, and
 * whether the callback ran on the main looper. waitForCallback idles that looper until a code
 * arrives. Each test covers one case: no listener, HTTP 500, or a 200 login body.
 */
package com.fenvatix.fofiboxtv.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Looper;

import com.fenvatix.fofiboxtv.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

/**
 * Servermanager's contract with the screens: replies and failures reach the handler on the main
 * thread with the caller's request code, a request that gets no answer fails with the exact text
 * the screens compare, and the login reply is of both types the screens cast it to.
 */
@RunWith(RobolectricTestRunner.class)
public class ServermanagerTest {

    /**
     * Written only by the handler. code stays 0 until a callback arrives, so it doubles as the
     * done flag, and the request codes under test must not be 0.
     */
    private Object response;
    private String failure;
    private int code;
    private boolean onMainThread;

    private final Servermanager.ServerResponseHandler handler = new Servermanager.ServerResponseHandler() {
        @Override
        public void requestFinished(Object reply, int requestCode) {
            response = reply;
            done(requestCode);
        }

        @Override
        public void requestFailed(String message, int requestCode) {
            failure = message;
            done(requestCode);
        }
    };

    private void done(int requestCode) {
        code = requestCode;
        // Recorded at callback time so a test can assert later that delivery happened on the main
        // thread.
        onMainThread = Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * A context whose api_base_url setting is the given URL, so the test does not depend on what
     * listens on the real setting's port.
     */
    private Context contextFor(final String baseUrl) {
        final Context app = RuntimeEnvironment.getApplication();
        // Only getString is overridden, for api_base_url alone; every other lookup goes to the
        // application's resources.
        final Resources resources = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(), app.getResources().getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.api_base_url ? baseUrl : super.getString(id);
            }
        };
        // The wrapper differs from the application context only in getResources.
        return new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }

    private void waitForCallback() throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about ten seconds, each running queued main-looper tasks so
        // a posted callback can fire.
        for (int i = 0; i < 1000 && code == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private HttpServer serve(final int status, final String body) throws Exception {
        // Port 0 lets the system pick a free port, which the tests read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path answers with the same status and body: headers carry the exact byte length,
        // then the exchange is closed.
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes("UTF-8");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    public void noAnswerFailsWithSlowNoInternet() throws Exception {
        // Binding port 0 and closing the socket at once leaves a port number with nothing
        // listening, so the connection is refused.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        new Servermanager(contextFor("http://127.0.0.1:" + port + "/"), handler).getLogo(1034);
        waitForCallback();
        // This exact text is what the screens compare against.
        assertEquals("Slow / No Internet", failure);
        assertEquals(1034, code);
        assertTrue(onMainThread);
    }

    @Test
    public void httpErrorFailsWithAnotherText() throws Exception {
        // An empty 500 reply must fail with a different text that contains the status code, while
        // still returning the caller's request code.
        HttpServer server = serve(500, "");
        try {
            new Servermanager(contextFor("http://127.0.0.1:" + server.getAddress().getPort() + "/"), handler)
                    .GETOTTBG(1001, new ottscreenbgsRequest());
            waitForCallback();
        } finally {
            server.stop(0);
        }
        assertNotEquals("Slow / No Internet", failure);
        assertTrue(failure.contains("500"));
        assertEquals(1001, code);
    }

    @Test
    public void loginReplyIsBothLoginTypes() throws Exception {
        // A usercount of 2 in the body; the single reply object must pass both an instanceof check
        // for UserLoginResponse and a cast to SingleSignonResponse.
        HttpServer server = serve(200, "{\"status\":{\"err_code\":0,\"err_msg\":\"ok\"},\"body\":[{\"usercount\":2,\"custdet\":[]}]}");
        try {
            new Servermanager(contextFor("http://127.0.0.1:" + server.getAddress().getPort() + "/"), handler)
                    .login(new UserLoginRequest(), 1002);
            waitForCallback();
        } finally {
            server.stop(0);
        }
        assertTrue(onMainThread);
        assertEquals(1002, code);
        assertTrue(response instanceof UserLoginResponse);
        assertEquals(2, ((SingleSignonResponse) response).getBody().get(0).getUsercount());
    }
}

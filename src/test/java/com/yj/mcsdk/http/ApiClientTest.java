/*
 * Each test gets a fresh local HTTP server on a free port, and the SDK is pointed at it through a
 * system property that is cleared again afterwards. The server's handler decrypts every body with
 * KEY, records the plaintext and the appKey header in shared atomic references, and answers with
 * one fixed success JSON. The first test drives a full ad report through TaskApiClient, and the
 * second sets a failing interceptor behind RetryInterceptor to count attempts. Asynchronous
 * results arrive through callbacks posted to the main looper, which awaitMain runs while it polls.
 */
package com.yj.mcsdk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.yj.mcsdk.ApiUrls;
import com.yj.mcsdk.SDKManager;
import com.yj.mcsdk.TaskApiClient;
import com.yj.mcsdk.http.call.ApiResponse;
import com.yj.mcsdk.http.call.ResponseCallback;
import com.yj.mcsdk.http.connect.interceptor.Interceptor;
import com.yj.mcsdk.http.connect.interceptor.RetryInterceptor;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.manager.UserSession;
import com.yj.mcsdk.util.DesUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The SDK's requests: the DES-encrypted JSON body goes to the server named by jianzhi.server and the JSON reply is
 * read back; failed connections are retried as configured.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {
    /**
     * With the ids the first test sets, "abcd" comes from the app id "abcd1234" and "wxyz" from
     * "secretwxyz".
     */
    private static final String KEY = "abcd" + "wxyz"; // appKey[0:4] + appSecret[-4:]

    private HttpServer server;
    /**
     * The server thread writes this and the test thread reads it, so an AtomicReference is used to
     * make the write visible.
     */
    private final AtomicReference<String> received = new AtomicReference<>();
    private final AtomicReference<String> appKeyHeader = new AtomicReference<>();

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only request paths under /api/ reach this handler, and each request overwrites the last
        // recorded body and header.
        server.createContext("/api/", exchange -> {
            received.set(DesUtils.decryptDes(read(exchange.getRequestBody()), KEY));
            appKeyHeader.set(exchange.getRequestHeaders().getFirst("appKey"));
            byte[] reply = "{\"IsSuccess\":true,\"Msg\":\"ok\",\"Code\":\"0\"}".getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The fixed length becomes the Content-Length, and it must be sent before anything is
            // written to the response body.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // The real port is read back from the bound address because 0 was requested.
        System.setProperty("jianzhi.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        // Clearing the property keeps later tests from reaching a server that has already stopped.
        System.clearProperty("jianzhi.server");
        server.stop(0);
    }

    @Test
    public void adRewardReportGoesOutEncryptedAndItsReplyIsRead() throws Exception {
        // The config is set through a static call, so each test installs its own before it makes
        // any request.
        ApiClient.setConfig(HttpConfig.newBuilder().addInterceptor(new RetryInterceptor(3)).build());
        ActivityTracker.init(RuntimeEnvironment.getApplication());
        UserSession.getInstance().setAppId("abcd1234");
        UserSession.getInstance().setAppKey("secretwxyz");

        final AtomicReference<Boolean> rewarded = new AtomicReference<>();
        TaskApiClient.getInstance().reportAd("http://ad.example/page", new SDKManager.ReportAdListener() {
            @Override
            public void onFinish(boolean isSuccess) {
                rewarded.set(isSuccess);
            }
        });
        awaitMain(rewarded);

        JSONObject sent = new JSONObject(received.get());
        assertEquals("abcd1234", sent.getString("DeveloperAppKey"));
        assertEquals(201, sent.getInt("Version"));
        assertEquals("http://ad.example/page", sent.getJSONObject("BusParam").getString("AdUrl"));
        // The header carries the app id, not the key that setAppKey set.
        assertEquals("abcd1234", appKeyHeader.get());
        assertTrue(rewarded.get());
    }

    @Test
    public void failedConnectionsAreRetriedUpToTheLimitThenReported() throws Exception {
        final AtomicInteger failuresLeft = new AtomicInteger(3);
        final AtomicInteger attempts = new AtomicInteger();
        Interceptor flaky = chain -> {
            attempts.incrementAndGet();
            // getAndDecrement returns the old value, so a start of 3 makes attempts one to three
            // throw (they see 3, 2 and 1) and lets attempt four proceed (it sees 0).
            if (failuresLeft.getAndDecrement() > 0) throw new IOException("connection reset");
            return chain.proceed(chain.request());
        };
        // RetryInterceptor is added ahead of flaky, and the four counted attempts show that each
        // retry runs flaky again.
        ApiClient.setConfig(HttpConfig.newBuilder().addInterceptor(new RetryInterceptor(3)).addInterceptor(flaky).build());

        ApiResponse<String, String> recovered = ApiClient.request(ApiUrls.getAsoBoostUrl())
                .body(new PayloadBody(DesUtils.encryptDes("{}", KEY))).execute(String.class, String.class);
        assertTrue(recovered.isSuccessful());
        // Four is the first try plus three retries.
        assertEquals(4, attempts.get());

        // With four failures queued, every one of the four allowed attempts throws, and execute
        // gives null instead of throwing.
        failuresLeft.set(4);
        attempts.set(0);
        assertNull(ApiClient.request(ApiUrls.getAsoBoostUrl())
                .body(new PayloadBody(DesUtils.encryptDes("{}", KEY))).execute(String.class, String.class));
        // Still four, which shows the retry limit caps the attempts even when the connection keeps
        // failing.
        assertEquals(4, attempts.get());

        // The attempts counter is not reset here because this part checks only the failure that is
        // reported.
        failuresLeft.set(4);
        final AtomicReference<Exception> failure = new AtomicReference<>();
        ApiClient.request(ApiUrls.getAsoBoostUrl())
                .setBody(new PayloadBody(DesUtils.encryptDes("{}", KEY)))
                .enqueue(new ResponseCallback<String>() {
                    @Override
                    public void onResponse(ApiResponse<String, String> response) {
                    }

                    @Override
                    public void onFailure(Exception e) {
                        failure.set(e);
                    }
                });
        awaitMain(failure);
        // The callback receives the exception from the last failed attempt.
        assertEquals("connection reset", failure.get().getMessage());
    }

    /**
     * Polls for up to ten seconds and runs the main looper on each pass so that posted callbacks
     * execute. On timeout it returns without error and leaves the reference null for the caller's
     * assertion.
     */
    private static void awaitMain(AtomicReference<?> ref) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Reads the stream to its end in 4 KB chunks and decodes the whole body as UTF-8 only after
     * every byte has arrived.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }
}

/*
 * Builds the app's real DriverApi through RetrofitUtil against an HttpServer running inside the
 * test on the loopback address, so requests pass through the app's own interceptors and converter.
 * Each test queues canned replies, makes calls, and checks the results, the errors, or what the
 * server recorded. The handler takes one queued reply per request, in order, and records each
 * request's path and body. The tests cover the signed form post, delivery of data on status 200,
 * and how failures become a RequestError, including clearing the token.
 */
package com.ellaria.gechuan.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ellaria.gechuan.driver.api.DriverApi;
import com.ellaria.gechuan.driver.common.RetrofitUtil;
import com.ellaria.gechuan.driver.data.entity.DriverEntity;
import com.ellaria.gechuan.driver.data.entity.ProblemEntity;
import com.ellaria.gechuan.utils.SP;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.observers.TestSubscriber;

/**
 * The network core as the app joins it: a DriverApi built by RetrofitUtil (RequestInterceptor,
 * ReceivedInterceptor, FastJsonConverterFactory) against a local HTTP server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkCoreTest {

    private HttpServer mServer;
    /**
     * Each entry is {HTTP code, body}. Tests must queue one reply for each request they make.
     */
    private final Deque<String[]> mReplies = new ArrayDeque<>();   // {http code, body}
    /**
     * Request bodies in arrival order, parallel to mPaths.
     */
    private final List<String> mBodies = new ArrayList<>();
    private final List<String> mPaths = new ArrayList<>();
    private SP mSP;
    private DriverApi mApi;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the base URL is
        // built.
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", ex -> {
            // The handler runs on the server's own thread, so the recording is done under the test
            // object's lock.
            synchronized (this) {
                mPaths.add(ex.getRequestURI().getPath());
                mBodies.add(read(ex.getRequestBody()));
            }
            String[] reply = mReplies.poll();
            byte[] out = reply[1].getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            // The length given is the UTF-8 byte count, not the character count, because the
            // bodies contain Chinese text.
            ex.sendResponseHeaders(Integer.parseInt(reply[0]), out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        mServer.start();
        mSP = new SP(RuntimeEnvironment.getApplication());
        String base = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/api/v1/driver/";
        mApi = RetrofitUtil.getService(DriverApi.class, base, mSP);
    }

    @After
    public void tearDown() {
        mServer.stop(0);
    }

    @Test
    public void formPostCarriesAppidNoncestrTokenAndSign() throws Exception {
        // The token is saved before the call so that the request carries it.
        RetrofitRequestTool.saveToken(mSP, "token-1");
        mReplies.add(new String[]{"200", "{\"status\":200,\"msg\":\"成功\"}"});

        // The mobile value contains +, /, =, a space and Chinese characters, to check that the
        // form encoding round-trips and that the signature is computed on the decoded values.
        await(mApi.sendCode("a+b/c= 手机"));

        assertEquals("/api/v1/driver/identifyCode/send", mPaths.get(0));
        List<String[]> pairs = parseForm(mBodies.get(0));
        // TreeMap orders the names by String order, which for ASCII names is ASCII order.
        TreeMap<String, String> signed = new TreeMap<>();
        String sign = null;
        for (String[] kv : pairs) {
            if ("sign".equals(kv[0])) {
                // The sign field is left out of the text that gets signed.
                sign = kv[1];
            } else {
                signed.put(kv[0], kv[1]);
            }
        }
        assertEquals("a+b/c= 手机", signed.get("mobile"));
        assertEquals("YOUR_APP_ID", signed.get("appid"));
        assertEquals("token-1", signed.get("token"));
        assertNotNull(signed.get("noncestr"));
        // documented rule: parameters in ASCII order of name, "name=value&" each, then "key=<app key>", MD5, upper case
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : signed.entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        text.append("key=YOUR_APP_KEY");
        assertEquals(md5Upper(text.toString()), sign);
    }

    @Test
    public void successfulReplyReachesCallerAsData() {
        // The three replies are used in the order of the three calls below.
        mReplies.add(new String[]{"200", "{\"status\":200,\"msg\":\"成功\",\"data\":"
                + "{\"uuid\":\"d-1\",\"name\":\"张师傅\",\"businessType\":4,\"score\":4.8}}"});
        mReplies.add(new String[]{"200", "{\"status\":200,\"msg\":\"成功\",\"data\":[{\"tag\":\"车内异味\"},{\"tag\":\"绕路\"}]}"});
        mReplies.add(new String[]{"200", "{\"status\":200,\"msg\":\"成功\",\"data\":2}"});

        DriverEntity driver = await(mApi.getUserInfo()).getOnNextEvents().get(0);
        List<ProblemEntity> problems = await(mApi.getProblems()).getOnNextEvents().get(0);
        // The numeric data 2 reaches the caller as the String "2".
        String dutyStatus = await(mApi.reqDutyStatus(4)).getOnNextEvents().get(0);

        assertEquals("d-1", driver.uuid);
        assertEquals("张师傅", driver.name);
        assertEquals(4, driver.businessType);
        assertEquals(4.8, driver.score, 1e-9);
        assertEquals(2, problems.size());
        assertEquals("绕路", problems.get(1).tag);
        assertEquals("2", dutyStatus);
    }

    @Test
    public void failedReplyReachesCallerAsRequestError() {
        RetrofitRequestTool.saveToken(mSP, "token-1");
        // Status 1012 inside an HTTP 200 reply becomes a RequestError with that code and message,
        // and the saved token is kept.
        mReplies.add(new String[]{"200", "{\"status\":1012,\"msg\":\"账号已停用\",\"data\":null}"});
        // Status 401 becomes TOKEN_INVALID and the saved token is cleared.
        mReplies.add(new String[]{"200", "{\"status\":401,\"msg\":\"登录已失效，请重新登录\"}"});
        // An HTTP 500 reply with a non-JSON body becomes a RequestError whose code is the HTTP
        // status.
        mReplies.add(new String[]{"500", "oops"});

        RequestError stopped = (RequestError) await(mApi.getUserInfo()).getOnErrorEvents().get(0);
        assertEquals(1012, stopped.getErrCode());
        assertEquals("账号已停用", stopped.getMessage());
        assertEquals("token-1", RetrofitRequestTool.getToken(mSP));

        RequestError expired = (RequestError) await(mApi.getUserInfo()).getOnErrorEvents().get(0);
        assertEquals(RequestError.TOKEN_INVALID, expired.getErrCode());
        assertTrue(RetrofitRequestTool.getToken(mSP).isEmpty());

        RequestError serverDown = (RequestError) await(mApi.getUserInfo()).getOnErrorEvents().get(0);
        assertEquals(500, serverDown.getErrCode());
    }

    /**
     * Blocks until the call completes or fails, then returns the subscriber so the caller can read
     * its values or errors.
     */
    private static <T> TestSubscriber<T> await(rx.Observable<T> observable) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        return subscriber;
    }

    /**
     * Keeps the fields in the order they were sent and decodes names and values from form
     * encoding, where "+" becomes a space.
     */
    private static List<String[]> parseForm(String body) throws Exception {
        List<String[]> pairs = new ArrayList<>();
        for (String part : body.split("&")) {
            int eq = part.indexOf('=');
            pairs.add(new String[]{URLDecoder.decode(part.substring(0, eq), "UTF-8"),
                    URLDecoder.decode(part.substring(eq + 1), "UTF-8")});
        }
        return pairs;
    }

    /**
     * Formatting b & 0xff with %02X gives two uppercase hex digits per byte. For example, byte −1
     * becomes "FF"; without the mask it would be widened to a negative int and print more digits.
     */
    private static String md5Upper(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }

    /**
     * Reads until the stream reports its end, then decodes all the bytes together as UTF-8 so
     * multi-byte characters are never split between buffers.
     */
    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}

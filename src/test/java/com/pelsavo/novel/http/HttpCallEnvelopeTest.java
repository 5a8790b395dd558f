/*
 * Checks how HttpCall.get turns a reply into listener callbacks. A loopback HttpServer on a free
 * port records each request path. It answers /event/ paths with a fixed code 0 body and every
 * other path with whatever the test last set. setUp points HttpContents.DATA_BASE_URL and
 * AppConfig's API host at that server, and registers this test on EventBus to collect
 * IndexMapHolder indexes. call starts the request and idles the main looper until the Result
 * listener gets complete.
 */
package com.pelsavo.novel.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.AppConfig;
import app.events.IndexMapHolder;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.login.UserInfoBean;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** HttpCall's envelope rule {code,msg,data}, driven through HttpCall.get against a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class HttpCallEnvelopeTest {
    private HttpServer server;
    /**
     * Written by the test thread and read by the server's handler thread, hence volatile.
     */
    private volatile String body;
    /**
     * Appended from the server thread and read by the test thread, so the list is synchronized.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<Integer> loginEvents = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port; the real one is read back from getAddress below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            requests.add(ex.getRequestURI().getPath());
            // Error reports sent to /event/ get a valid reply, so they never receive the broken
            // body under test.
            byte[] out = (ex.getRequestURI().getPath().startsWith("/event/") ? "{\"code\":0,\"msg\":\"ok\"}" : body)
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        HttpContents.DATA_BASE_URL = base;
        AppConfig.init(RuntimeEnvironment.getApplication()).withApiHost(base).markConfigReady();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop(0);
    }

    @Subscribe
    public void onIndex(IndexMapHolder holder) {
        // Collects every index posted, so a test can expect none or exactly [8].
        loginEvents.add(holder.getIndex());
    }

    @Test
    public void code0GivesBean_otherCodeGivesMsg() {
        // With code 0 the data object parses into UserInfoBean, and errorMsg is never called, so
        // msg stays null.
        Result ok = call("{\"code\":0,\"msg\":\"ok\",\"data\":{\"uid\":\"7\",\"score\":12,\"money\":\"0.00\"}}");
        assertNull(ok.msg);
        assertEquals("7", ((UserInfoBean) ok.bean.getData()).getUid());
        assertEquals(12, ((UserInfoBean) ok.bean.getData()).getScore());
        // Any code other than 0 or -101, here 3, hands the server's msg to errorMsg.
        assertEquals("书籍不存在", call("{\"code\":3,\"msg\":\"书籍不存在\",\"data\":null}").msg);
        assertTrue(loginEvents.isEmpty());
    }

    @Test
    public void minus101PostsLoginEventAndGivesMsg() {
        assertEquals("请先登录", call("{\"code\":-101,\"msg\":\"请先登录\",\"data\":null}").msg);
        // -101 also posts one IndexMapHolder with index 8.
        assertEquals(List.of(8), loginEvents);
    }

    @Test
    public void brokenBodyGoesToErrorPathAndIsReported() throws Exception {
        // Truncated JSON must end in the generic error message with no bean, and must send a
        // report to /event/err.
        Result r = call("{\"code\":0,\"msg\":");
        assertEquals("未知错误", r.msg);
        assertNull(r.bean);
        // The report is sent in the background, so this polls up to 300 times at 10 ms, about 3 s.
        for (int i = 0; i < 300 && !requests.contains("/event/err"); i++) Thread.sleep(10);
        assertTrue(requests.toString(), requests.contains("/event/err"));
    }

    private Result call(String response) {
        body = response;
        Result r = new Result();
        HttpCall.create().get(new HashMap<>(), "muser/info", new TypeToken<ComBaseBean<UserInfoBean>>() {}, r);
        // Up to 500 rounds of 10 ms, about 5 s, idling the main looper each round so callbacks
        // posted to the main thread run.
        for (int i = 0; i < 500 && !r.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue("no reply", r.done);
        return r;
    }

    /**
     * Records what HttpCall passed: bean from success, msg from errorMsg, and done once complete
     * ends the call.
     */
    static class Result implements HttpCallLinster {
        ComBaseBean bean;
        String msg;
        boolean done;

        @Override public void success(ComBaseBean bean) { this.bean = bean; }
        @Override public void errorMsg(String msg) { this.msg = msg; }
        @Override public void complete() { done = true; }
    }
}

/*
 * Runs the app's request layer against a stub back end and checks how a reply reaches the caller's
 * callback. Before each test a BackendServer is started, and its base URL is put in the system
 * property pkb.server; after each test it is stopped. Result records which of the three callbacks
 * fired. await pumps the Robolectric main looper until that happens. menu and login wrap
 * MainReqObject calls. The tests show that the cookie kept by login opens the menu, that an "&"
 * inside a GET value survives, and that an HTTP error ends in onFailure.
 */
package cn.melleria.app.pkb.main;

import android.os.Looper;

import cn.melleria.app.pkb.utility.constant.MainReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.network.OKHttpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reply envelope as OKHttpUtil reads it, and the session cookie that login keeps. */
@RunWith(RobolectricTestRunner.class)
public class RequestEnvelopeTest {
    /**
     * Replaced in startServer before each test, so every test talks to its own server instance.
     */
    private BackendServer server;

    /** What one request's callback received. */
    private static final class Result implements ITRequestResult {
        /**
         * kind stays null until a callback runs, and await polls it; data gets retData on success
         * but the whole body on error.
         */
        String kind, msg, data;
        /**
         * Left at 0 when onFailure fires, because that callback carries no status.
         */
        int status;

        @Override
        public void onSuccessful(int status, String msg, String retData, String body) {
            kind = "success"; this.status = status; this.msg = msg; data = retData;
        }

        @Override
        public void onError(int status, String msg, String body) {
            kind = "error"; this.status = status; this.msg = msg; data = body;
        }

        @Override
        public void onFailure(String msg) {
            kind = "failure"; this.msg = msg;
        }
    }

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("pkb.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Returns r even after the 10 s limit with kind still null, so the caller's assertion reports
     * the timeout; each round idles the main looper, where the callbacks are queued, then sleeps
     * 20 ms.
     */
    private static Result await(Result r) {
        long end = System.currentTimeMillis() + 10000;
        while (r.kind == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return r;
    }

    private static Result menu() {
        Result r = new Result();
        MainReqObject.reloadMainUserMenuReqUrl(RuntimeEnvironment.getApplication(), r);
        return await(r);
    }

    private static Result login(String user, String password) {
        Result r = new Result();
        // Position and city go as strings; the last argument is passed as null.
        MainReqObject.reloadLoginDataReqUrl(RuntimeEnvironment.getApplication(), r, user, password, "30.2", "120.2", "杭州", null);
        return await(r);
    }

    @Test
    public void aRequestWithoutTheSessionIsRefusedAndLoginSendsItAfterwards() {
        // No login has happened yet, so no session cookie exists and the back end answers with the
        // expired-login error.
        Result before = menu();
        assertEquals("error", before.kind);
        assertEquals("登录已失效，请重新登录", before.msg);

        // The cookie from this reply is what lets the next menu request succeed.
        assertEquals("success", login("zhangsan", "123456").kind);
        Result after = menu();
        assertEquals("success", after.kind);
        assertEquals(1, after.status);
        assertTrue(after.data.contains("业务中心"));
    }

    /** A GET parameter's value reaches the server whole, its "&" included. */
    @Test
    public void aQueryValueReachesTheServerWhole() {
        // Puts an "&" into shop s2001's name; a value cut at the "&" would send a shorter keyword,
        // and the check that s2002 is absent tells the two apart.
        server.find("shops", "id", "s2001").put("name", "奥迪&宝马联合店");
        login("zhangsan", "123456");
        Result r = new Result();
        MainReqObject.reloadGetUserPtlShopListReqUrl(RuntimeEnvironment.getApplication(), r, "1", "10", "奥迪&宝马");
        assertTrue(await(r).data.contains("s2001"));
        assertFalse(r.data.contains("s2002"));
    }

    @Test
    public void anHttpErrorIsANetworkFailure() {
        Result r = new Result();
        // Calls OKHttpUtil directly, bypassing MainReqObject, so nothing but the transport decides
        // the outcome.
        OKHttpUtil.getInstance(RuntimeEnvironment.getApplication()).getRequestAsyncEnqueue("http://api.example:8080/no/such/path", r);
        assertEquals("failure", await(r).kind);
        assertEquals(OKHttpUtil.NETWORK_ERROR, r.msg);
    }
}

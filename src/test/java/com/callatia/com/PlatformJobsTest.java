/*
 * Tests CangMingActivity's platform calls against a local PlatformServer. It reads what Unity
 * would receive through Unity.await, Unity.settle and Unity.messages, and what the server recorded
 * in its roleReports, orderIds and realNameRequests lists. start fixes the device's ANDROID_ID,
 * sets up an activity and logs out. Tests that need a server start it through startServer or
 * login, and stop destroys the activity and stops any server.
 */
package com.callatia.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;
import com.xxx.sdk.base.PayParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;

import manager.UserManager;
import order.PayRequests;
import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {
    private static final String PAY = "1#60#ext#6#p1#10#Gems#60 gems#1001#5#Hero#7#S7#1#cp-1#1";

    private PlatformServer server;
    private ActivityController<CangMingActivity> controller;
    private CangMingActivity activity;

    @Before
    public void start() throws Exception {
        // The device identifier is fixed so the tests know it.
        // payRequestsGiveNoTokenOrOrderForBadReplies passes the same string to
        // PayRequests.verifyToken.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        controller = Robolectric.buildActivity(CangMingActivity.class).setup();
        activity = controller.get();
        // Every test starts from a logout, so a test that needs a signed-in user calls login()
        // itself.
        activity.logout();
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Only app_key is replaced and every other shipped setting stays. This lets
     * loginRefusedForABadSign run the server with a key that differs from the shipped one.
     */
    private void startServer(String appKey) throws Exception {
        Properties settings = PlatformServer.shippedSettings();
        settings.setProperty("app_key", appKey);
        server = new PlatformServer(settings, new File("target"));
    }

    private String login() throws Exception {
        startServer(PlatformServer.shippedSettings().getProperty("app_key"));
        activity.login();
        return Unity.await("5001#");
    }

    @Test
    public void loginIsVerifiedByTheAuthServer() throws Exception {
        String[] fields = login().split("#");

        // A successful reply has the form 5001#1#<32 characters>#<32 characters>#<seconds>. The
        // last field is compared with the current time divided by 1000, so it must be a future
        // time in seconds.
        assertEquals("1", fields[1]);
        assertEquals(32, fields[2].length());
        assertEquals(32, fields[3].length());
        assertTrue(Long.parseLong(fields[4]) > System.currentTimeMillis() / 1000);
        assertTrue(Unity.messages().contains("5000#用户登陆成功"));
    }

    @Test
    public void loginRefusedForABadSign() throws Exception {
        startServer("another-key");
        activity.login();

        assertEquals("5001#0#0#0#0", Unity.await("5001#"));
        assertTrue(Unity.messages().contains("5000#用户登陆失败"));
    }

    @Test
    public void loginBeforeInitOnlyNotifies() throws Exception {
        // This activity is built but never set up, so none of its lifecycle callbacks have run.
        CangMingActivity notStarted = Robolectric.buildActivity(CangMingActivity.class).get();
        startServer(PlatformServer.shippedSettings().getProperty("app_key"));
        notStarted.login();
        Unity.settle(300);

        assertTrue(Unity.messages().contains("5000# login isInit：false"));
        assertTrue(Unity.messages().contains("5000#初始化未完成，请稍后再次尝试登陆"));
        assertFalse(Unity.messages().stream().anyMatch(m -> m.startsWith("5001#")));
    }

    @Test
    public void logoutAndExit() throws Exception {
        activity.logout();
        activity.exit();

        assertTrue(Unity.messages().contains("5002#用户调用登出"));
        assertTrue(Unity.messages().contains("5555#exit Success"));
    }

    @Test
    public void submitExtraDataReachesTheRoleReport() throws Exception {
        startServer(PlatformServer.shippedSettings().getProperty("app_key"));
        activity.submitExtraData("2#1001#1#Hero#5#7#S7#100#200#30#1#0");

        // The report reaches the server on another thread, not through a Unity message, so the
        // list is polled for up to 10 seconds. If the list stays empty, get(0) below fails the
        // test.
        for (long end = System.currentTimeMillis() + 10000; server.roleReports.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        Map<String, String> report = server.roleReports.get(0);
        // Traced from the input: field 1 (2) gives data_type, field 4 (Hero) gives role_name and
        // field 8 (100) gives role_create_time. Field 10 (30) gives money_num and the last field
        // (0) gives reincarnation.
        assertEquals("2", report.get("data_type"));
        assertEquals("Hero", report.get("role_name"));
        assertEquals("100", report.get("role_create_time"));
        assertEquals("30", report.get("money_num"));
        assertEquals("0", report.get("reincarnation"));
        assertEquals(15, report.size());
    }

    @Test
    public void payAfterSignInCreatesTheOrderAndComesBackUnpaid() throws Exception {
        login();
        activity.pay(PAY);

        // With a signed-in user the server creates an order, yet the pay result that comes back is
        // the failure one, carrying that order's ID.
        String result = Unity.await("5000#支付失败");
        assertEquals(1, server.orderIds.size());
        assertTrue(result, result.contains(server.orderIds.get(0)));
        assertTrue(Unity.messages().contains("5000#CP点击支付"));
    }

    @Test
    public void payBeforeSignInMakesNoOrder() throws Exception {
        startServer(PlatformServer.shippedSettings().getProperty("app_key"));
        activity.pay(PAY);
        // Waiting until 500 ms pass without a new message lets a late order request or pay result
        // show up before its absence is asserted.
        Unity.settle(500);

        assertTrue(server.orderIds.isEmpty());
        assertFalse(Unity.messages().stream().anyMatch(m -> m.startsWith("5000#pay result")));
    }

    @Test
    public void realNameRegisterEndsOnceRegistered() throws Exception {
        login();
        activity.realNameRegister();

        // The first real-name reply already shows real_name 1. The settle and count after it check
        // that no second reply follows and that the server got only the register request.
        assertTrue(Unity.await("5000#实名认证：").contains("\"real_name\":1"));
        Unity.settle(500);
        assertEquals(1, Unity.messages().stream().filter(m -> m.startsWith("5000#实名认证：")).count());
        assertEquals("[register]", server.realNameRequests.toString());
    }

    @Test
    public void queryAntiAddictionReportsTheState() throws Exception {
        login();
        activity.queryAntiAddiction();

        assertTrue(Unity.await("5000#实名认证：").contains("\"real_name\":0"));
        Unity.settle(500);
        // The query reply shows real_name 0 and a register request follows it, so the server
        // records query, then register.
        assertEquals("[query, register]", server.realNameRequests.toString());
    }

    @Test
    public void userManagerAnswersForTheGuestAccountsMethods() {
        assertTrue(UserManager.getInstance().isMethodSupported("login"));
        assertFalse(UserManager.getInstance().isMethodSupported("showAccountCenter"));
        // Calling a method that isMethodSupported reports as unsupported must not throw; the test
        // passes if the call returns.
        UserManager.getInstance().showAccountCenter();
    }

    @Test
    public void payRequestsGiveNoTokenOrOrderForBadReplies() throws Exception {
        login();
        // The real server is stopped so the fake can bind its port. It is set to null so stop does
        // not stop it a second time.
        server.stop();
        server = null;
        int port = java.net.URI.create(PlatformServer.shippedSettings().getProperty("auth_url")).getPort();
        // The pay requests must reject each of these replies: an empty body, code 0, and code 1
        // with no other field.
        for (String reply : new String[] {"", "{\"code\":0}", "{\"code\":1}"}) {
            HttpServer fake = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            fake.createContext("/", exchange -> {
                byte[] body = reply.getBytes(StandardCharsets.UTF_8);
                // HttpServer takes -1 as no response body, while 0 would mean a chunked body of
                // unknown length.
                exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            fake.start();
            try {
                assertFalse(reply, PayRequests.verifyToken("device-42").isSuc());
                assertNull(reply, PayRequests.createOrder(new PayParams()));
            } finally {
                fake.stop(0);
            }
        }
    }
}

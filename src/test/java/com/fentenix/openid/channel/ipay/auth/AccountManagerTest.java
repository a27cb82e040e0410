/*
 * Runs the account flow against a local AccountServer over real HTTP. AccountManager sends
 * requests on worker threads, and the test polls the main looper until a callback stores its
 * arguments in got.
 */
package com.fentenix.openid.channel.ipay.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fentenix.interfaces.network.HttpReqTask;
import com.fentenix.interfaces.network.framwork.Response;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import accountserver.AccountServer;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    private AccountServer server;
    private Activity activity;
    private final AccountManager am = AccountManager.getInstance();
    private Object[] got;
    private final AccountManager.ResultCallback result =
            (code, dc, account, uid, r) -> got = new Object[]{code, dc, account, uid};
    private final AccountManager.SmsCallback sms = (code, msg) -> got = new Object[]{code, msg};

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port. The property then points HttpReqTask at it, since the URL is
        // read on every request.
        server = new AccountServer(0);
        System.setProperty(HttpReqTask.SERVER_KEY, "http://127.0.0.1:" + server.port() + "/");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AccountManager is a singleton, so its fields are reset here to clear state left by
        // earlier tests.
        am.requestType = 0;
        am.userDc = am.smsCode = "";
        am.loadingDialog = null;
        am.account = "13800000001";
        am.password = "secret";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** 空转主线程直到回调到达，最多约 10 秒 */
    private Object[] answer() throws InterruptedException {
        // Sleeping lets the worker finish, and idling runs the posted callback. After 1000 tries
        // of 10 ms the method returns null.
        for (int i = 0; got == null && i < 1000; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Object[] a = got;
        // got is reset so the next answer waits for a fresh callback.
        got = null;
        return a;
    }

    private Object[] login(int type) throws InterruptedException {
        am.requestType = type;
        am.login(activity, result, false);
        return answer();
    }

    @Test
    public void registerThenLoginByPasswordAndCertificate() throws Exception {
        am.register(activity, result);
        Object[] reg = answer();
        assertEquals(0, reg[0]);
        String userDc = (String) reg[1];
        assertEquals(userDc, am.userDc);
        // The dialog was created for the network request, and the callback dismissed it.
        assertFalse(am.loadingDialog.isShowing());

        // The certificate is cleared so the password login must return it anew, matching
        // registration's certificate and UID.
        am.userDc = "";
        assertEquals(Arrays.asList(0, userDc, am.account, reg[3]), Arrays.asList(login(1)));
        assertEquals(userDc, am.userDc);
        assertEquals(0, login(2)[0]);
    }

    @Test
    public void wrongPasswordCertificateExistingAccountAndNoServerAreRefused() throws Exception {
        am.register(activity, result);
        answer();
        am.register(activity, result);
        // Registering the same account again is refused with 2003.
        assertEquals(2003, answer()[0]);
        am.password = "wrong";
        assertEquals(2005, login(1)[0]);
        am.userDc = "forged";
        assertEquals(2011, login(2)[0]);
        server.stop();
        // With the server stopped the connection fails locally, giving NET_ERROR.
        assertEquals(Response.NET_ERROR, login(1)[0]);
    }

    @Test
    public void emptyFieldsAnswerAtOnceWithNoRequest() {
        am.requestType = 2;
        am.login(activity, result, false);
        // No waiting is needed, because the empty-field checks call back synchronously. Type 2
        // with an empty certificate gives 2010.
        assertEquals(2010, got[0]);
        am.requestType = 1;
        am.password = "";
        am.login(activity, result, false);
        assertEquals(2002, got[0]);
        am.register(activity, result);
        assertEquals(2002, got[0]);
        // No request was made, so no dialog was ever created.
        assertNull(am.loadingDialog);
    }

    @Test
    public void smsCodeSentThenVerifiedAndWrongCodeRefused() throws Exception {
        am.sendSmsCode2(activity, sms);
        assertEquals(0, answer()[0]);
        // The test server exposes the code it issued. Appending 9 makes a wrong code, which is
        // refused with 2020.
        String code = server.smsCode(am.account);
        am.smsCode = code + "9";
        am.verifySmsCode(activity, sms);
        assertEquals(2020, answer()[0]);
        am.smsCode = code;
        am.verifySmsCode(activity, sms);
        assertEquals(0, answer()[0]);
    }
}

/*
 * Sends requests through HttpUtils to StandInServer and checks what comes back through the app's
 * Net and SubscriberRes layers. call(...) from StandInTest returns a Result whose data, res, error
 * and succeeded fields the tests read, and failures also surface as toasts read with ShadowToast.
 * The cases cover a sign-in and its token, a wrong code, a finished subscription leaving
 * HttpUtils' composite, and a refused connection.
 */
package com.velmerio.fandu.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.velmerio.fandu.StandInTest;
import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.bean.UserBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import rx.subscriptions.CompositeSubscription;

import standin.StandInServer;
import standin.Users;

/** HttpUtils -> Net -> SubscriberRes against the stand-in server. */
public class NetTest extends StandInTest {

    @Test
    public void smsLoginDeliversUserAndItsTokenIdentifiesTheUser() {
        UserBean user = signIn("13900000001");
        assertNotNull(user.UserCode);
        assertNotNull(user.IMToken);

        Result<UserBean> center = call(HttpUtils::UserCenter);
        assertEquals(user.UserId, center.data.UserId);
        assertEquals("13900000001", center.data.Mobile);

        // With the token cleared the server no longer knows the caller, and the failure is shown
        // as the "请先登录" toast.
        BaseApp.getmUtil().setToken("");
        Result<UserBean> anonymous = call(HttpUtils::UserCenter);
        assertFalse(anonymous.succeeded);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeOfAnotherNumberTakesTheNon200Branch() {
        call(HttpUtils::SendSms, "mobile", "13900000002", "type", 0);
        // The code is read from the server's Users area for 13900000002 and then offered for
        // 13900000003, so the server has to refuse it.
        String code = StandInServer.area(Users.class).sentCode("13900000002");

        Result<UserBean> login = call(HttpUtils::RegisterOrLoginBySms, "mobile", "13900000003", "smscode", code);
        assertFalse(login.succeeded);
        assertNull(login.res.SessionId);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    /** A finished request leaves the shared composite, which would otherwise keep it and its callback. */
    @Test
    public void finishedRequestLeavesTheComposite() throws Exception {
        Field held = HttpUtils.class.getDeclaredField("mCompositeSubscription");
        held.setAccessible(true);
        // The static composite is replaced first, so subscriptions left by earlier tests cannot
        // keep hasSubscriptions true.
        held.set(null, new CompositeSubscription());
        Result<UserBean> center = call(HttpUtils::UserCenter);
        idleUntil(center::isUnsubscribed);
        assertFalse(((CompositeSubscription) held.get(null)).hasSubscriptions());
    }

    @Test
    public void refusedConnectionReachesTheErrorPath() throws Exception {
        int closedPort;
        // Port 0 lets the system pick a free port. Closing the socket at once leaves nothing
        // listening there, so the request is refused rather than timing out.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(BASE_URL_PROPERTY, "http://127.0.0.1:" + closedPort + "/");

        Result<UserBean> center = call(HttpUtils::UserCenter);
        assertNotNull(center.error);
        assertFalse(center.succeeded);
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}

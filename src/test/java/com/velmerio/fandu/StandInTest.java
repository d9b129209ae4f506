package com.velmerio.fandu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.utils.DoubleUtils;

import com.velmerio.fandu.base.BaseApp;
import com.velmerio.fandu.bean.UserBean;
import com.velmerio.fandu.network.BaseEntityRes;
import com.velmerio.fandu.network.HttpUtils;
import com.velmerio.fandu.network.SubscriberRes;
import com.velmerio.fandu.utils.TextUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import rx.subscriptions.CompositeSubscription;
import standin.StandInServer;
import standin.Users;

/**
 * Base of the tests that run the app against the stand-in server (stubs/server), started once
 * in-process and kept for the whole run (give each test its own mobile numbers); the app's Net
 * finds it through the property fandu.base_url, its uploads through fandu.oss_endpoint.
 */
@RunWith(AndroidJUnit4.class)
public abstract class StandInTest {

    protected static final String BASE_URL_PROPERTY = "fandu.base_url";

    @Before
    public void pointAppAtStandIn() {
        System.setProperty(BASE_URL_PROPERTY, "http://127.0.0.1:" + StandInServer.start(0) + "/");
        System.setProperty("fandu.oss_endpoint", "http://127.0.0.1:" + StandInServer.start(0));
    }

    /** Whether the stand-in serves the object key at the address the app loads it from. */
    protected static boolean served(String key) {
        try {
            HttpURLConnection get = (HttpURLConnection) new URL(TextUtil.getImagePath(key)).openConnection();
            return get.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Runs what is left on the main looper: ButterKnife re-enables clicks through a posted
     * Runnable, and a dropped one swallows every click of later tests.
     */
    @After
    public void idleMainLooper() throws ReflectiveOperationException {
        shadowOf(Looper.getMainLooper()).idle();
        // Screens of this test stay registered on the static EventBus and may still wait for
        // answers; neither may reach a later test, whose application and user are new.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field requests = HttpUtils.class.getDeclaredField("mCompositeSubscription");
        requests.setAccessible(true);
        ((CompositeSubscription) requests.get(null)).clear();
        // The gallery picker's double-tap guard is static and reads the clock, which restarts each test.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }

    /** Runs the main looper (where answers arrive) until the condition holds; 10 s at most. */
    protected static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The rows of data a list shows: a BaseQuickAdapter's data, without the header or the empty
     * view it counts as items (an empty list with an empty view has one item).
     */
    protected static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter instanceof BaseQuickAdapter) return ((BaseQuickAdapter<?, ?>) adapter).getData().size();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** A SubscriberRes that keeps what reached it and otherwise acts as the app's. */
    protected static class Result<T> extends SubscriberRes<T> {
        public BaseEntityRes<T> res;
        public T data;
        public boolean succeeded;
        public Throwable error;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            succeeded = true;
        }

        @Override
        public void onNext(BaseEntityRes<T> res) {
            this.res = res;
            super.onNext(res);
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            super.onError(e);
        }
    }

    /** Sends a request through HttpUtils (e.g. HttpUtils::UserCenter) and waits for its outcome. */
    @SuppressWarnings("unchecked")
    protected static <T> Result<T> call(BiConsumer<SubscriberRes, Map<String, Object>> endpoint, Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        Result<T> result = new Result<>();
        endpoint.accept(result, map);
        idleUntil(() -> result.res != null || result.error != null);
        return result;
    }

    /**
     * Signs a new number up and in as the app does (SMS code, first password, SMS login) and
     * stores the session as LogincodeActivity does; returns the user.
     */
    protected static UserBean signIn(String mobile) {
        Users users = StandInServer.area(Users.class);
        call(HttpUtils::SendSms, "mobile", mobile, "type", 0);
        Result<UserBean> first = call(HttpUtils::RegisterOrLoginBySms, "mobile", mobile, "smscode", users.sentCode(mobile));
        assertEquals(Users.NEED_PASSWORD, first.res.code);
        call(HttpUtils::FirstSetPassWord, "mobile", mobile, "password", "secret", "sessionid", first.res.SessionId);
        call(HttpUtils::SendSms, "mobile", mobile, "type", 0);
        Result<UserBean> login = call(HttpUtils::RegisterOrLoginBySms, "mobile", mobile, "smscode", users.sentCode(mobile));
        assertEquals(200, login.res.code);
        BaseApp.getmUtil().setUserInfo(login.data);
        BaseApp.getmUtil().setUserId(login.data.UserId);
        BaseApp.getmUtil().setImtoken(login.data.IMToken);
        BaseApp.getmUtil().setToken(login.res.Token);
        return login.data;
    }
}

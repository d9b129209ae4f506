/*
 * Keeps the session in one private preferences file named "fandu", each value under its own key.
 * Strings are written through put, whose apply updates memory at once and the disk in the
 * background, so a read just after a write already sees the new value. Objects are stored as Gson
 * JSON and rebuilt on every read, so each getter returns a new object, and string getters give an
 * empty string for a key never set.
 */
package com.velmerio.fandu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velmerio.fandu.bean.BiaoqingBean;
import com.velmerio.fandu.bean.FatieLimitBean;
import com.velmerio.fandu.bean.UserBean;

import java.util.List;

/**
 * The stored session, kept in SharedPreferences: the logged-in user, its tokens, the OSS
 * credentials, the emoji table and the posting limits. Objects are kept as JSON.
 */
public class SPUtil {
    private static final String USER_INFO = "user_info";
    private static final String USER_ID = "user_id";
    private static final String IM_TOKEN = "im_token";
    private static final String TOKEN = "token";
    private static final String ACCESS_KEY_ID = "access_key_id";
    private static final String ACCESS_KEY_SECRET = "access_key_secret";
    private static final String SECURITY_TOKEN = "security_token";
    private static final String GUIDE = "guide";
    private static final String BIAOQING = "biaoqing";
    private static final String FATIE_XIANZHI = "fatie_xianzhi";

    /**
     * getSharedPreferences hands back the same object for the same name, so every SPUtil works on
     * shared state.
     */
    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    public SPUtil(Context context) {
        sp = context.getSharedPreferences("fandu", Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key, which is how setUserInfo(null) clears the stored user.
     */
    private void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * null removes the stored user (logout).
     */
    public void setUserInfo(UserBean userBean) {
        put(USER_INFO, userBean == null ? null : gson.toJson(userBean));
    }

    /**
     * null when no user is stored.
     */
    public UserBean getUserinfo() {
        // Gson returns null for a null string, which is where the null for a missing user comes
        // from.
        return gson.fromJson(sp.getString(USER_INFO, null), UserBean.class);
    }

    public void setUserId(String userId) {
        put(USER_ID, userId);
    }

    public String getUserId() {
        return sp.getString(USER_ID, "");
    }

    public void setImtoken(String imtoken) {
        put(IM_TOKEN, imtoken);
    }

    public String getIMTOKEN() {
        return sp.getString(IM_TOKEN, "");
    }

    /**
     * The login token; Net sends it with every request.
     */
    public void setToken(String token) {
        put(TOKEN, token);
    }

    public String getToken() {
        return sp.getString(TOKEN, "");
    }

    public void setAccessKeyId(String accessKeyId) {
        put(ACCESS_KEY_ID, accessKeyId);
    }

    public String getAccessKeyId() {
        return sp.getString(ACCESS_KEY_ID, "");
    }

    public void setAccessKeySecret(String accessKeySecret) {
        put(ACCESS_KEY_SECRET, accessKeySecret);
    }

    public String getAccessKeySecret() {
        return sp.getString(ACCESS_KEY_SECRET, "");
    }

    public void setSecurityToken(String securityToken) {
        put(SECURITY_TOKEN, securityToken);
    }

    public String getSecurityToken() {
        return sp.getString(SECURITY_TOKEN, "");
    }

    public void setGuide(boolean guide) {
        sp.edit().putBoolean(GUIDE, guide).apply();
    }

    public void setBiaoqing(List<BiaoqingBean> biaoqing) {
        put(BIAOQING, gson.toJson(biaoqing));
    }

    /**
     * Empty until MainActivity stores the emoji table.
     */
    public List<BiaoqingBean> getBiaoqing() {
        // The "[]" default parses to an empty list, so before the table is stored callers get no
        // entries rather than null.
        return gson.fromJson(sp.getString(BIAOQING, "[]"), new TypeToken<List<BiaoqingBean>>() {
        }.getType());
    }

    public void setFatiexianzhi(FatieLimitBean fatieLimitBean) {
        put(FATIE_XIANZHI, gson.toJson(fatieLimitBean));
    }

    /**
     * Until the limits are fetched, a bean with no limit set.
     */
    public FatieLimitBean getFatieXianzhi() {
        // The "{}" default has no keys, so Gson returns a bean with none of its fields read from
        // JSON.
        return gson.fromJson(sp.getString(FATIE_XIANZHI, "{}"), FatieLimitBean.class);
    }
}

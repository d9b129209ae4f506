package com.velmerio.fandu.network;

import android.text.TextUtils;

import com.velmerio.fandu.R;
import com.velmerio.fandu.base.BaseApp;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService once. The server address is the setting R.string.base_url (the system
 * property fandu.base_url overrides it, e.g. in tests); it must end with "/" because the service
 * paths have no leading slash. The stored login token goes with every request as the header Token.
 */
public class Net {
    private static ApiService apiService;
    private static String baseUrl;

    public static synchronized ApiService getApiService() {
        String url = System.getProperty("fandu.base_url");
        if (TextUtils.isEmpty(url)) {
            url = BaseApp.getInstance().getString(R.string.base_url);
        }
        // Built again only when the setting points elsewhere.
        if (apiService == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String token = BaseApp.getmUtil().getToken();
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("Token", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            baseUrl = url;
        }
        return apiService;
    }
}

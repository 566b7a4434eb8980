package com.tordeza.recharge.net;

import android.content.Context;

import com.tordeza.recharge.utils.DataManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Two Retrofit instances on the backend's base URL, one that sends the stored token in the
 * header utils.Constant.ACCESS_TOKEN and one that sends none. The base URL is the setting
 * "server_url" (ending in "/"), else R.string.server_url; an instance is made again when that
 * URL or the application changes.
 */
public class RetrofitFactroy {

    private static RetrofitFactroy withToken;
    private static RetrofitFactroy withoutToken;

    private final Context context;
    private final String baseUrl;
    private final Retrofit retrofit;

    private RetrofitFactroy(boolean isAddToken, final Context context, String baseUrl) {
        this.context = context;
        this.baseUrl = baseUrl;
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (isAddToken) {
            client.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Read at each request, so a token saved after login is sent at once.
                    String token = DataManager.getInstance(context).getAccessToken();
                    Request request = chain.request();
                    if (token != null) {
                        request = request.newBuilder()
                                .header(com.tordeza.recharge.utils.Constant.ACCESS_TOKEN, token).build();
                    }
                    return chain.proceed(request);
                }
            });
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitFactroy getInstance(boolean isAddToken, Context context) {
        Context app = context.getApplicationContext();
        String url = DataManager.getInstance(app).getServerUrl();
        RetrofitFactroy instance = isAddToken ? withToken : withoutToken;
        if (instance == null || instance.context != app || !instance.baseUrl.equals(url)) {
            instance = new RetrofitFactroy(isAddToken, app, url);
            if (isAddToken) {
                withToken = instance;
            } else {
                withoutToken = instance;
            }
        }
        return instance;
    }

    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }
}

/*
 * Builds the networking stack as a chain: createCache gives a disk cache, createHttpClient wraps
 * it in an OkHttpClient, createRetrofit joins that client with a base URL such as the one from
 * getBaseUrl into a Retrofit, and createService turns the Retrofit into an ApiService. Each step
 * checks its arguments for null and uses only the previous step's output. It is the Hilt module
 * that provides them.
 */
package com.oblavel.bitbak2024.data.remote.di;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import adapters.CustomCallAdapterFactory;
import adapters.DnsProvider;

import android.content.Context;

import api.ApiInterceptor;
import api.ApiService;

import kotlin.jvm.internal.Intrinsics;

import crypto.lib;

import interceptor.RequestInterceptor;
import interceptor.ResponseInterceptor;

import prefs.AppPreferences;

import java.io.File;
import java.security.GeneralSecurityException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

@Module
@InstallIn(SingletonComponent.class)
public final class ApiModule {
    /**
     * Encrypts data under skey in the server list's scheme (crypto.lib).
     */
    public static String doENC(String data, String skey) throws GeneralSecurityException {
        return lib.encrypt(data, skey);
    }

    @Provides
    public static String getBaseUrl() {
        return AppPreferences.BASE_URL.getString();
    }

    @Provides
    @Singleton
    public static Cache createCache(@ApplicationContext Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 keeps the directory private to the app, and getDir creates it when absent.
        File cacheDir = context.getDir("shieldxvpn_okhttp_cache", 0);
        // The size limit is 1024*1024*1024 = 1,073,741,824 bytes, that is 1 GiB.
        return new Cache(cacheDir, 1024 * 1024 * 1024);
    }

    @Provides
    @Singleton
    public static OkHttpClient createHttpClient(Cache cache) {
        Intrinsics.checkNotNullParameter(cache, "cache");
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.cache(cache);
        httpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        httpClientBuilder.dns(new DnsProvider(13));
        // Interceptors run in the order added: RequestInterceptor, then ResponseInterceptor, then
        // ApiInterceptor.
        httpClientBuilder.addInterceptor(new RequestInterceptor());
        httpClientBuilder.addInterceptor(new ResponseInterceptor());
        httpClientBuilder.addInterceptor(new ApiInterceptor());
        return httpClientBuilder.build();
    }

    @Provides
    @Singleton
    public static Retrofit createRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        HttpUrl parsedBaseUrl = HttpUrl.get(baseUrl);
        Objects.requireNonNull(parsedBaseUrl, "baseUrl == null");
        List pathSegments = parsedBaseUrl.pathSegments();
        // The last path segment is empty only when the path ends in a slash: a path of /api/
        // yields api and an empty segment and passes, while /api yields only api and throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            StringBuilder message = (new StringBuilder()).append("baseUrl must end in /: ");
            message.append(parsedBaseUrl);
            throw new IllegalArgumentException(message.toString());
        } else {

            return new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(parsedBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(new CustomCallAdapterFactory())
                    .build();
        }
    }


    @Provides
    @Singleton
    public static ApiService createService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Reject generic service interfaces, including through inherited interfaces
        ArrayDeque<Class<?>> pending = new ArrayDeque<>(1);
        pending.add(ApiService.class);

        while (!pending.isEmpty()) {
            Class<?> candidate = pending.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != ApiService.class) {
                    message.append(" which is an interface of ");
                    message.append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }

            Collections.addAll(pending, candidate.getInterfaces());
        }

        Object service = retrofit.create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return (ApiService) service;
    }
}

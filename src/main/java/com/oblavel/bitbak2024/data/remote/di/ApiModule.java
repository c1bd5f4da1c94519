/*
 * Builds the networking stack as a chain: createCache gives a disk cache, createHttpClient wraps
 * it in an OkHttpClient, createRetrofit joins that client with a base URL such as the one from
 * getBaseUrl into a RestClient, and createService turns the RestClient into a dynamic-proxy
 * ApiService. Each step checks its arguments for null and uses only the previous step's output.
 * The only shared state is the native library loaded when the class initializes.
 */
package com.oblavel.bitbak2024.data.remote.di;

import json.JsonSerializer;

import rest.CallbackExecutorAdapterFactory;
import rest.DefaultConverters;
import rest.FutureCallAdapterFactory;
import rest.OptionalConverters;
import rest.RestClient;
import rest.RuntimePlatform;
import rest.ServiceInvocationHandler;

import adapters.CustomCallAdapterFactory;
import adapters.DnsProvider;

import android.content.Context;

import api.ApiInterceptor;
import api.ApiService;

import checks.NullChecks;

import converter.JsonConverterFactory;

import interceptor.RequestInterceptor;
import interceptor.ResponseInterceptor;

import prefs.AppPreferences;

import java.io.File;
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

public final class ApiModule {
    public final static native String doENC(String data, String skey);

    static {
        // Runs during class initialization; if loading fails, initialization fails and no method
        // of ApiModule can be used.
        System.loadLibrary("best-lib");
    }

    public static String getBaseUrl() {
        return AppPreferences.BASE_URL.getString();
    }

    public static Cache createCache(Context context) {
        NullChecks.checkNotNullParameter("context", context);
        // Mode 0 keeps the directory private to the app, and getDir creates it when absent.
        File cacheDir = context.getDir("shieldxvpn_okhttp_cache", 0);
        // The size limit is 1024*1024*1024 = 1,073,741,824 bytes, that is 1 GiB.
        return new Cache(cacheDir, 1024 * 1024 * 1024);
    }

    public static OkHttpClient createHttpClient(Cache cache) {
        NullChecks.checkNotNullParameter("cache", cache);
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

    public static RestClient createRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        NullChecks.checkNotNullParameter("okHttpClient", okHttpClient);
        NullChecks.checkNotNullParameter("baseUrl", baseUrl);
        RuntimePlatform customPlatform = RuntimePlatform.current;
        ArrayList converterFactories = new ArrayList();
        ArrayList callAdapterFactories = new ArrayList();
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

            JsonSerializer javaSerializer = new JsonSerializer();
            converterFactories.add(new JsonConverterFactory(javaSerializer));
            callAdapterFactories.add(new CustomCallAdapterFactory());

            Executor defaultCallbackExecutor = customPlatform.defaultCallbackExecutor();
            ArrayList callAdapterFactories2 = new ArrayList(callAdapterFactories);
            // Call adapters end up as CustomCallAdapterFactory, then FutureCallAdapterFactory when
            // hasJava8Types, then a CallbackExecutorAdapterFactory on the platform's default
            // callback executor.
            callAdapterFactories2.addAll(customPlatform.hasJava8Types ? Arrays.asList(FutureCallAdapterFactory.INSTANCE, new CallbackExecutorAdapterFactory(defaultCallbackExecutor)) : Collections.singletonList(new CallbackExecutorAdapterFactory(defaultCallbackExecutor)));
            // Exact capacity: 1 for DefaultConverters, 1 for the JSON factory, and 1 more for
            // OptionalConverters with Java 8 types, so 3 or 2.
            int converterFactoriesSize = 1 + converterFactories.size() + (customPlatform.hasJava8Types ? 1 : 0);
            ArrayList converterFactories2 = new ArrayList(converterFactoriesSize);
            DefaultConverters defaultConverters = new DefaultConverters();
            defaultConverters.enabled = true;
            converterFactories2.add(defaultConverters);
            converterFactories2.addAll(converterFactories);
            converterFactories2.addAll(customPlatform.hasJava8Types ? Collections.singletonList(OptionalConverters.INSTANCE) : Collections.emptyList());
            // Both lists are made unmodifiable, so RestClient cannot change the order fixed here.
            List finalConverterFactories = Collections.unmodifiableList(converterFactories2);
            List finalCallAdapterFactories = Collections.unmodifiableList(callAdapterFactories2);

            return new RestClient(okHttpClient, parsedBaseUrl, finalConverterFactories, finalCallAdapterFactories);
        }
    }


    public static ApiService createService(RestClient retrofit) {
        NullChecks.checkNotNullParameter("retrofit", retrofit);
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

        // With validateEagerly each declared method is loaded now, so a bad declaration fails here
        // rather than at first call; static methods, and default methods when hasJava8Types, are
        // skipped.
        if (retrofit.validateEagerly) {
            RuntimePlatform platform = RuntimePlatform.current;
            for (Method method : ApiService.class.getDeclaredMethods()) {
                if ((!platform.hasJava8Types || !method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.loadServiceMethod(method);
                }
            }
        }

        ServiceInvocationHandler handler = new ServiceInvocationHandler(retrofit);
        // Every call on the returned proxy goes to ServiceInvocationHandler, which holds the
        // RestClient.
        Object service = Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class}, handler);
        NullChecks.checkNotNullExpressionValue("create(...)", service);
        return (ApiService) service;
    }
}

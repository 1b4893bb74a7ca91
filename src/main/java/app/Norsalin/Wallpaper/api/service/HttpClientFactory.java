/*
 * Builds the OkHttpClient used by RetrofitProvider, with 30-second connect and read timeouts and a
 * 20 MB (20,971,520-byte) disk cache in an http folder under the app's cache directory.
 * CacheInterceptor is added at both interceptor levels.
 */
package app.Norsalin.Wallpaper.api.service;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import android.content.Context;

import app.Norsalin.Wallpaper.api.interceptor.CacheInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

class HttpClientFactory {

    static OkHttpClient buildHttpClient(Context context) {
        File cacheDir = new File(context.getCacheDir(), "http");
        // As a network interceptor it rewrites responses before they are cached. As an application
        // interceptor it also rewrites what the caller receives, including responses served from
        // the cache.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cache(new Cache(cacheDir, 20 * 1024 * 1024))
                .addNetworkInterceptor(new CacheInterceptor(context))
                .addInterceptor(new CacheInterceptor(context))
                .build();
    }
}

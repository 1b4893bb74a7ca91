package app.Norsalin.Wallpaper.api.service;

import a.x;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

class HttpClientFactory {

    /**
     * 30-second time limits and a 20 * 1024 * 1024 = 20,971,520-byte cache in cacheDir/http;
     * CacheInterceptor is registered twice.
     */
    static x buildHttpClient(Context context) {
        File cacheDir = new File(context.getCacheDir(), "http");
        return new x.a_2()
                .a(30, TimeUnit.SECONDS)
                .b(30, TimeUnit.SECONDS)
                .a(new a.c_2(cacheDir, 20 * 1024 * 1024))
                .b(new app.Norsalin.Wallpaper.api.interceptor.CacheInterceptor(context))
                .a(new app.Norsalin.Wallpaper.api.interceptor.CacheInterceptor(context))
                .a();
    }
}

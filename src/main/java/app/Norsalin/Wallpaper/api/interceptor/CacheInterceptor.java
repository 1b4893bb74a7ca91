/*
 * OkHttp interceptor that rewrites the Cache-Control header on each response. Online, responses
 * are marked fresh for 24 hours (86,400 seconds). Offline, they carry only-if-cached with a
 * max-stale of 28 days (2,419,200 seconds).
 */
package app.Norsalin.Wallpaper.api.interceptor;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import android.content.Context;

import app.Norsalin.Wallpaper.util.NetworkUtils;

import java.io.IOException;

// Sets the response Cache-Control header depending on whether the device is online
public final class CacheInterceptor implements Interceptor {

    private Context context;
    private int maxAgeSeconds;

    public CacheInterceptor(Context c) {
        this.context = c;
        this.maxAgeSeconds = 24 * 3600;
    }

    @Override
    public Response intercept(Interceptor.Chain chain)
            throws IOException {

        Request request = chain.request();
        String cacheControl;

        // Connectivity is checked again on every call through the stored context, so the policy
        // follows the device's current state.
        if (NetworkUtils.isOnline(context)) {
            cacheControl = "public, max-age=" + maxAgeSeconds;
        } else {
            cacheControl = "public, only-if-cached, max-stale=" + 28 * 24 * 60 * 60;
        }

        // The request is forwarded unchanged, and the server's own Cache-Control on the response
        // is replaced by this one.
        return chain.proceed(request).newBuilder()
                .header("Cache-Control", cacheControl)
                .build();
    }
}

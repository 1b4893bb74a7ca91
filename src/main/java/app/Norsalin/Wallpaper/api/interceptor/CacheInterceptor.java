package app.Norsalin.Wallpaper.api.interceptor;

import a.aa;
import a.ac;
import a.u;

import android.content.Context;

import app.Norsalin.Wallpaper.util.NetworkUtils;

import java.io.IOException;

// Sets the response Cache-Control header depending on whether the device is online
public final class CacheInterceptor implements u {

    private Context context;
    private int maxAgeSeconds;

    public CacheInterceptor(Context c) {
        this.context = c;
        this.maxAgeSeconds = 24 * 3600;
    }

    /**
     * Online responses may be reused for 24 * 3600 = 86,400 s. Offline, only cached copies are
     * used, accepted up to 28 * 24 * 60 * 60 = 2,419,200 s stale.
     */
    @Override
    public ac a(u.a_2 chain)
            throws IOException {

        aa request = chain.a();
        String cacheControl;

        if (NetworkUtils.isOnline(context)) {
            cacheControl = "public, max-age=" + maxAgeSeconds;
        } else {
            cacheControl = "public, only-if-cached, max-stale=" + 28 * 24 * 60 * 60;
        }

        return chain.a(request).i()
                .a("Cache-Control", cacheControl)
                .a();
    }
}

package app.Norsalin.Wallpaper;

import android.content.Context;
import android.preference.PreferenceManager;

import app.Norsalin.Wallpaper.api.service.FavoriteDbProvider;
import app.Norsalin.Wallpaper.api.service.RetrofitProvider;
import app.Norsalin.Wallpaper.util.AppPrefs;

import java.lang.reflect.Field;

/** Helpers shared by the tests. */
public final class TestSupport {

    /**
     * The app's singletons live as long as the process, as on a phone; each test has an
     * application of its own, so they are dropped after each test.
     */
    public static void resetSingletons() throws ReflectiveOperationException {
        for (Class<?> holder : new Class<?>[]{AppPrefs.class, FavoriteDbProvider.class, RetrofitProvider.class}) {
            for (Field field : holder.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        FeatureFlags.adsEnabled = true;
        FeatureFlags.cacheEnabled = true;
    }

    public static int savedAdCount(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("ad_request_count", -1);
    }
}

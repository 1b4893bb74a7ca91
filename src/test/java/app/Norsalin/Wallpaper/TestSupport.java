package app.Norsalin.Wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import app.Norsalin.Wallpaper.api.service.FavoriteDbProvider;
import app.Norsalin.Wallpaper.api.service.RetrofitProvider;
import app.Norsalin.Wallpaper.util.AppPrefs;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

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
        FeatureFlags.exitDialogEnabled = true;
    }

    /** Runs the main looper until the condition holds, while OkHttp and Glide work on their threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Lets the main looper's clock run on. */
    public static void later(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Whether a text view under root shows the text. */
    public static boolean showsText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Clicks the toolbar's navigation button. */
    public static void clickNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    public static int savedAdCount(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("ad_request_count", -1);
    }
}

/*
 * Robolectric tests of start-up: the application class, the launcher with its banner and Next
 * button, the saved interstitial counter, and Glide memory trimming. Each test gets an application
 * of its own, and tearDown clears the process-wide singletons and resets the feature flags. That
 * keeps one test's state from reaching the next. The tests check behaviour through views, started
 * intents and the counter saved in default preferences.
 */
package app.Norsalin.Wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import app.Norsalin.Wallpaper.ui.activity.LauncherActivity;
import app.Norsalin.Wallpaper.ui.activity.MainActivity;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The singletons outlive each test's application, so their static fields are nulled and both
     * flags go back to true.
     */
    @After
    public void tearDown() throws ReflectiveOperationException {
        TestSupport.resetSingletons();
    }

    @Test
    public void hostStartsTheAppAndTheLauncherShowsNextOnceTheAdRequestEnds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppWallpaperCreative);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).create().get();

        ViewGroup adContainer = launcher.findViewById(R.id.ad_container);
        assertTrue(adContainer.getChildAt(0) instanceof AdView);
        View next = launcher.findViewById(R.id.next);
        // Next stays hidden while the banner's request is pending. Only idling the main looper
        // lets the request end and Next appear.
        assertEquals(View.INVISIBLE, next.getVisibility());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void nextOpensMainFinishesTheLauncherAndCountsTowardTheInterstitial() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        launcher.findViewById(R.id.next).performClick();

        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // One count moves the saved counter from its start point to 2, the same first step as in
        // the cycle checked below.
        assertEquals(2, TestSupport.savedAdCount(launcher));
    }

    @Test
    public void withAdsDisabledTheLauncherGoesStraightToMain() {
        // The flag is cleared before create, so the launcher should go straight to Main without
        // inflating its own layout, hence there is no Next view.
        FeatureFlags.adsEnabled = false;
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).create().get();

        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        assertNull(launcher.findViewById(R.id.next));
    }

    @Test
    public void interstitialCounterCyclesAndIsSavedAcrossStarts() {
        AppWallpaperCreative app = (AppWallpaperCreative) RuntimeEnvironment.getApplication();
        app.showAdIfDue();
        assertEquals(2, TestSupport.savedAdCount(app));
        app.showAdIfDue();
        assertEquals(3, TestSupport.savedAdCount(app));
        app.showAdIfDue();
        assertEquals(1, TestSupport.savedAdCount(app));

        // Writing 3 and rerunning onCreate checks that the counter is reloaded. From 3 the next
        // count wraps to 1, so the cycle is 1, 2, 3, 1.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("ad_request_count", 3).commit();
        app.onCreate(); // a new start reads the saved counter
        app.showAdIfDue();
        assertEquals(1, TestSupport.savedAdCount(app));
    }

    @Test
    public void lowMemoryClearsAndTrimMemoryTrimsGlidesMemory() {
        AppWallpaperCreative app = (AppWallpaperCreative) RuntimeEnvironment.getApplication();
        BitmapPool pool = Glide.get(app).getBitmapPool();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

        pool.put(bitmap);
        // RUNNING_LOW must leave the pooled 8x8 bitmap in place. COMPLETE and onLowMemory must
        // empty the pool, so get returns null.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertSame(bitmap, pool.get(8, 8, Bitmap.Config.ARGB_8888));

        // get took the bitmap out of the pool, so each step puts it back first.
        pool.put(bitmap);
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        assertNull(pool.get(8, 8, Bitmap.Config.ARGB_8888));

        pool.put(bitmap);
        app.onLowMemory();
        assertNull(pool.get(8, 8, Bitmap.Config.ARGB_8888));
    }
}

package app.Norsalin.Wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.Norsalin.Wallpaper.ui.activity.LauncherActivity;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void hostStartsTheAppAndTheLauncherShowsNextOnceTheAdRequestEnds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppWallpaperCreative);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).create().get();

        ViewGroup adContainer = launcher.findViewById(R.id.ad_container);
        assertTrue(adContainer.getChildAt(0) instanceof AdView);
        View next = launcher.findViewById(R.id.next);
        assertEquals(View.INVISIBLE, next.getVisibility());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, next.getVisibility());
    }
}

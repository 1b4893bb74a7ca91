/*
 * Robolectric tests of the wallpaper detail screen, opened either by tapping a tile on Main or by
 * an intent carrying a WallpaperItem under EXTRA_KEY. They expect the image to load from the local
 * ArchiveServer, and the set action to stay disabled until a bitmap exists. Setting the wallpaper
 * must pass that same bitmap to WallpaperManager. The server is made per test instance and shut
 * down in tearDown, along with the singletons.
 */
package app.Norsalin.Wallpaper.ui.activity;

import static app.Norsalin.Wallpaper.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import app.Norsalin.Wallpaper.ArchiveServer;
import app.Norsalin.Wallpaper.TestSupport;
import app.Norsalin.Wallpaper.model.WallpaperItem;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    /**
     * As a field, the server sets archive.url before any activity starts. The empty constructor
     * only declares the IOException its initializer can throw.
     */
    private final ArchiveServer archive = new ArchiveServer();

    public DetailActivityTest() throws java.io.IOException {
    }

    @After
    public void tearDown() throws Exception {
        archive.server.shutdown();
        TestSupport.resetSingletons();
    }

    private static Toolbar toolbar(DetailActivity detail) {
        return detail.findViewById(R.id.toolbar);
    }

    /**
     * Taps tile index 1, so the intent must carry the second wallpaper's URL. The tap also counts
     * once toward the interstitial, taking the saved counter to 2.
     */
    private DetailActivity openFromATile() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView recycler = main.findViewById(R.id.recycler);
        await(() -> recycler.getChildCount() > 1);
        recycler.getChildAt(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(archive.imageUrl(2), ((WallpaperItem) intent.getParcelableExtra("EXTRA_KEY")).url);
        assertEquals(2, TestSupport.savedAdCount(main));
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    @Test
    public void detailLoadsTheImageEnablesSetAndAttachesZoom() throws Exception {
        DetailActivity detail = openFromATile();
        await(() -> detail.image.getDrawable() != null);
        assertEquals(View.GONE, detail.progress.getVisibility());
        assertTrue(toolbar(detail).getMenu().findItem(R.id.set).isEnabled());
        // The MATRIX scale type shows that the zoom attacher has taken over the image view.
        assertEquals(ImageView.ScaleType.MATRIX, detail.image.getScaleType()); // PhotoViewAttacher

        TestSupport.clickNavigation(toolbar(detail)); // the back icon
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aMissingImageShowsTheErrorAndKeepsSetDisabled() throws Exception {
        WallpaperItem item = new WallpaperItem();
        // Putting missing in place of the id makes ArchiveServer answer 404, so the load fails.
        item.url = archive.imageUrl(0).replace("0", "missing");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("EXTRA_KEY", item)).setup().get();
        // Progress going away marks the end of the failed load. The error toast and a
        // still-disabled set item are checked only after that.
        await(() -> detail.progress.getVisibility() == View.GONE);
        assertEquals(detail.getString(R.string.notif_error), ShadowToast.getTextOfLatestToast());
        assertFalse(toolbar(detail).getMenu().findItem(R.id.set).isEnabled());
    }

    @Test
    public void setPutsTheLoadedBitmapAsWallpaper() throws Exception {
        DetailActivity detail = openFromATile();
        await(() -> detail.image.getDrawable() != null);

        toolbar(detail).getMenu().performIdentifierAction(R.id.set, 0);
        assertEquals(detail.getString(R.string.notif_preparing_wall), ShadowToast.getTextOfLatestToast());
        // The looper clock is moved on 200 ms so queued set work can finish before the wallpaper
        // and the success toast are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // assertSame requires the very bitmap on screen, not a reloaded one, to become the system
        // wallpaper.
        assertSame(((BitmapDrawable) detail.image.getDrawable()).getBitmap(),
                shadowOf(WallpaperManager.getInstance(detail)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(detail.getString(R.string.notif_set_wall_success), ShadowToast.getTextOfLatestToast());
    }
}

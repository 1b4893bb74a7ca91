/*
 * Robolectric tests of the Home grid fed by ArchiveServer. They cover paging with a trailing
 * loading row, the empty image after a failed or empty first page, the grid-mode menu and its
 * saved choice, refresh, rotation and offline reuse of cached responses. startMain builds a fully
 * set-up MainActivity and finds its recycler. It may run more than once in a test, each call
 * replacing controller, main and recycler. A new server per test sets archive.url before any
 * activity starts.
 */
package app.Norsalin.Wallpaper.ui.fragment;

import static app.Norsalin.Wallpaper.TestSupport.await;
import static app.Norsalin.Wallpaper.TestSupport.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.Norsalin.Wallpaper.ArchiveServer;
import app.Norsalin.Wallpaper.TestSupport;
import app.Norsalin.Wallpaper.ui.activity.MainActivity;
import app.Norsalin.Wallpaper.ui.holder.HolderWall;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private ArchiveServer archive;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private RecyclerView recycler;

    @Before
    public void setUp() throws Exception {
        archive = new ArchiveServer();
    }

    @After
    public void tearDown() throws Exception {
        archive.server.shutdown();
        TestSupport.resetSingletons();
    }

    private void startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        recycler = main.findViewById(R.id.recycler);
    }

    /**
     * Waits for a real tile with its image drawn, then checks the adapter count, which includes
     * the loading row while more pages may follow.
     */
    private void awaitTiles(int count) throws InterruptedException {
        await(() -> recycler.getChildCount() > 0 && recycler.getChildViewHolder(recycler.getChildAt(0)) instanceof HolderWall
                && ((ImageView) recycler.getChildAt(0).findViewById(R.id.image)).getDrawable() != null);
        assertEquals(count, recycler.getAdapter().getItemCount());
    }

    private int spanCount() {
        return ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount();
    }

    private Toolbar toolbar() {
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.toolbar);
    }

    private View banner() {
        return ((ViewGroup) main.findViewById(R.id.ad_container)).getChildAt(0);
    }

    @Test
    public void homeShowsTheArchiveWallpapersAndTheNextPageEndsLoading() throws Exception {
        archive.items = 11; // more than sizeLimitResult: the loading row follows the tiles
        startMain();
        // 11 tiles plus the loading row make 12 items.
        awaitTiles(11 + 1);

        recycler.smoothScrollToPosition(11);
        // Scrolling to the end asks for the next page. The count falls to 11 once paging ends and
        // the loading row is removed, leaving a tile last.
        await(() -> recycler.getAdapter().getItemCount() == 11);
        assertTrue(recycler.getChildViewHolder(recycler.getChildAt(recycler.getChildCount() - 1)) instanceof HolderWall);
    }

    @Test
    public void aFailedOrEmptyFirstPageShowsTheEmptyImage() throws Exception {
        // Status 0 drops the connection, 500 is a server error, and 200 with zero items is an
        // empty list. Each case must leave one empty row.
        for (int status : new int[]{0, 500, 200}) {
            archive.listStatus = status;
            archive.items = 0;
            startMain();
            View empty = recycler.getChildAt(0);
            await(() -> empty.findViewById(R.id.image).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, empty.findViewById(R.id.progress).getVisibility());
            assertEquals(R.drawable.ic_thumb, shadowOf(((ImageView) empty.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
            assertEquals(1, recycler.getAdapter().getItemCount());

            archive.listStatus = 200; // paging has stopped: a scroll ending now loads nothing
            archive.items = 3;
            // A short scroll that stops triggers the end-of-scroll check. The waits cover any
            // delayed load, yet the count must stay at 1.
            recycler.smoothScrollBy(0, 50);
            recycler.stopScroll();
            later(2);
            Thread.sleep(300);
            later(1);
            assertEquals(1, recycler.getAdapter().getItemCount());
            // Only the dropped connection should show the can't-connect message. A 500 or an empty
            // list shows none.
            assertEquals(status == 0, TestSupport.showsText(main.getWindow().getDecorView(), "Can't connect right now"));
        }
    }

    @Test
    public void aGridModeIsCheckedChangesTheTilesAndIsSaved() throws Exception {
        startMain();
        awaitTiles(3);
        assertTrue(toolbar().getMenu().findItem(R.id.portrait).isChecked());
        // Portrait is the default mode and uses gridSizePort columns. Square switches to
        // gridSizeLand columns and square tiles.
        assertEquals(main.getResources().getInteger(R.integer.gridSizePort), spanCount());

        toolbar().getMenu().performIdentifierAction(R.id.square, 0);
        awaitTiles(3);
        assertTrue(toolbar().getMenu().findItem(R.id.square).isChecked());
        assertEquals(main.getResources().getInteger(R.integer.gridSizeLand), spanCount());
        View tile = recycler.getChildAt(0).findViewById(R.id.image);
        assertEquals(tile.getMeasuredWidth(), tile.getMeasuredHeight());
        // Square is saved as grid_mode 3. The second startMain reads it back and restores both the
        // checked item and the span count.
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(main).getInt("grid_mode", -1));

        startMain();
        awaitTiles(3);
        assertTrue(toolbar().getMenu().findItem(R.id.square).isChecked());
        assertEquals(main.getResources().getInteger(R.integer.gridSizeLand), spanCount());
    }

    @Test
    public void refreshClearsTheListReloadsTheBannerAndLoadsAgain() throws Exception {
        startMain();
        awaitTiles(3);
        banner().setVisibility(View.VISIBLE);

        toolbar().getMenu().performIdentifierAction(R.id.refresh, 0);
        toolbar().getMenu().performIdentifierAction(R.id.refresh, 0); // twice: loaded once
        shadowOf(Looper.getMainLooper()).idle();
        // Right after refresh the list holds a single row showing progress, and the banner made
        // visible above is hidden again.
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, recycler.getChildAt(0).findViewById(R.id.progress).getVisibility());
        assertEquals(View.GONE, banner().getVisibility());
        // later(1) lets the reload's delay pass before the tiles are awaited.
        later(1);
        awaitTiles(3);
    }

    @Test
    public void rotationRecomputesTheSpanCountAndSetsTheBannerUpAgain() throws Exception {
        startMain();
        awaitTiles(3);
        View banner = banner();

        RuntimeEnvironment.setQualifiers("+land");
        // The change keeps the same activity instance, so the activity handles rotation itself.
        // Under +land, gridSizePort resolves to 5, the span count expected. The banner view must
        // also be a new one.
        controller.configurationChange(new Configuration(main.getResources().getConfiguration()));
        assertSame(main, controller.get());
        assertEquals(main.getResources().getInteger(R.integer.gridSizePort), spanCount());
        assertEquals(5, spanCount());
        assertNotSame(banner, banner());
    }

    @Test
    public void aResponseCachedOnlineIsServedAgainOffline() throws Exception {
        startMain();
        awaitTiles(3);

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is present but disconnected, which counts as offline. The server is
        // also shut down, so only the cache can answer.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        archive.server.shutdown();
        toolbar().getMenu().performIdentifierAction(R.id.refresh, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Refresh first clears the grid to a row that is not a tile. The same three tiles must
        // then come back from the cache.
        assertFalse(recycler.getChildViewHolder(recycler.getChildAt(0)) instanceof HolderWall);
        awaitTiles(3);
    }
}

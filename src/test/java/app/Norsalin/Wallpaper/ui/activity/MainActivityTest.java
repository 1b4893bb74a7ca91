/*
 * Robolectric tests of the main screen. They cover the toolbar and drawer, the Home and Favorites
 * fragments swapped through the navigation menu, the about dialog, rating links and the exit
 * confirmation. Field initializers start a fresh ArchiveServer and a fully set-up MainActivity per
 * test, so the archive URL is set before the activity loads anything. tearDown stops the server
 * and clears the singletons. Idling the looper and advancing its clock drive frames and delayed
 * work.
 */
package app.Norsalin.Wallpaper.ui.activity;

import static app.Norsalin.Wallpaper.TestSupport.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.Norsalin.Wallpaper.ArchiveServer;
import app.Norsalin.Wallpaper.FeatureFlags;
import app.Norsalin.Wallpaper.TestSupport;
import app.Norsalin.Wallpaper.ui.fragment.FavoritesFragment;
import app.Norsalin.Wallpaper.ui.fragment.HomeFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final ArchiveServer archive = new ArchiveServer();
    /**
     * The controller is kept so a test can recreate the activity. main stays the first instance,
     * not the recreated one.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    private final MainActivity main = controller.setup().get();

    public MainActivityTest() throws IOException {
    }

    @After
    public void tearDown() throws Exception {
        archive.server.shutdown();
        TestSupport.resetSingletons();
    }

    /**
     * Fires the drawer item as a tap would, then idles the main looper so any work it queued runs
     * before the test goes on.
     */
    private void selectDrawerItem(int id) {
        main.navigation.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the drawer's slide, frame by frame, as drawing would. */
    private static void settle(DrawerLayout drawer) {
        // Twenty 16 ms frames, about 320 ms, give the slide time to end. computeScroll advances
        // the animation as each draw would.
        for (int frame = 0; frame < 20; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
    }

    private MaterialDialog latestDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void mainShowsToolbarDrawerHomeAndHidesTheFailedBanner() {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals(R.drawable.ic_menu, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
        assertEquals("Home", main.getTitle().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof HomeFragment);

        // The banner's load fails here, and the banner is only found hidden as GONE after idling.
        shadowOf(Looper.getMainLooper()).idle();
        View banner = ((ViewGroup) main.findViewById(R.id.ad_container)).getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertEquals(View.GONE, banner.getVisibility());

        DrawerLayout drawer = main.findViewById(R.id.drawer);
        TestSupport.clickNavigation(toolbar);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        // With the drawer open, back should only close it: no finish and no exit dialog.
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(main.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aScreenLeftBeforeItsWorkIsDueOrRestoredKeepsWorking() throws Exception {
        selectDrawerItem(R.id.favorite); // before Home's first load, due a second after its start
        // Two seconds pass while Favorites shows, so Home's pending load comes due while Home is
        // not attached.
        later(2);
        // A status of 0 makes the server drop the connection, so Home's load on return fails and
        // shows the empty image.
        archive.listStatus = 0;
        selectDrawerItem(R.id.home);
        View empty = ((ViewGroup) main.findViewById(R.id.recycler)).getChildAt(0);
        TestSupport.await(() -> empty.findViewById(R.id.image).getVisibility() == View.VISIBLE);
        selectDrawerItem(R.id.favorite); // before the failure's snackbar
        // The failure's snackbar then comes due after Home is gone, and Favorites must still be
        // the screen shown.
        later(2);
        assertEquals("Favorites", main.getTitle().toString());

        // After recreation, Favorites is restored from saved state. Detaching and attaching it
        // rebuilds its view, and two seconds later its empty image must be visible.
        controller.recreate();
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        Fragment favorites = fragments.findFragmentById(R.id.fragment);
        assertTrue(favorites instanceof FavoritesFragment);
        fragments.beginTransaction().detach(favorites).commitNow();
        fragments.beginTransaction().attach(favorites).commitNow();
        later(2);
        assertEquals(View.VISIBLE, ((ViewGroup) favorites.getView()).getChildAt(0).findViewById(R.id.image).getVisibility());
    }

    @Test
    public void aboutShowsIconNameVersionAndText() {
        selectDrawerItem(R.id.about);

        MaterialDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(R.mipmap.ic_launcher, shadowOf(dialog.getIconView().getDrawable()).getCreatedFromResId());
        // The title is the app name and a version line joined by a newline.
        assertEquals(main.getString(R.string.app_name) + "\nVersion 1.3", dialog.getTitleView().getText().toString());
        assertEquals(main.getString(R.string.notif_about_app), dialog.getContentView().getText().toString());
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() {
        selectDrawerItem(R.id.rate);
        // Without activity checking, the market URI is recorded as started even though nothing
        // resolves it.
        assertEquals(Uri.parse("market://details?id=com.example.wallpaper"), shadowOf(main).getNextStartedActivity().getData());

        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.example.wallpaper");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With checkActivities on, a start with no resolver fails. Only the web intent resolves,
        // so the second tap must fall back to the web URL.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        selectDrawerItem(R.id.rate);
        assertEquals(web, shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void backAsksBeforeExitingWhenTheFlagIsOn() {
        main.onBackPressed();
        // Negative keeps the activity. A second back shows a new dialog whose positive button
        // finishes it.
        latestDialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(main.isFinishing());

        main.onBackPressed();
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backFinishesAtOnceWhenTheFlagIsOff() {
        // The activity was already set up, so the flag must be read when back is pressed for this
        // to finish at once.
        FeatureFlags.exitDialogEnabled = false;
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}

/*
 * Robolectric tests of favorites. The heart on a Home tile adds or removes a database row, and the
 * Favorites screen lists rows newest first with a close button that removes them. Adding an id
 * again replaces its row. The database comes from FavoriteDbProvider when the test object is
 * built, and tearDown nulls the provider's static fields. The order rests on timestamps in whole
 * seconds, so inserts meant to sort apart are spaced just over a second.
 */
package app.Norsalin.Wallpaper.ui.fragment;

import static app.Norsalin.Wallpaper.TestSupport.await;
import static app.Norsalin.Wallpaper.TestSupport.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.Norsalin.Wallpaper.ArchiveServer;
import app.Norsalin.Wallpaper.TestSupport;
import app.Norsalin.Wallpaper.api.service.FavoriteDbHelper;
import app.Norsalin.Wallpaper.api.service.FavoriteDbProvider;
import app.Norsalin.Wallpaper.model.WallpaperItem;
import app.Norsalin.Wallpaper.ui.activity.MainActivity;
import app.Norsalin.Wallpaper.ui.holder.HolderWall;
import app.Norsalin.Wallpaper.ui.holder.RemovableWallHolder;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    private final ArchiveServer archive = new ArchiveServer();
    /**
     * Fetched per test instance. Changes made through the screens are read back through it.
     */
    private final FavoriteDbHelper database = FavoriteDbProvider.getDatabase();

    public FavoritesTest() throws java.io.IOException {
    }

    @After
    public void tearDown() throws Exception {
        archive.server.shutdown();
        TestSupport.resetSingletons();
    }

    private WallpaperItem item(int id, String url) {
        WallpaperItem item = new WallpaperItem();
        item.id = id;
        item.url = url;
        return item;
    }

    /**
     * Returns the drawable resource the tile's favorite button shows: border when not saved, small
     * heart when saved, close on the Favorites screen.
     */
    private static int iconOf(View tile) {
        return shadowOf(((ImageView) tile.findViewById(R.id.favorite)).getDrawable()).getCreatedFromResId();
    }

    private static RecyclerView awaitTiles(MainActivity main, Class<?> holder) throws InterruptedException {
        RecyclerView recycler = main.findViewById(R.id.recycler);
        // Waits until the first child is bound with the given holder type, which tells Home tiles
        // and Favorites tiles apart from loading or empty rows.
        await(() -> recycler.getChildCount() > 0 && holder.isInstance(recycler.getChildViewHolder(recycler.getChildAt(0))));
        return recycler;
    }

    @Test
    public void theHeartAddsAndRemovesAFavorite() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tile = awaitTiles(main, HolderWall.class).getChildAt(0);
        assertEquals(R.drawable.ic_favorite_border, iconOf(tile));

        tile.findViewById(R.id.favorite).performClick();
        // A second of looper time lets any delayed icon, toast or database update run before the
        // checks.
        later(1);
        assertEquals(archive.imageUrl(1), database.getFavorites().get(0).url);
        assertEquals(R.drawable.ic_favorite_small, iconOf(tile));
        assertEquals(main.getString(R.string.notif_added_to_favorite), ShadowToast.getTextOfLatestToast());

        tile.findViewById(R.id.favorite).performClick();
        later(1);
        assertTrue(database.getFavorites().isEmpty());
        assertEquals(R.drawable.ic_favorite_border, iconOf(tile));
        assertEquals(main.getString(R.string.notif_removed_from_favorite), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFavoritesScreenListsNewestFirstAndRemovesWithClose() throws Exception {
        database.addFavorite(item(1, archive.imageUrl(1)), 0, false);
        Thread.sleep(1001); // timestamps are in whole seconds
        database.addFavorite(item(2, archive.imageUrl(2)), 0, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitTiles(main, HolderWall.class); // Home's first load
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.favorite, 0);
        assertEquals("Favorites", main.getTitle().toString());

        later(2); // the drawer's fragment transaction, then the favorites' load
        RecyclerView recycler = awaitTiles(main, RemovableWallHolder.class);
        // Two favorites and no loading row, so the adapter holds exactly two items.
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals(R.drawable.ic_close, iconOf(recycler.getChildAt(0)));

        recycler.getChildAt(0).findViewById(R.id.favorite).performClick(); // the newest: 2
        later(1);
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals(1, database.getFavorites().size());
        // The top tile removed was id 2, the newer one, leaving id 1.
        assertEquals(1, database.getFavorites().get(0).id);

        recycler.getChildAt(0).findViewById(R.id.favorite).performClick();
        later(1);
        assertTrue(database.getFavorites().isEmpty());
        // With no rows left, the list shows a single empty row with a visible heart image.
        ImageView empty = recycler.getChildAt(0).findViewById(R.id.image);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(R.drawable.ic_favorite, shadowOf(empty.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void replaceKeepsOneRowPerIdAndMovesItToTheTop() throws InterruptedException {
        assertTrue(database.getFavorites().isEmpty());
        database.addFavorite(item(1, "a"), 0, false);
        Thread.sleep(1001);
        database.addFavorite(item(2, "b"), 0, false);
        Thread.sleep(1001);
        // Adding id 1 again with url c replaces its first row. Two rows remain, and c's newer
        // timestamp puts it above b.
        database.addFavorite(item(1, "c"), 0, false);

        List<WallpaperItem> favorites = database.getFavorites();
        assertEquals(2, favorites.size());
        assertEquals("c", favorites.get(0).url);
        assertEquals("b", favorites.get(1).url);
    }
}

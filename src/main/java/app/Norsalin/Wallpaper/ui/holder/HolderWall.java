/*
 * Shows one wallpaper thumbnail with a favourite toggle. bind stores the item, loads its image and
 * sets the heart icon; a click on the favourite view flips the stored favourite state, and a click
 * on the row opens the detail screen. Both listeners act only after a first bind has set the
 * wallpaper. Subclasses change the toggle and the icon by overriding toggleFavorite and
 * updateFavoriteIcon.
 */
package app.Norsalin.Wallpaper.ui.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.Norsalin.Wallpaper.AppWallpaperCreative;
import app.Norsalin.Wallpaper.api.service.FavoriteDbHelper;
import app.Norsalin.Wallpaper.api.service.FavoriteDbProvider;
import app.Norsalin.Wallpaper.model.WallpaperItem;
import app.Norsalin.Wallpaper.ui.activity.DetailActivity;
import app.Norsalin.Wallpaper.util.Navigator;

import butterknife.BindView;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class HolderWall extends BaseHolder<WallpaperItem> {
    @BindView(R.id.image)
    protected ImageView image, favorite;

    protected WallpaperItem wallpaper;

    /**
     * Field initialisers run after super(view) returns, so this lookup happens after the views are
     * bound.
     */
    protected FavoriteDbHelper favoriteManager = FavoriteDbProvider.getDatabase();

    public HolderWall(View view) {
        super(view);
        // Dispatches to any override, so in RemovableWallHolder this click removes instead of
        // toggling.
        favorite.setOnClickListener(v -> toggleFavorite());
        view.setOnClickListener(v -> onItemClick());
    }

    public void toggleFavorite() {
        if (wallpaper != null) {
            // The icon follows the state before the change: a favourite gets the border icon once
            // removed, and any other wallpaper gets the filled icon once added.
            if (favoriteManager.isFavorite(wallpaper)) {
                favoriteManager.removeFavorite(wallpaper, R.string.notif_removed_from_favorite, true);
                favorite.setImageResource(R.drawable.ic_favorite_border);
            } else {
                favoriteManager.addFavorite(wallpaper, R.string.notif_added_to_favorite, true);
                favorite.setImageResource(R.drawable.ic_favorite_small);
            }
        }
    }

    @Override
    public void bind(WallpaperItem wallpaper, int position) {
        this.wallpaper = wallpaper;
        // Loads the image as a bitmap resized to 644 by 480 and caches the resized result on disk
        // rather than the source.
        Glide.with(context).load(wallpaper.url).asBitmap()
                .override(644, 480)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(image);
        // Called through any override, which is how subclasses put their own icon on every bind.
        updateFavoriteIcon();
    }

    @Override
    public void onItemClick() {
        if (wallpaper != null) {
            Intent intent = new Intent(context, DetailActivity.class);
            // Passes the whole item under EXTRA_KEY and uses the thumbnail as the shared view for
            // the transition, then lets the app show an ad if one is due.
            Navigator.startWithTransition(context, intent.putExtra("EXTRA_KEY", wallpaper), image);
            AppWallpaperCreative.getInstance().showAdIfDue();
        }
    }

    public void updateFavoriteIcon() {
        favorite.setImageResource(favoriteManager.isFavorite(wallpaper) ? R.drawable.ic_favorite_small : R.drawable.ic_favorite_border);
    }
}

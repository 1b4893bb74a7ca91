/*
 * Variant of the wallpaper holder for editable lists. Its favourite button deletes the favourite
 * and reports the row's position to the WallAdapter callback, which the holder keeps from its
 * constructor.
 */
package app.Norsalin.Wallpaper.ui.holder;

import android.view.View;

import app.Norsalin.Wallpaper.ui.adapter2.WallAdapter;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;

public class RemovableWallHolder extends HolderWall {
    private WallAdapter.Callback callback;

    public RemovableWallHolder(View view, WallAdapter.Callback callback) {
        super(view);
        this.callback = callback;
    }

    /**
     * In editable lists the button only removes, never adds; the callback then gets the value of
     * getAdapterPosition().
     */
    @Override
    public void toggleFavorite() {
        if (wallpaper != null) {
            this.favoriteManager.removeFavorite(wallpaper, R.string.notif_removed_from_favorite, true);
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder's position
            // is not known, so the callback can receive -1.
            callback.onItemRemoved(this.getAdapterPosition());
        }
    }

    @Override
    public void updateFavoriteIcon() {
        // Always the close icon, whatever the favourite state, since the button here only removes.
        favorite.setImageResource(R.drawable.ic_close);
    }
}

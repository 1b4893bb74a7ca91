/*
 * A wallpaper grid filled from presenter.loadCachedWallpapers, with a favorite icon for the empty
 * state and isEditable returning true.
 */
package app.Norsalin.Wallpaper.ui.fragment;

import app.Norsalin.Wallpaper.ui.base.BaseFragmentWall;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;

public class FavoritesFragment extends BaseFragmentWall {

    @Override
    protected int getIconRes() {
        return R.drawable.ic_favorite;
    }

    @Override
    protected void loadData() {
        presenter.loadCachedWallpapers();
    }

    @Override
    public boolean isEditable() {
        return true;
    }
}

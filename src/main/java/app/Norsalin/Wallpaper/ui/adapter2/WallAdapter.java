/*
 * Backs a wallpaper grid section with a growable list. It asks its Callback for the orientation to
 * choose the layout and for edit mode to choose between a removable and a plain holder. Removal
 * reports go back through the same Callback.
 */
package app.Norsalin.Wallpaper.ui.adapter2;

import android.view.View;

import app.Norsalin.Wallpaper.model.WallpaperItem;
import app.Norsalin.Wallpaper.ui.holder.HolderWall;
import app.Norsalin.Wallpaper.ui.holder.RemovableWallHolder;
import app.Norsalin.Wallpaper.ui.holder.BaseHolder;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;

import java.util.ArrayList;

public class WallAdapter extends ListItemAdapter<WallpaperItem> {
    private Callback listener;

    public WallAdapter(Callback listener) {
        super(new ArrayList<>());
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        // Read on every inflation: 2, 3 and 0 pick the land, square and stretch layouts, and any
        // other value, such as 1, picks the portrait one.
        switch (listener.getOrientation()) {
            case 2:
                return R.layout.holder_wall_land;
            case 3:
                return R.layout.holder_wall_square;
            case 0:
                return R.layout.holder_wall_stretch;
            default:
                return R.layout.holder_wall_port;
        }
    }

    @Override
    public BaseHolder<WallpaperItem> createHolder(View view, int viewType) {
        // Checked only when a holder is created, so holders made before edit mode changes keep
        // their kind.
        if (listener.isEditable()) {
            return new RemovableWallHolder(view, listener);
        }
        return new HolderWall(view);
    }

    @Override
    public int getMode() {
        // Always 10, whatever setMode stored.
        return 10;
    }

    public interface Callback {
        boolean isEditable();

        int getOrientation();

        void onItemRemoved(int position);
    }
}

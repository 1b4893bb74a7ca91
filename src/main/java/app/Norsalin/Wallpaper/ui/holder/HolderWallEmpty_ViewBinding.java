/*
 * Fills a HolderWallEmpty's image field, as an ImageView, and its progress field, as a plain View,
 * by looking them up by id in the row view, and sets both back to null on unbind. A required view
 * not found by id fails the constructor, and unbinding twice throws because the first call drops
 * the target.
 */
package app.Norsalin.Wallpaper.ui.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;

public class HolderWallEmpty_ViewBinding implements Unbinder {
    private HolderWallEmpty target;

    public HolderWallEmpty_ViewBinding(HolderWallEmpty target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.progress = Utils.findRequiredView(source, R.id.progress,
                "field 'progress'");
    }

    @Override
    public void unbind() {
        HolderWallEmpty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.progress = null;
    }
}

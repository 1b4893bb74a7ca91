/*
 * Fills a HolderWall's image and favorite fields by looking them up by id in the row view, and
 * clears them again on unbind. A view not found by id fails the constructor through
 * findRequiredViewAsType, and a second unbind throws because the target was already set to null.
 */
package app.Norsalin.Wallpaper.ui.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;

public class HolderWall_ViewBinding implements Unbinder {
    private HolderWall target;

    public HolderWall_ViewBinding(HolderWall target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.favorite = Utils.findRequiredViewAsType(source, R.id.favorite,
                "field 'favorite'", ImageView.class);
    }

    @Override
    public void unbind() {
        HolderWall target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.favorite = null;
    }
}

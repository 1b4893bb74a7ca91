package app.Norsalin.Wallpaper.ui.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;

/**
 * This on show when there is no wallpaper found.
 */
public class HolderWallEmpty extends BaseHolder<Boolean> {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.progress)
    View progress;

    /**
     * The empty image is set once; bind only switches which view is visible.
     */
    public HolderWallEmpty(View view, int emptyImageRes) {
        super(view);
        image.setImageResource(emptyImageRes);
    }

    @Override
    public void bind(Boolean data, int position) {
        // Exactly one of image and progress is visible after bind; a null value throws on the
        // unboxing.
        if (data) {
            image.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
        } else {
            progress.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
        }
    }
}

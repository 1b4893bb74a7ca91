/*
 * Supplies one placeholder row that appears only while the section right after it in the
 * SectionAdapter has no rows. Its Boolean value picks whether the holder shows the empty image or
 * a progress view.
 */
package app.Norsalin.Wallpaper.ui.adapter2;

import android.view.View;

import app.Norsalin.Wallpaper.ui.adapter.SectionAdapter;
import app.Norsalin.Wallpaper.ui.holder.BaseHolder;
import app.Norsalin.Wallpaper.ui.holder.HolderWallEmpty;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;

/**
 * 'Empty' Item. Shown when the following section has no items.
 */
public class EmptyItemAdapter extends SingleItemAdapter<Boolean> {
    private int emptyImageRes;

    public EmptyItemAdapter(int emptyImageRes) {
        // Starts as false, so a freshly bound holder shows the progress view until
        // setVisible(true) is called.
        super(false);
        this.emptyImageRes = emptyImageRes;
    }

    @Override
    public int getLayoutId() {
        return R.layout.holder_wall_empty;
    }

    @Override
    public BaseHolder<Boolean> createHolder(View view, int viewType) {
        return new HolderWallEmpty(view, emptyImageRes);
    }

    /**
     * True shows the empty image, false the progress.
     */
    public void setVisible(boolean visible) {
        super.setItem(visible);
    }

    @Override
    public boolean isEnabled(SectionAdapter sectionAdapter) {
        // Presence depends on the neighbour: with this adapter at index 2, the row exists only
        // when section 3 reports a count of 0, and this is rechecked on every getCount call.
        int index = sectionAdapter.indexOf(this);
        return sectionAdapter.getSection(index + 1).getCount(sectionAdapter) == 0;
    }
}

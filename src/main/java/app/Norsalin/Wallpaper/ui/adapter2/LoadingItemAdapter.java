/*
 * Adds one loading row whose presence follows its Boolean value: setLoading(true) makes getCount
 * return 1, and false makes it return 0.
 */
package app.Norsalin.Wallpaper.ui.adapter2;

import android.view.View;

import app.Norsalin.Wallpaper.ui.adapter.SectionAdapter;
import app.Norsalin.Wallpaper.ui.holder.BaseHolder;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;

/**
 * 'Loading' Item.
 */
public class LoadingItemAdapter extends SingleItemAdapter<Boolean> {
    public LoadingItemAdapter(Boolean show) {
        super(show);
    }

    @Override
    public int getLayoutId() {
        return R.layout.holder_loading;
    }

    @Override
    public BaseHolder<Boolean> createHolder(View view, int viewType) {
        // The holder binds nothing, so the row shows only what the loading layout itself contains.
        return new BaseHolder<Boolean>(view) {
            @Override
            public void bind(Boolean item, int position) {

            }
        };
    }

    public void setLoading(boolean loading) {
        super.setItem(loading);
    }

    @Override
    public boolean isEnabled(SectionAdapter sectionAdapter) {
        // Unboxes the stored value, so a null passed to the constructor or to setItem throws here.
        return getValue();
    }
}

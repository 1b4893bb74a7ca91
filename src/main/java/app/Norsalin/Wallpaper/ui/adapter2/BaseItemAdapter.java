/*
 * Describes one section of a sectioned list: a subclass reports how many rows it contributes,
 * which layout they use and which item sits at a position. inflateHolder then turns that layout
 * into a holder. The mode value is stored and returned as is unless a subclass overrides getMode.
 */
package app.Norsalin.Wallpaper.ui.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.Norsalin.Wallpaper.ui.adapter.SectionAdapter;
import app.Norsalin.Wallpaper.ui.holder.BaseHolder;

public abstract class BaseItemAdapter<T> {
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public boolean isEnabled(SectionAdapter sectionAdapter) {
        return true;
    }

    public abstract int getCount(SectionAdapter sectionAdapter);

    public int getViewType(int position) {
        return -1;
    }

    public abstract int getLayoutId();

    public abstract BaseHolder<T> createHolder(View view, int viewType);

    public abstract T getItem(int position);

    public final BaseHolder<T> inflateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates without attaching, so the parent can supply layout params while the list
        // attaches the view itself.
        View view = inflater.inflate(getLayoutId(), parent, false);
        return createHolder(view, viewType);
    }
}

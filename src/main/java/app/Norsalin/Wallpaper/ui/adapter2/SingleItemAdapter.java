package app.Norsalin.Wallpaper.ui.adapter2;

import app.Norsalin.Wallpaper.ui.adapter.SectionAdapter;

/**
 * Holds one item and reports one row while isEnabled is true and none otherwise; getItem ignores
 * the position and returns that item.
 */
public abstract class SingleItemAdapter<T> extends BaseItemAdapter<T> {
    private T item;

    public SingleItemAdapter(T item) {
        setItem(item);
    }

    @Override
    public int getCount(SectionAdapter sectionAdapter) {
        return isEnabled(sectionAdapter) ? 1 : 0;
    }

    @Override
    public T getItem(int position) {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public T getValue() {
        return this.item;
    }
}

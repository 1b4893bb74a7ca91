/*
 * Backs a section with the list passed to the constructor, kept by reference, so getItems and
 * addItems act on that same list.
 */
package app.Norsalin.Wallpaper.ui.adapter2;

import java.util.List;

import app.Norsalin.Wallpaper.ui.adapter.SectionAdapter;

public abstract class ListItemAdapter<T> extends BaseItemAdapter<T> {
    private List<T> items;

    public ListItemAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount(SectionAdapter sectionAdapter) {
        // A disabled section reports 0 rows while its list keeps all its items.
        return isEnabled(sectionAdapter) ? items.size() : 0;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    public void addItems(List<T> items) {
        this.items.addAll(items);
    }
}

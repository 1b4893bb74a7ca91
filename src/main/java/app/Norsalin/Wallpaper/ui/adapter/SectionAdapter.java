/*
 * Joins several section adapters into one RecyclerView adapter by placing their items end to end.
 * Each added section gets a unique id through setMode, and that id is also its view type, so
 * onCreateViewHolder can route creation back to the owning section through sectionsById. locate
 * maps a flat position to a section index and an offset inside that section; getItemId,
 * getItemViewType and bindHolder all call it before they read a section.
 */
package app.Norsalin.Wallpaper.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import app.Norsalin.Wallpaper.ui.adapter2.BaseItemAdapter;
import app.Norsalin.Wallpaper.ui.adapter2.ItemPosition;
import app.Norsalin.Wallpaper.ui.holder.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public class SectionAdapter extends RecyclerView.Adapter {

    private SparseArray<BaseItemAdapter> sectionsById = new SparseArray<>();
    private List<BaseItemAdapter> sections = new ArrayList<>();

    /**
     * One scratch object shared by every lookup; each locate call overwrites it.
     */
    private ItemPosition position = new ItemPosition();

    private int idCounter = 0;

    /**
     * Walks the sections in order and sums their counts. E.g. with counts 3 and 5, position 4 is
     * at least offset 3 and below 8, so it lands in row 1, column 1. Positions past the total call
     * reset instead.
     */
    private void locate(int position, ItemPosition itemPosition) {
        int offset = 0;
        for (int i = 0; i < sections.size(); i++) {
            int count = sections.get(i).getCount(this);
            if (position < offset + count) {
                itemPosition.setRow(i);
                itemPosition.setColumn(position - offset);
                return;
            }
            offset += count;
        }
        itemPosition.reset();
    }

    /**
     * Pre-increment, so the first id is 1 and each later section gets a new value.
     */
    private int nextId() {
        return ++idCounter;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (BaseItemAdapter section : sections) {
            count += section.getCount(this);
        }
        return count;
    }

    @Override
    public long getItemId(int position) {
        locate(position, this.position);
        int sectionIndex = this.position.getRow();
        int sectionPosition = this.position.getColumn();
        int viewType = sections.get(sectionIndex).getViewType(sectionPosition);
        int mode = sections.get(sectionIndex).getMode();
        // Packs the section id into the high 32 bits and the section's view type into the low
        // bits. E.g. section 2 with view type 5 gives 2<<32|5 = 8589934597. A view type of -1
        // yields id -1.
        return viewType == -1 ? -1 : (long) mode << 32 | viewType;
    }

    public SectionAdapter addSection(BaseItemAdapter section) {
        return addSection(section, getSectionCount(), true);
    }

    public SectionAdapter addSection(BaseItemAdapter section, int index, boolean notify) {
        // The id is assigned before insertion and stored under the same key, so the value
        // getItemViewType returns finds this section later.
        section.setMode(nextId());
        sections.add(index, section);
        sectionsById.put(section.getMode(), section);
        if (notify)
            notifyDataSetChanged();
        return this;
    }

    public BaseHolder createSectionHolder(ViewGroup container, int viewType) {
        return sectionsById.get(viewType).inflateHolder(container, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseHolder) holder, position);
    }

    public void bindHolder(BaseHolder holder, int position) {
        locate(position, this.position);
        int sectionIndex = this.position.getRow();
        int sectionPosition = this.position.getColumn();
        Object item = sections.get(sectionIndex).getItem(sectionPosition);
        holder.bind(item, sectionPosition);
    }

    @Override
    public int getItemViewType(int position) {
        locate(position, this.position);
        int sectionIndex = this.position.getRow();
        return sections.get(sectionIndex).getMode();
    }

    public int indexOf(BaseItemAdapter<?> section) {
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i).equals(section)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSectionHolder(parent, viewType);
    }

    /**
     * Nulls the internal collections, so any later call on this adapter throws; call it only when
     * the adapter is discarded.
     */
    public void clear() {
        sections.clear();
        sectionsById.clear();
        sectionsById = null;
        sections = null;
        position = null;
    }

    public int getSectionCount() {
        return sections.size();
    }

    public BaseItemAdapter getSection(int index) {
        return sections.get(index);
    }

}

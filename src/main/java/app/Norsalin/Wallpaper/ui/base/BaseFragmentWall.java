/*
 * Shows a wallpaper grid in a RecyclerView backed by a SectionAdapter: an empty-state section,
 * then the wallpaper section. Subclasses say what to fetch in loadData, and the presenter answers
 * through showWallpapers, showLoadError or showLoadMoreError. Every load request goes through
 * onLoadMore, which posts loadData on the recycler one second later, so requests made within that
 * second collapse into one. The grid mode is read from AppPrefs, can be changed in the options
 * menu and is saved back, and GridModes turns it into a column count.
 */
package app.Norsalin.Wallpaper.ui.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import app.Norsalin.Wallpaper.model.WallpaperItem;
import app.Norsalin.Wallpaper.presenter.WallpaperPresenter;
import app.Norsalin.Wallpaper.presenter.WallpaperView;
import app.Norsalin.Wallpaper.ui.activity.MainActivity;
import app.Norsalin.Wallpaper.ui.adapter.SectionAdapter;
import app.Norsalin.Wallpaper.ui.adapter2.EmptyItemAdapter;
import app.Norsalin.Wallpaper.ui.adapter2.WallAdapter;
import app.Norsalin.Wallpaper.util.EndlessScrollListener;
import app.Norsalin.Wallpaper.util.GridModes;
import app.Norsalin.Wallpaper.util.AppPrefs;

import butterknife.BindView;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;

import java.util.List;

public abstract class BaseFragmentWall extends BasePresenterFragment<WallpaperPresenter> implements WallpaperView, EndlessScrollListener.OnLoadMoreListener, WallAdapter.Callback {
    @BindView(R.id.recycler)
    protected RecyclerView recycler;

    /**
     * Wallpaper section; its getItems list is edited in place by onItemRemoved and refresh.
     */
    private WallAdapter itemStore;
    /**
     * Section shown when there are no wallpapers or the first load failed.
     */
    private EmptyItemAdapter emptyView;
    private GridLayoutManager layoutManager;

    /**
     * Grid mode id from AppPrefs; getOrientation returns it and GridModes maps it to menu ids and
     * column counts.
     */
    private int layoutType;
    /**
     * Computed in onCreate, before the layout manager exists, so that setupRecycler can build the
     * manager with it.
     */
    private int spanCount;
    /**
     * One Runnable instance, so removeCallbacks can find and cancel a load that is still pending.
     */
    private final Runnable loadTask = this::loadData;

    /**
     * Reads the current resources, so after a rotation the same mode can give a different column
     * count.
     */
    private void updateSpanCount() {
        spanCount = GridModes.gridSizeOf(getResources(), layoutType);
        layoutManager.setSpanCount(spanCount);
    }

    /**
     * Assumes the host is MainActivity; any other host throws ClassCastException.
     */
    private void reloadAd() {
        ((MainActivity) getActivity()).reloadAd();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.include_recycler;
    }

    /**
     * The position indexes the wallpaper list. When the last item goes, the empty section is shown
     * and everything is redrawn, because another section changes too; for example, removing
     * position 0 of a one-item list shows the empty view.
     */
    @Override
    public final void onItemRemoved(int position) {
        List<WallpaperItem> list = itemStore.getItems();
        list.remove(position);
        if (list.isEmpty()) {
            emptyView.setVisible(true);
            recycler.getAdapter().notifyDataSetChanged();
        } else recycler.getAdapter().notifyItemRemoved(position);
    }

    /**
     * Any failed first load shows the empty section.
     */
    @Override
    public void showLoadError(Exception exception) {
        emptyView.setVisible(true);
        recycler.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showWallpapers(List<WallpaperItem> wallpapers) {
        // Appends this page to the wallpaper section; HomeFragment updates its paging state before
        // calling here.
        itemStore.addItems(wallpapers);
        recycler.getAdapter().notifyItemChanged(recycler.getAdapter().getItemCount());
    }

    @Override
    protected void createPresenter() {
        presenter = new WallpaperPresenter(this);
    }

    @Override
    public void showLoadMoreError(Exception exception) {
        recycler.getAdapter().notifyItemChanged(recycler.getAdapter().getItemCount());
    }

    protected abstract int getIconRes();

    protected abstract void loadData();

    /**
     * Assigns emptyView and itemStore, which the other methods use, so this must run before any
     * result arrives. The empty section comes first, and HomeFragment appends a loading section
     * after the wallpapers.
     */
    protected SectionAdapter createAdapter() {
        return new SectionAdapter()
                .addSection(emptyView = new EmptyItemAdapter(getIconRes()))
                .addSection(itemStore = new WallAdapter(this));
    }

    @Override
    public int getOrientation() {
        return layoutType;
    }

    protected void setupRecycler() {
        // Built after onViewCreated has set the adapter, using the spanCount from onCreate.
        recycler.setLayoutManager(layoutManager = new GridLayoutManager(getActivity(), spanCount));
        // Wallpaper items take one cell, every other row spans the whole width
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int pos) {
                // Needs every wallpaper view type to be at least itemStore.getMode() and every
                // other type to be below it; with 3 columns, a non-wallpaper row is 3 spans wide.
                return recycler.getAdapter().getItemViewType(pos) >= itemStore.getMode() ? 1 : layoutManager.getSpanCount();
            }
        });
    }

    /**
     * Empties the list, hides the empty view, reloads the ad and then schedules a fresh load;
     * HomeFragment resets its page around this call.
     */
    public void refresh() {
        itemStore.getItems().clear();
        emptyView.setVisible(false);
        recycler.getAdapter().notifyDataSetChanged();
        reloadAd();
        onLoadMore();
    }

    @Override
    public final void onLoadMore() {
        recycler.removeCallbacks(loadTask); // a load still waiting is replaced, not doubled
        recycler.postDelayed(loadTask, 1000L);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load is requested here, after the view, adapter and layout manager exist.
        onLoadMore();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only portrait and landscape recompute the columns; other values, such as undefined,
        // leave the grid as it is.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateSpanCount();
            // A range change makes the visible rows bind again at the new cell size.
            recycler.getAdapter().notifyItemRangeChanged(0, recycler.getAdapter().getItemCount());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any view exists, so the first layout manager already uses the saved mode.
        layoutType = AppPrefs.getInstance(getActivity()).getGridMode();
        spanCount = GridModes.gridSizeOf(getResources(), layoutType);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Checks the menu item for the saved mode; onOptionsItemSelected maps the other way, from
        // item id to mode.
        menu.findItem(GridModes.idOfGridMode(getOrientation())).setChecked(true);
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending load before super runs, because super unbinds recycler and drops the
        // presenter that loadData uses.
        recycler.removeCallbacks(loadTask);
        SectionAdapter adapter = (SectionAdapter) recycler.getAdapter();
        if (adapter != null) adapter.clear();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.portrait:
            case R.id.square:
            case R.id.stretch:
            case R.id.landscape:
                // Choosing the mode that is already checked does nothing.
                if (!item.isChecked()) {
                    item.setChecked(true);
                    layoutType = GridModes.gridModeOf(item.getItemId());
                    AppPrefs.getInstance(getActivity()).setGridMode(layoutType);
                    // Re-attach the adapter so the items are laid out again for the new mode
                    SectionAdapter adapter = (SectionAdapter) recycler.getAdapter();
                    recycler.setAdapter(null);
                    recycler.setAdapter(adapter);
                    // Columns are updated after re-attaching, then a full change notice redraws
                    // every row.
                    updateSpanCount();
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.refresh:
                refresh();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is set first, because createAdapter fills itemStore and emptyView, which the
        // span lookup and later callbacks read.
        recycler.setAdapter(createAdapter());
        setupRecycler();
    }
}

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
    @BindView
    protected RecyclerView recycler;

    private WallAdapter itemStore;
    private EmptyItemAdapter emptyView;
    private GridLayoutManager layoutManager;

    private int layoutType;
    private int spanCount;

    private void updateSpanCount() {
        spanCount = GridModes.gridSizeOf(getResources(), layoutType);
        layoutManager.a(spanCount);
    }

    private void openDrawer() {
        ((MainActivity) getActivity()).reloadAd();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.include_recycler;
    }

    @Override
    public final void onItemRemoved(int position) {
        List<WallpaperItem> list = itemStore.getItems();
        list.remove(position);
        if (list.isEmpty()) {
            emptyView.setVisible(true);
            recycler.getAdapter().e();
        } else recycler.getAdapter().d(position);
    }

    @Override
    public void showLoadError(Exception exception) {
        emptyView.setVisible(true);
        recycler.getAdapter().e();
    }

    @Override
    public void showWallpapers(List<WallpaperItem> wallpapers) {
        itemStore.addItems(wallpapers);
        recycler.getAdapter().c(recycler.getAdapter().a());
    }

    @Override
    protected void createPresenter() {
        presenter = new WallpaperPresenter(this);
    }

    @Override
    public void showLoadMoreError(Exception exception) {
        recycler.getAdapter().c(recycler.getAdapter().a());
    }

    protected abstract int getIconRes();

    protected abstract void loadData();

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
        recycler.setLayoutManager(layoutManager = new GridLayoutManager(getActivity(), spanCount));
        // Wallpaper items take one cell, every other row spans the whole width
        layoutManager.a(new GridLayoutManager.c_2() {
            @Override
            public int a(int pos) {
                return recycler.getAdapter().b(pos) >= itemStore.getViewType() ? 1 : layoutManager.b();
            }
        });
    }

    public void refresh() {
        itemStore.getItems().clear();
        emptyView.setVisible(false);
        recycler.getAdapter().e();
        openDrawer();
        onLoadMore();
    }

    @Override
    public final void onLoadMore() {
        recycler.postDelayed(this::loadData, 1000L);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onLoadMore();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateSpanCount();
            recycler.getAdapter().a(0, recycler.getAdapter().a());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutType = AppPrefs.getInstance(getActivity()).getGridMode();
        spanCount = GridModes.gridSizeOf(getResources(), layoutType);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.findItem(GridModes.idOfGridMode(getOrientation())).setChecked(true);
    }

    @Override
    public void onDestroyView() {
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
                if (!item.isChecked()) {
                    item.setChecked(true);
                    layoutType = GridModes.gridModeOf(item.getItemId());
                    AppPrefs.getInstance(getActivity()).setGridMode(layoutType);
                    // Re-attach the adapter so the items are laid out again for the new mode
                    SectionAdapter adapter = (SectionAdapter) recycler.getAdapter();
                    recycler.setAdapter(null);
                    recycler.setAdapter(adapter);
                    updateSpanCount();
                    adapter.e();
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
        recycler.setAdapter(createAdapter());
        setupRecycler();
    }
}

/*
 * Pages through wallpapers: loadData asks the presenter for the current page, each result moves to
 * the next page, and a loading row after the wallpapers stays on while the last page came back
 * full. An EndlessScrollListener on the recycler calls onLoadMore when more is needed, and any
 * load error switches it off until refresh.
 */
package app.Norsalin.Wallpaper.ui.fragment;

import app.Norsalin.Wallpaper.model.WallpaperItem;
import app.Norsalin.Wallpaper.ui.adapter.SectionAdapter;
import app.Norsalin.Wallpaper.ui.adapter2.LoadingItemAdapter;
import app.Norsalin.Wallpaper.ui.base.BaseFragmentWall;
import app.Norsalin.Wallpaper.util.EndlessScrollListener;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;

import java.util.List;

public class HomeFragment extends BaseFragmentWall implements EndlessScrollListener.OnLoadMoreListener {
    /**
     * Next page to request, starting at 1 and reset by refresh.
     */
    private int page = 1;
    /**
     * Page size from resources; a shorter result ends paging.
     */
    private int sizeLimit;
    private EndlessScrollListener pageLoader;
    private LoadingItemAdapter progressIndicator;

    @Override
    public void showLoadError(Exception exception) {
        pageLoader.setEnabled(false);
        progressIndicator.setLoading(false);
        super.showLoadError(exception);
    }

    @Override
    public void showWallpapers(List<WallpaperItem> wallpapers) {
        // Moves on only after a success. With a sizeLimit of 20, a 20-item page keeps the loading
        // row and a 7-item page hides it.
        page++;
        // A full page means more results may follow
        progressIndicator.setLoading(wallpapers.size() >= sizeLimit);
        // Lets the scroll listener request the next page again.
        pageLoader.setLoading(false);
        super.showWallpapers(wallpapers);
    }

    @Override
    public void showLoadMoreError(Exception exception) {
        pageLoader.setEnabled(false);
        progressIndicator.setLoading(false);
        super.showLoadMoreError(exception);
    }

    @Override
    protected int getIconRes() {
        return R.drawable.ic_thumb;
    }

    @Override
    protected void loadData() {
        presenter.loadPage(page);
    }

    @Override
    protected SectionAdapter createAdapter() {
        return super.createAdapter()
                .addSection(progressIndicator = new LoadingItemAdapter(false));
    }

    @Override
    protected void setupRecycler() {
        super.setupRecycler();
        sizeLimit = getResources().getInteger(R.integer.sizeLimitResult);
        pageLoader = new EndlessScrollListener(this);
        pageLoader.setLoading(true); // the first page is on its way
        recycler.addOnScrollListener(pageLoader);
    }

    @Override
    public void refresh() {
        // Reset before super.refresh schedules the load that reads page; the listener is switched
        // on again afterwards, so scrolling pages even after an error.
        page = 1;
        progressIndicator.setLoading(false);
        super.refresh();
        pageLoader.setEnabled(true);
        pageLoader.setLoading(true);
    }

    @Override
    public boolean isEditable() {
        return false;
    }
}

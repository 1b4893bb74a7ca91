package app.Norsalin.Wallpaper.presenter;

import app.Norsalin.Wallpaper.data.source.FavoriteDbProvider;
import app.Norsalin.Wallpaper.data.source.RetrofitProvider;
import app.Norsalin.Wallpaper.model.WallpaperItem;

import c.b_2;
import c.d_2;
import c.l;

import java.util.List;

public class WallpaperPresenter extends BasePresenter<WallpaperView> implements d_2<List<WallpaperItem>> {

	private int page;

	public WallpaperPresenter(WallpaperView view) {
		super(view);
	}

	private boolean isFirstPage() {
		return page == 0;
	}

	private void showError() {
		// Page 0 reports a full load error; any other page reports a load-more error.
		if (isFirstPage())
			view.showLoadError(null);
		else
			view.showLoadMoreError(null);
	}

	/**
	 * The request URL is fixed. page only affects how the callbacks report results.
	 */
	public void loadPage(int page) {
		this.page = page;

		RetrofitProvider.getArchiveApi()
				.getWallpapers("https://archive.org/download/example-wallpapers/wallpapers.json").a(this);
	}

	@Override
	public void a(b_2<List<WallpaperItem>> call, l<List<WallpaperItem>> response) {
		if (view != null) {
			// A failed response, a null body or an empty list all count as errors.
			if (response.a() && response.b() != null && !response.b().isEmpty()) {
				if (page > 1) {
					showError();
				} else {
					view.showWallpapers(response.b());
				}
			} else {
				showError();
			}
		}
	}

	@Override
	public void a(b_2<List<WallpaperItem>> call, Throwable t) {
		if (view != null) {
			// A failure reports the page error and then onError with a null message.
			showError();
			view.onError(null);
		}
	}

	/**
	 * Reads favorites from the local database; an empty list shows the load error.
	 */
	public void loadCachedWallpapers() {
		if (view != null) {
			List<WallpaperItem> items = FavoriteDbProvider.getDatabase().getAll();
			if (!items.isEmpty())
				view.showWallpapers(items);
			else
				view.showLoadError(null);
		}
	}
}

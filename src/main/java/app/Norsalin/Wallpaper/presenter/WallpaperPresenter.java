/*
 * Fetches the wallpaper list through Retrofit and reports it to a WallpaperView, or shows saved
 * favorites from the local database. loadPage records the requested page and enqueues the request
 * with this presenter as its callback. onResponse and onFailure then read that stored page to
 * choose between a first-load error and a load-more error.
 */
package app.Norsalin.Wallpaper.presenter;

import app.Norsalin.Wallpaper.api.service.FavoriteDbProvider;
import app.Norsalin.Wallpaper.api.service.RetrofitProvider;
import app.Norsalin.Wallpaper.model.WallpaperItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class WallpaperPresenter extends BasePresenter<WallpaperView> implements Callback<List<WallpaperItem>> {

	private int page;

	public WallpaperPresenter(WallpaperView view) {
		super(view);
	}

	private boolean isFirstPage() {
		return page == 1;
	}

	private void showError() {
		// Page 1 reports a full load error; any other page reports a load-more error.
		if (isFirstPage())
			view.showLoadError(null);
		else
			view.showLoadMoreError(null);
	}

	public void loadPage(int page) {
		this.page = page;

		RetrofitProvider.getArchiveApi()
				.searchArchive("download/example-wallpapers/wallpapers.json").enqueue(this);
	}

	@Override
	public void onResponse(Call<List<WallpaperItem>> call, Response<List<WallpaperItem>> response) {
		// Results that arrive after detachView has nulled the view are dropped.
		if (view != null) {
			if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
				// Only page 1 shows a successful, non-empty body; any later page ends in a
				// load-more error, even on success.
				if (page > 1) {
					showError();
				} else {
					view.showWallpapers(response.body());
				}
			} else {
				showError();
			}
		}
	}

	@Override
	public void onFailure(Call<List<WallpaperItem>> call, Throwable t) {
		if (view != null) {
			showError();
			view.onError(null);
		}
	}

	public void loadCachedWallpapers() {
		if (view != null) {
			List<WallpaperItem> items = FavoriteDbProvider.getDatabase().getFavorites();
			if (!items.isEmpty())
				view.showWallpapers(items);
			else
				view.showLoadError(null);
		}
	}
}

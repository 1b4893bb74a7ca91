/*
 * Callbacks a wallpaper screen implements so the presenter can show items or report a first-page
 * or load-more failure.
 */
package app.Norsalin.Wallpaper.presenter;

import app.Norsalin.Wallpaper.model.WallpaperItem;

import java.util.List;

public interface WallpaperView extends BasePresenter.ErrorCallback {
	void showWallpapers(List<WallpaperItem> wallpapers);

	void showLoadError(Exception e);

	void showLoadMoreError(Exception e);
}

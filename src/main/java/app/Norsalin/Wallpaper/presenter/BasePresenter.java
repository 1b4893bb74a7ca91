/*
 * Base for presenters that hold a view until detachView nulls it, so subclasses must check view
 * before use.
 */
package app.Norsalin.Wallpaper.presenter;

public class BasePresenter<T> {

	protected T view;

	public BasePresenter(T view) {
		this.view = view;
	}

	public void detachView() {
		this.view = null;
	}

	public interface ErrorCallback {
		void onError(String message);
	}
}

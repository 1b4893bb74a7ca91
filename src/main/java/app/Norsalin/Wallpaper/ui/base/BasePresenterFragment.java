/*
 * Gives a fragment a presenter of type T. The presenter is made in onCreate, made again in
 * onViewCreated if an earlier view's destruction dropped it, and detached and dropped in
 * onDestroyView. Presenter errors show a snackbar 1.2 seconds later, and that snackbar is
 * cancelled if the view goes first.
 */
package app.Norsalin.Wallpaper.ui.base;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;

import app.Norsalin.Wallpaper.presenter.BasePresenter;

public abstract class BasePresenterFragment<T extends BasePresenter> extends BaseFragment implements BasePresenter.ErrorCallback {
    protected T presenter;
    private Runnable errorNotice;

    @Override
    public void onError(String message) {
        final View root = getView();
        if (root != null)
            root.postDelayed(errorNotice = () -> Snackbar.make(root, "Can't connect right now", Snackbar.LENGTH_LONG).show(), 1200L);
    }

    protected abstract void createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroyView drops the presenter, and a view made again after it needs a new one.
        if (presenter == null) createPresenter();
    }

    @Override
    public void onDestroyView() {
        // Uses the view before super tears it down, so a snackbar that is still waiting never
        // shows on a dead view.
        getView().removeCallbacks(errorNotice);
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }
}

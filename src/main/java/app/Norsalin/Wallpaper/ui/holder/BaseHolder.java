/*
 * Base row holder that binds annotated view fields and caches the view's Context before any
 * subclass constructor body runs, so subclasses may use their bound views there. bind fills a row,
 * and onItemClick does nothing unless overridden.
 */
package app.Norsalin.Wallpaper.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    protected Context context;

    public BaseHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        context = view.getContext();
    }

    public abstract void bind(T data, int position);

    public void onItemClick() {
    }
}

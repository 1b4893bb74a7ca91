/*
 * Asks its listener for more items when scrolling stops with the last item visible. A loading flag
 * blocks further requests until the owner calls setLoading(false). setEnabled switches the check
 * off altogether.
 */
package app.Norsalin.Wallpaper.util;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {

	private OnLoadMoreListener listener;

	private boolean enabled;
	private boolean loading;

	public EndlessScrollListener(OnLoadMoreListener listener) {
		this.listener = listener;
		setEnabled(true);
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		// Passes only when enabled and not loading, at the top of the list too.
		if (enabled && !loading) {
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				if (listener != null) {
					RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

					boolean loadMore;
					if (layoutManager instanceof LinearLayoutManager)
						loadMore = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= (layoutManager.getItemCount() - 1);
					else
						loadMore = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition() >= (layoutManager.getItemCount() - 1);

					// loading stays true until the owner calls setLoading(false).
					if (loadMore) {
						loading = true;
						listener.onLoadMore();
					}
				}
			}
		}
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public interface OnLoadMoreListener {
		void onLoadMore();
	}
}

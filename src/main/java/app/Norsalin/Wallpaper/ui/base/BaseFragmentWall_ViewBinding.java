/*
 * Fills a BaseFragmentWall's recycler field from the given root view, and unbind sets it back to
 * null.
 */
package app.Norsalin.Wallpaper.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;

public class BaseFragmentWall_ViewBinding implements Unbinder {
  private BaseFragmentWall target;

  public BaseFragmentWall_ViewBinding(BaseFragmentWall target, View source) {
    this.target = target;

    // A required lookup fails at once when R.id.recycler is missing or is not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseFragmentWall target = this.target;
    // A second unbind throws, because the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}

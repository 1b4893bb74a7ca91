/*
 * ButterKnife binding for DetailActivity: on top of the base bindings, the constructor looks up
 * the progress bar and image by id. unbind clears them before the base unbind runs.
 */
package app.Norsalin.Wallpaper.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.Norsalin.Wallpaper.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;

public class DetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DetailActivity target;

  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    // target doubles as the bound flag; it is nulled first, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.image = null;

    super.unbind();
  }
}

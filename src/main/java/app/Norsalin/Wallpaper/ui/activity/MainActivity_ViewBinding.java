/*
 * Binds the navigation and drawer views of a MainActivity on top of the toolbar that the base
 * binding sets; unbind clears these two fields first and then lets the base binding clear the
 * toolbar.
 */
package app.Norsalin.Wallpaper.ui.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import app.Norsalin.Wallpaper.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);
    this.target = target;

    // ButterKnife's required lookups fail at once when the id is missing or the view has another
    // type, rather than leaving null.
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
    target.drawer = null;

    super.unbind();
  }
}

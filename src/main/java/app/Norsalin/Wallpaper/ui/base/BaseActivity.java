/*
 * Base for the app's activities: onCreate inflates the subclass's layout, binds the @BindView
 * fields with ButterKnife, then sets up the toolbar, and onDestroy releases those bindings. The
 * order matters, because setupToolbar uses the toolbar field, which is only filled by the bind
 * step.
 */
package app.Norsalin.Wallpaper.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;

public abstract class BaseActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    private Unbinder unbinder;

    /**
     * Makes the bound toolbar the action bar and gives it a navigation icon and click handler; it
     * needs the bindings in place, so call it from setupToolbar or later.
     */
    protected void setupNavigateUp(int icon, View.OnClickListener onClick) {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationOnClickListener(onClick);
    }

    protected abstract int getLayoutResId();

    protected void setupToolbar() {
        // The default back icon finishes the activity and runs any shared-element return
        // transition; subclasses override setupToolbar to change this.
        setupNavigateUp(R.drawable.ic_back, view -> supportFinishAfterTransition());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        unbinder = ButterKnife.bind(this);
        setupToolbar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}

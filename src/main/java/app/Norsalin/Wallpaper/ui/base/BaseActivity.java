package app.Norsalin.Wallpaper.ui.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;

public abstract class BaseActivity extends android.support.v7.app.c_2 {
    @BindView
    protected Toolbar toolbar;
    private Unbinder unbinder;

    protected void setNavigationButton(int icon, View.OnClickListener onClick) {
        a(toolbar);
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationOnClickListener(onClick);
    }

    protected abstract int getLayoutRes();

    protected void setupToolbar() {
        setNavigationButton(R.drawable.ic_back, view -> a_());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        unbinder = ButterKnife.bind(this);
        setupToolbar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}

package app.Norsalin.Wallpaper.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.a.j;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import app.Norsalin.Wallpaper.FeatureFlags;
import app.Norsalin.Wallpaper.ui.base.BaseActivity;
import app.Norsalin.Wallpaper.ui.fragment.FavoritesFragment;
import app.Norsalin.Wallpaper.ui.fragment.HomeFragment;
import app.Norsalin.Wallpaper.util.Navigator;

import butterknife.BindView;

import com.afollestad.materialdialogs.f;
import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    @BindView
    DrawerLayout drawer;
    @BindView
    NavigationView navigation;

    private e adView;

    /**
     * The banner is hidden by one callback and shown by the other, so a failed request leaves no
     * blank space.
     */
    private final com.google.android.gms.ads.a_2 adListener = new com.google.android.gms.ads.a_2() {
        @Override
        public void a(int errorCode) {
            adView.setVisibility(View.GONE);
        }

        @Override
        public void b() {
            adView.setVisibility(View.VISIBLE);
        }
    };

    private void setupFragment(Bundle savedInstanceState) {
        // On a restore the fragment manager brings back the earlier fragment, so a new
        // HomeFragment is added only on first creation.
        if (savedInstanceState == null) {
            showFragment(new HomeFragment());
        } else {
            f().a(R.id.fragment);
        }
    }

    private void showFragment(j fragment) {
        f().a().a(R.id.fragment, fragment).b();
    }

    private void setupBanner() {
        RelativeLayout container = (RelativeLayout) findViewById(R.id.ad_container);
        // The old banner is removed before a new one replaces it. This runs on first creation and
        // on every portrait or landscape configuration change.
        container.removeView(adView);
        adView = new e(this);
        adView.setAdSize(d_2.g);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adView.setAdListener(adListener);
        c_2 adRequest = new c_2.a_2().b("xxxxx").a();
        adView.a(adRequest);
        container.addView(adView);
    }

    @Override
    protected void setupNavigateUp(int navigateUpIcon, View.OnClickListener navigateUpListener) {
        // The passed icon and listener are ignored: the menu icon always opens the drawer. The
        // navigation listener is also registered here.
        super.setupNavigateUp(R.drawable.ic_menu, view -> drawer.e(Gravity.START));
        navigation.setNavigationItemSelectedListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    public void reloadAd() {
        if (adView != null) {
            c_2 adRequest = new c_2.a_2().b("xxxxx").a();
            adView.a(adRequest);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. The exit confirmation appears only when
        // FeatureFlags.cacheEnabled is set; otherwise back uses default handling.
        if (drawer.g(Gravity.START))
            drawer.f(Gravity.START);
        else {
            if (FeatureFlags.cacheEnabled) {
                new f.a_2(this)
                        .a(R.string.action_exit)
                        .c(R.string.notif_want_to_exit)
                        .d(R.string.action_yes)
                        .e(R.string.action_no)
                        .a((dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        })
                        .c();
            } else {
                super.onBackPressed();
            }

        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT) {
            setupBanner();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The initial title is taken from the first navigation item.
        setTitle(navigation.getMenu().getItem(0).getTitle());
        setupFragment(savedInstanceState);
        setupBanner();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // adView is non-null here, since onCreate always calls setupBanner.
        adView.c();
        super.onDestroy();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer closes on every selection, including items that change nothing.
        drawer.f(Gravity.START);
        int id = item.getItemId();
        switch (id) {
            case me.zhanghai.android.materialprogressbar.R.id.home:
            case R.id.favorite:
                // Reselecting the already checked item leaves the current fragment in place.
                if (!item.isChecked()) {
                    item.setChecked(true);
                    setTitle(item.getTitle());
                    showFragment(id == me.zhanghai.android.materialprogressbar.R.id.home
                            ? new HomeFragment() : new FavoritesFragment());
                }
                break;
            case R.id.about:
                new f.a_2(this)
                        .b(R.mipmap.ic_launcher)
                        .a(Html.fromHtml(getString(R.string.app_name) +
                                String.format("<br/><small>%s</small>", "Version 1.3")))
                        .c(R.string.notif_about_app)
                        .d(R.string.action_ok)
                        .c();
                break;
            case R.id.rate:
                Navigator.openStore(this);
                break;
        }
        return true;
    }
}

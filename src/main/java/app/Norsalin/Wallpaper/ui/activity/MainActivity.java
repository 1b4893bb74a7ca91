/*
 * Main screen with a navigation drawer that switches between the home and favorites fragments,
 * opens an about dialog or the store page, and shows a smart banner ad under the content. onCreate
 * takes the title from the first drawer item, adds HomeFragment only on a fresh start, then builds
 * the banner. setupBanner rebuilds the banner on orientation changes. Back closes the drawer
 * before anything else, and reloadAd lets other code request a new banner ad.
 */
package app.Norsalin.Wallpaper.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.navigation)
    NavigationView navigation;

    /**
     * Current banner; setupBanner replaces it on each rebuild and onDestroy destroys it.
     */
    private AdView adView;

    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdFailedToLoad(int errorCode) {
            // A failed load hides the banner so it takes no space; a later successful load shows
            // it again.
            adView.setVisibility(View.GONE);
        }

        @Override
        public void onAdLoaded() {
            adView.setVisibility(View.VISIBLE);
        }
    };

    private void setupFragment(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the shown fragment itself, so a new
        // HomeFragment is added only on a fresh start.
        if (savedInstanceState == null) {
            showFragment(new HomeFragment());
        } else {
            getSupportFragmentManager().findFragmentById(R.id.fragment);
        }
    }

    private void showFragment(Fragment fragment) {
        // replace swaps out whatever fills R.id.fragment, so one section fragment is attached at a
        // time.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
    }

    private void setupBanner() {
        RelativeLayout container = findViewById(R.id.ad_container);
        // The old banner is removed and destroyed before a new one replaces it. This runs on first
        // creation and on every portrait or landscape configuration change.
        container.removeView(adView);
        if (adView != null) adView.destroy();
        adView = new AdView(this);
        // SMART_BANNER takes its size from the screen width when the view is created, so a rotated
        // screen needs a new view.
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adView.setAdListener(adListener);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("xxxxx").build();
        adView.loadAd(adRequest);
        container.addView(adView);
    }

    @Override
    protected void setupNavigateUp(int navigateUpIcon, View.OnClickListener navigateUpListener) {
        // Ignores the passed icon and listener and always installs the menu icon, which opens the
        // drawer; the drawer's item listener is attached here too.
        super.setupNavigateUp(R.drawable.ic_menu, view -> drawer.openDrawer(Gravity.START));
        navigation.setNavigationItemSelectedListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    public void reloadAd() {
        // Does nothing until setupBanner has created a banner.
        if (adView != null) {
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("xxxxx").build();
            adView.loadAd(adRequest);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. The exit confirmation appears only when
        // FeatureFlags.exitDialogEnabled is set; otherwise back uses default handling.
        if (drawer.isDrawerOpen(Gravity.START))
            drawer.closeDrawer(Gravity.START);
        else {
            if (FeatureFlags.exitDialogEnabled) {
                new MaterialDialog.Builder(this)
                        .title(R.string.action_exit)
                        .content(R.string.notif_want_to_exit)
                        .positiveText(R.string.action_yes)
                        .negativeText(R.string.action_no)
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            // Confirming finishes the activity; cancelling leaves it open.
                            finish();
                        })
                        .show();
            } else {
                super.onBackPressed();
            }

        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        // Only portrait and landscape rebuild the banner; any other orientation value leaves it as
        // is.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT) {
            setupBanner();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The starting title is taken from the first drawer item.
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
        // Relies on setupBanner having run in onCreate, so adView is non-null here.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer closes on every selection, including about and rate.
        drawer.closeDrawer(Gravity.START);
        int id = item.getItemId();
        switch (id) {
            case R.id.home:
            case R.id.favorite:
                // Picking the section that is already checked does nothing, so its fragment is not
                // rebuilt.
                if (!item.isChecked()) {
                    item.setChecked(true);
                    setTitle(item.getTitle());
                    // home and favorite share this branch, and the id decides which fragment is
                    // created.
                    showFragment(id == R.id.home
                            ? new HomeFragment() : new FavoritesFragment());
                }
                break;
            case R.id.about:
                new MaterialDialog.Builder(this)
                        .iconRes(R.mipmap.ic_launcher)
                        .title(Html.fromHtml(getString(R.string.app_name) +
                                String.format("<br/><small>%s</small>", "Version 1.3")))
                        .content(R.string.notif_about_app)
                        .positiveText(R.string.action_ok)
                        .show();
                break;
            case R.id.rate:
                Navigator.openStore(this);
                break;
        }
        // Every id is reported as handled.
        return true;
    }
}

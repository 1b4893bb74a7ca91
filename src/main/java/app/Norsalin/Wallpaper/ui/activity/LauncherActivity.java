/*
 * Entry screen that goes straight to MainActivity, or, when FeatureFlags.adsEnabled is set, shows
 * a medium-rectangle ad above a next button. The button keeps its layout visibility until the ad
 * loads or fails and then becomes visible. Pressing it opens MainActivity, finishes this screen
 * and calls AppWallpaperCreative's showAdIfDue.
 */
package app.Norsalin.Wallpaper.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import app.Norsalin.Wallpaper.AppWallpaperCreative;
import app.Norsalin.Wallpaper.FeatureFlags;
import app.Norsalin.Wallpaper.util.Navigator;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class LauncherActivity extends AppCompatActivity {

    private View nextButton;
    private AdView adView;

    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdFailedToLoad(int errorCode) {
            // Both ad outcomes reveal the button, so a failed ad does not strand the user on this
            // screen.
            nextButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAdLoaded() {
            nextButton.setVisibility(View.VISIBLE);
        }
    };

    private void setupAds() {
        setContentView(R.layout.activity_launcher);
        nextButton = findViewById(R.id.next);
        nextButton.setOnClickListener(view -> {
            openMain();
            // openMain runs first, so finish has already been called when the ad check runs.
            AppWallpaperCreative.getInstance().showAdIfDue();
        });

        adView = new AdView(this);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        ((ViewGroup) findViewById(R.id.ad_container)).addView(adView);

        adView.setAdListener(adListener);

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("xxxxx").build();
        adView.loadAd(adRequest);
    }

    @SuppressLint("PrivateResource")
    private void openMain() {
        Navigator.openActivity(this, MainActivity.class);
        // finish drops the launcher from the back stack, and the fade override must follow
        // startActivity and finish to take effect.
        finish();
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (FeatureFlags.adsEnabled)
            setupAds();
        else
            openMain();
    }

    @Override
    protected void onDestroy() {
        // adView stays null when ads are off, hence the check.
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }
}

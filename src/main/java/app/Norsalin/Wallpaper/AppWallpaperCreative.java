/*
 * Application subclass that publishes itself through a static instance for global context access,
 * owns one interstitial ad and rations how often it is shown. onCreate must run first: it sets
 * instance, restores the persisted counter from AppPrefs and only then calls initAds, which starts
 * loading the ad. The listener reloads the ad after every close, so showAd and showAdIfDue can
 * find it ready again. The memory callbacks pass memory pressure on to Glide's cache.
 */
package app.Norsalin.Wallpaper;

import android.app.Application;
import android.content.Context;

import app.Norsalin.Wallpaper.util.AppPrefs;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AppWallpaperCreative extends Application {

    private static AppWallpaperCreative instance;
    private InterstitialAd interstitialAd;
    private int adCounter;
    private AppPrefs prefs;
    public static AppWallpaperCreative getInstance() { return instance;  }
    /**
     * Dereferences instance, so calling this before onCreate or after onTerminate throws
     * NullPointerException.
     */
    public static Context getContext() {
        return instance.getApplicationContext();
    }




    private void initAds() {

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("xxxxx").build();

        interstitialAd.loadAd(adRequest);
        // adListener is a field initializer, so it is already set when onCreate runs, even though
        // it is declared below.
        interstitialAd.setAdListener(adListener);
    }

    // Loads the next interstitial once the current one is done
    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdClosed() {
            // Requests a fresh ad on the shared interstitialAd so a later isLoaded() check can
            // succeed.
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    };

    /**
     * Cycles the counter 1, 2, 3; the call that finds 3 shows the ad if isLoaded() allows, then resets to
     * 1. It is saved on every call so the cycle survives restarts.
     */
    public void showAdIfDue() {
        if (adCounter == 3) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            adCounter = 1;
        } else {
            adCounter++;
        }
        prefs.setAdRequestCount(adCounter);
    }

    /**
     * Bypasses the counter: it shows the ad only if one is loaded, does nothing otherwise and
     * leaves adCounter unchanged.
     */
    public void showAd(){
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

    }





    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefs = AppPrefs.getInstance(this);
        // For example, a stored 3 makes the first showAdIfDue after a restart the call that shows
        // the ad.
        adCounter = prefs.getAdRequestCount();
        initAds();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The level is passed through so Glide trims according to the reported severity.
        Glide.get(this).trimMemory(level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        instance = null;
    }
}

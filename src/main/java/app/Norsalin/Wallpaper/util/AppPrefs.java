/*
 * Process-wide wrapper over the default SharedPreferences that stores the grid mode and an ad
 * request counter. getInstance builds it from the first context passed, and later contexts are
 * ignored.
 */
package app.Norsalin.Wallpaper.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPrefs {

	private static AppPrefs instance;

	private SharedPreferences prefs;

	private AppPrefs(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static synchronized AppPrefs getInstance(Context context) {
		if (instance == null) {
			instance = new AppPrefs(context);
		}
		return instance;
	}

	public int getGridMode() {
		// Defaults to 1, the portrait mode in GridModes.
		return prefs.getInt("grid_mode", 1);
	}

	public void setGridMode(int value) {
		prefs.edit().putInt("grid_mode", value).apply();
	}

	public int getAdRequestCount() {
		return prefs.getInt("ad_request_count", 1);
	}

	@SuppressLint("ApplySharedPref")
	public void setAdRequestCount(int value) {
		// commit writes synchronously, unlike apply above, so the count is stored by the time this
		// returns.
		prefs.edit().putInt("ad_request_count", value).commit();
	}
}

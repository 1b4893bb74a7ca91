/*
 * Lazily creates one shared FavoriteDbHelper using double-checked locking. It reads
 * AppWallpaperCreative.getContext, so the Application's onCreate must already have run.
 */
package app.Norsalin.Wallpaper.api.service;

import android.annotation.SuppressLint;

import app.Norsalin.Wallpaper.AppWallpaperCreative;

public class FavoriteDbProvider {

    @SuppressLint("StaticFieldLeak")
    private static FavoriteDbHelper database;

    public static FavoriteDbHelper getDatabase() {
        if (database == null) {
            synchronized (FavoriteDbProvider.class) {
                if (database == null) {
                    database = new FavoriteDbHelper(AppWallpaperCreative.getContext());
                }
            }
        }
        return database;
    }
}

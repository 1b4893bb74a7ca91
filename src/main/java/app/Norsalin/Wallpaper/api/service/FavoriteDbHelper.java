/*
 * SQLite store of favourite wallpapers, keyed by id, that also holds each one's url and a
 * timestamp in seconds. Each method opens the database, runs one statement and closes it. Adding
 * an existing id overwrites its row, and getFavorites returns the most recently added first. Add
 * and remove can post a delayed toast.
 */
package app.Norsalin.Wallpaper.api.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.widget.Toast;

import app.Norsalin.Wallpaper.model.WallpaperItem;

import java.util.ArrayList;
import java.util.List;

public class FavoriteDbHelper extends SQLiteOpenHelper {

    private Context context;

    public FavoriteDbHelper(Context context) {
        // The database is named wall.db at version 1; raising the version triggers onUpgrade.
        super(context, "wall.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createSql = "CREATE TABLE IF NOT EXISTS Favorite (id INTEGER PRIMARY KEY,url TEXT,timestamp INTEGER);";
        db.execSQL(createSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String dropSql = "DROP TABLE IF EXISTS Favorite";
        db.execSQL(dropSql);
    }

    private void showToast(final int msg) {
        // new Handler() binds to the calling thread's Looper, so callers must be on a Looper
        // thread such as the main thread. msg is passed as a string resource id, and the toast
        // appears after 200 ms.
        new Handler().postDelayed(() -> Toast.makeText(context, msg, Toast.LENGTH_LONG).show(), 200);
    }

    public List<WallpaperItem> getFavorites() {
        List<WallpaperItem> favorites = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Favorite ORDER BY timestamp DESC", null);

        if (cursor.moveToFirst()) {
            do {
                WallpaperItem wallpaper = new WallpaperItem();
                // Indexes 0 and 1 rely on the column order id, url, timestamp in CREATE TABLE; the
                // timestamp is not read back.
                wallpaper.id = cursor.getInt(0);
                wallpaper.url = cursor.getString(1);
                favorites.add(wallpaper);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return favorites;
    }

    public void addFavorite(final WallpaperItem wallpaper, int msg, boolean report) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", wallpaper.id);
        values.put("url", wallpaper.url);
        // Milliseconds are divided down to whole seconds, so 5,999 ms is stored as 5.
        values.put("timestamp", System.currentTimeMillis() / 1000);
        // replace inserts, or overwrites an existing id's row, which refreshes its timestamp and
        // moves it to the top of getFavorites.
        db.replace("Favorite", null, values);
        db.close();
        if (report) showToast(msg);
    }

    public boolean isFavorite(final WallpaperItem wallpaper) {
        boolean favorite = false;
        SQLiteDatabase db = getReadableDatabase();
        String selectSql = "SELECT * FROM Favorite WHERE id = " + wallpaper.id;
        Cursor cursor = db.rawQuery(selectSql, null);
        // id is the primary key, so at most one row can match.
        if (cursor.moveToNext()) favorite = true;
        cursor.close();
        db.close();
        return favorite;
    }

    public void removeFavorite(final WallpaperItem wallpaper, int msg, boolean report) {
        SQLiteDatabase db = getWritableDatabase();
        // Deleting an id that is not stored changes nothing, but the toast is still shown when
        // report is set.
        db.delete("Favorite", "id = " + wallpaper.id, null);
        db.close();
        if (report) showToast(msg);
    }
}

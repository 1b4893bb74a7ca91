/*
 * Retrofit interface with one GET whose full URL is given per call and parsed into a list of
 * WallpaperItem.
 */
package app.Norsalin.Wallpaper.api;

import app.Norsalin.Wallpaper.model.WallpaperItem;

import retrofit2.http.GET;
import retrofit2.http.Url;
import retrofit2.Call;

import java.util.List;

public interface ArchiveApi {
    @GET
    Call<List<WallpaperItem>> searchArchive(@Url String url);

}

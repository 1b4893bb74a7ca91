package app.Norsalin.Wallpaper.api;

import retrofit2.http.GET;
import retrofit2.http.Url;
import retrofit2.Call;

import java.util.List;

public interface ArchiveApi {
    /**
     * Each call passes its own url and returns a list of WallpaperItem.
     */
    @GET
    Call<List<app.Norsalin.Wallpaper.model.WallpaperItem>> searchArchive(@Url String url);

}

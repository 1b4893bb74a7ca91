package app.Norsalin.Wallpaper.api;

import c.b.f;
import c.b.x;
import c.b_2;

import java.util.List;

public interface ArchiveApi {
    /**
     * Each call passes its own url and returns a list of WallpaperItem.
     */
    @f
    b_2<List<app.Norsalin.Wallpaper.model.WallpaperItem>> searchArchive(@x String url);

}

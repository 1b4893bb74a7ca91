package app.Norsalin.Wallpaper.api.service;

import app.Norsalin.Wallpaper.AppWallpaperCreative;
import app.Norsalin.Wallpaper.api.ArchiveApi;

import c.m;

import com.google.b.g;

public class RetrofitProvider {

    private static ArchiveApi archiveApi;

    /**
     * Builds a single ArchiveApi for archive.org on first call, reusing the cached client. It
     * reads getContext, so the Application must already be created.
     */
    public static ArchiveApi getArchiveApi() {
        if (archiveApi == null) {
            synchronized (RetrofitProvider.class) {
                if (archiveApi == null) {
                    archiveApi = new m.a_2()
                            .a("https://archive.org/")
                            .a(HttpClientFactory.buildHttpClient(AppWallpaperCreative.getContext()))
                            .a(c.a.a.a_2.a(new g().a().b()))
                            .a()
                            .a(ArchiveApi.class);
                }
            }
        }
        return archiveApi;
    }

}

package app.Norsalin.Wallpaper.api.service;

import app.Norsalin.Wallpaper.AppWallpaperCreative;
import app.Norsalin.Wallpaper.api.ArchiveApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.GsonBuilder;

public class RetrofitProvider {

    private static ArchiveApi archiveApi;

    /**
     * Builds a single ArchiveApi for archive.org (or archive.url) on first call, reusing the cached client. It
     * reads getContext, so the Application must already be created.
     */
    public static ArchiveApi getArchiveApi() {
        if (archiveApi == null) {
            synchronized (RetrofitProvider.class) {
                if (archiveApi == null) {
                    archiveApi = new Retrofit.Builder()
                            .baseUrl(System.getProperty("archive.url", "https://archive.org/"))
                            .client(HttpClientFactory.buildHttpClient(AppWallpaperCreative.getContext()))
                            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
                            .build()
                            .create(ArchiveApi.class);
                }
            }
        }
        return archiveApi;
    }

}

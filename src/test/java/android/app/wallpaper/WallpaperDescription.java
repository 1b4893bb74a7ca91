package android.app.wallpaper;

/**
 * Test-only placeholder for an Android 16 class. Robolectric 4.18.1's ShadowWallpaperManager names
 * it in its method signatures, and SDK 35's android-all lacks it, so WallpaperManager could not
 * be loaded at all; the app never uses it.
 */
public final class WallpaperDescription {
}

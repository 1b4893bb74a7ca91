/*
 * Global, mutable switches for ads and the exit dialog, both on by default.
 */
package app.Norsalin.Wallpaper;

public class FeatureFlags {

    public static boolean adsEnabled = true;

    public static boolean exitDialogEnabled = true;

}

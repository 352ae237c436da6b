package unnamed;

/**
 * The value that the settings screen sends with each "getting_data" broadcast.
 */
public final class WallpaperKeys {
    public static int value;
}

package unnamed;

import android.graphics.Bitmap;

/**
 * One rose on the wallpaper: where it is drawn, and the scale, rotation and alpha that the engine
 * grows, turns and fades each update.
 */
public class BlueSprite {
    public Bitmap bitmap;
    public int x;
    public int y;
    public float scale;
    public int rotation;
    public int alpha;
    /** True while alpha falls, false while it rises. */
    public boolean fading;
    /** True while scale falls, false while it grows. */
    public boolean shrinking;

    public BlueSprite(Bitmap bitmap, int x, int y, float scale, int rotation, int alpha) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.rotation = rotation;
        this.alpha = alpha;
    }
}

/*
 * Runnable that asks the given wallpaper engine to draw one frame each time it is run.
 */
package unnamed;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperActivity;

public class EngineStartTask implements Runnable {
    public final BLUE_WallpaperActivity.WallpaperEngine engine;

    public EngineStartTask(final BLUE_WallpaperActivity.WallpaperEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        engine.drawFrame();
    }
}

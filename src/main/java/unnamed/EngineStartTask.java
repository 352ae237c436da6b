package unnamed;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperActivity;

/**
 * Draws one frame of the engine when posted.
 */
public class EngineStartTask implements Runnable {
    public final BLUE_WallpaperActivity.WallpaperEngine engineTask;

    public EngineStartTask(final BLUE_WallpaperActivity.WallpaperEngine engineTask) {
        this.engineTask = engineTask;
    }

    @Override
    public void run() {
        engineTask.drawFrame();
    }
}

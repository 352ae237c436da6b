package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperActivity;

/**
 * Stores the "value" extra, default 0, on every broadcast, but recreates the engine only for the
 * "getting_data" action.
 */
public class DataReceiver extends BroadcastReceiver {
    public final BLUE_WallpaperActivity.WallpaperEngine engineTask;

    public DataReceiver(final BLUE_WallpaperActivity.WallpaperEngine engineTask) {
        this.engineTask = engineTask;
    }

    @Override
    public void onReceive(Context ctx, Intent i) {
        String action = i.getAction();
        engineTask.activity.extraX = i.getIntExtra("value", 0);
        // A broadcast with no action makes getAction return null and this call throw.
        if (action.equalsIgnoreCase("getting_data")) {
            engineTask.activity.extraY = engineTask.activity.extraX;
            engineTask.activity.onCreateEngine();
        }
    }
}

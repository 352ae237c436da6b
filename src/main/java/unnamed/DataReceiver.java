/*
 * Broadcast receiver tied to a wallpaper engine. It stores the intent's "value" extra on the
 * engine's activity. Only for the "getting_data" action does it copy that value to currentValue
 * and call onCreateEngine.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperActivity;

public class DataReceiver extends BroadcastReceiver {
    public final BLUE_WallpaperActivity.WallpaperEngine engine;

    public DataReceiver(final BLUE_WallpaperActivity.WallpaperEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onReceive(Context ctx, Intent i) {
        String action = i.getAction();
        // The extra is stored for every action, and becomes 0 when the intent carries none.
        engine.activity.receivedValue = i.getIntExtra("value", 0);
        if (action.equalsIgnoreCase("getting_data")) {
            engine.activity.currentValue = engine.activity.receivedValue;
            engine.activity.onCreateEngine();
        }
    }
}

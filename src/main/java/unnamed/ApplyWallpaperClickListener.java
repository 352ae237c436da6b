/*
 * On click, broadcasts the current WallpaperKeys.value under the action "getting_data" and closes
 * the settings screen's task activities. It then opens the system live-wallpaper chooser preset to
 * BLUE_WallpaperActivity and dismisses the dialog.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperActivity;
import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperSettings;

public class ApplyWallpaperClickListener implements View.OnClickListener {
	public final BLUE_WallpaperSettings settings;
	public final AlertDialog dialog;

	public ApplyWallpaperClickListener(BLUE_WallpaperSettings settings1, AlertDialog dialog1) {
		settings = settings1;
		dialog = dialog1;
	}
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {

		Intent broadcast = new Intent("getting_data");
		broadcast.putExtra("value", WallpaperKeys.value);
		settings.sendBroadcast(broadcast);


		// finishAffinity finishes this activity and those below it in the task that share its
		// affinity. The broadcast is sent before this, while the activity is still running.
		settings.finishAffinity();


		Intent intent = new Intent(
				WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		intent.putExtra(
				WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
				new ComponentName(settings.getApplicationContext(),
						BLUE_WallpaperActivity.class));

		settings.startActivity(intent);
		settings.finish();
		dialog.dismiss();
	}
}

package unnamed;

import android.view.View;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperSettings;

/**
 * Passes a click to the settings screen's speed dialog.
 */
public class SettingsSpeedClickListener implements View.OnClickListener {
	public final BLUE_WallpaperSettings settings;

	public SettingsSpeedClickListener(BLUE_WallpaperSettings settings1) {
		settings = settings1;
	}

	@Override
	public void onClick(View view) {
		settings.showSpeedDialog();
	}
}

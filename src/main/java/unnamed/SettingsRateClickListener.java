/*
 * Keeps the settings screen given at construction and forwards every click to it, whichever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperSettings;

/**
 * Passes a click to the settings screen's openAppPage.
 */
public class SettingsRateClickListener implements View.OnClickListener {
	public final BLUE_WallpaperSettings settings;


	public SettingsRateClickListener(BLUE_WallpaperSettings settings1) {
		settings = settings1;
	}

	@Override
	public void onClick(View view) {
		settings.openAppPage();
	}
}

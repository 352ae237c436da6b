package unnamed;

import android.view.View;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperSettings;

/**
 * Opens the developer page from the settings screen; the view clicked is ignored.
 */
public class SettingsMoreAppsClickListener implements View.OnClickListener {
	public final BLUE_WallpaperSettings settings;


	public SettingsMoreAppsClickListener(BLUE_WallpaperSettings settings1) {
		settings = settings1;
	}

	@Override
	public void onClick(View v) {
		settings.openDeveloperPage();
	}
}

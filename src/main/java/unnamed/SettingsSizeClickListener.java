package unnamed;

import android.view.View;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperSettings;

/**
 * Opens the settings screen's size dialog; the view clicked is ignored.
 */
public class SettingsSizeClickListener implements View.OnClickListener {
	public final BLUE_WallpaperSettings settings;


	public SettingsSizeClickListener(BLUE_WallpaperSettings settings1) {
		settings = settings1;
	}

	@Override
	public void onClick(View v) {
		settings.showSizeDialog();
	}
}

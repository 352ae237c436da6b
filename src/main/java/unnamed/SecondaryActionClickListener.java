package unnamed;

import android.view.View;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperSettings;

/**
 * Sends a click to the settings screen's secondary action; the view clicked is ignored.
 */
public class SecondaryActionClickListener implements View.OnClickListener {
	public final BLUE_WallpaperSettings settings;


	public SecondaryActionClickListener(BLUE_WallpaperSettings settings1) {
		settings = settings1;
	}

	@Override
	public void onClick(View v) {
		settings.openDeveloperPage();
	}
}

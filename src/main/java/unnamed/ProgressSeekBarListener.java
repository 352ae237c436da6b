package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperSettings;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.ProgressListener;
import com.warkiz.widget.SeekBarProgress;

/**
 * Keeps the seek bar value on the settings screen and writes it to default preferences under
 * "seekbar".
 */
public class ProgressSeekBarListener implements ProgressListener {
	public final BLUE_WallpaperSettings settings;

	public ProgressSeekBarListener(BLUE_WallpaperSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onProgressChanged(SeekBarProgress seekBarProgress) {
		// Updates only the in-memory value; nothing is written while dragging.
		settings.speedProgress = seekBarProgress.progress;
	}

	@Override
	public void onStopTracking(IndicatorSeekBar indicatorSeekBar) {
		// Priority 7 is Log.ASSERT.
		Log.println(7, "pro", "" + settings.speedProgress);
		// The write happens when tracking stops, so it saves the value the drag ended on.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(settings).edit();
		editor.putInt("seekbar", settings.speedProgress);
		// commit() writes synchronously on the UI thread and returns whether it succeeded, which
		// is ignored.
		editor.commit();
	}

	@Override
	public void onStartTracking(IndicatorSeekBar indicatorSeekBar) {}
}
